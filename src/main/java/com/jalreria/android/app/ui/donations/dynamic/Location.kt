/*
 * Which side of a DynamicFilterView shows the filter's value text.
 */
package com.jalreria.android.app.ui.donations.dynamic

enum class Location {
    LEFT, RIGHT
}
