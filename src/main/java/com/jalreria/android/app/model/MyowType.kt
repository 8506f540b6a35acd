/*
 * Challenge kinds pairing a string value, such as "giveup" for GiveUp, with a localised label
 * resource.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.R

enum class MyowType(val value: String, val localisationResId: Int) {
    Physical("physical", R.string.localise_myow_activity_physical),
    Dare("dare", R.string.localise_myow_activity_dare),
    GiveUp("giveup", R.string.localise_myow_activity_giveup)
}
