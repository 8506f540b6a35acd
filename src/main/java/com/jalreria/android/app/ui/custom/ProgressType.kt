/*
 * Defines two progress kinds, MOVE and FUND, as a closed set of constants.
 */
package com.jalreria.android.app.ui.custom

enum class ProgressType {
    MOVE, FUND
}
