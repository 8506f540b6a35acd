/*
 * The two outcomes a registration step can report: skip or continue.
 */
package com.jalreria.android.app.ui.registration.createOrganization.data

enum class Destination {
    SKIP,
    CONTINUE
}
