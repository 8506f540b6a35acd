/*
 * Lists the units an activity can be measured in, each pairing a lowercase string value with a
 * short and a long label string resource.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.R

enum class MyowActivityUnit(
    val value: String,
    val localisationResId: Int,
    val longLocalisationResId: Int,
) {
    Hours(
        value = "hours",
        localisationResId = R.string.localise_hours_short,
        longLocalisationResId = R.string.localise_myow_hours,
    ),
    Kilometres(
        value = "kilometres",
        localisationResId = R.string.localise_kilometres_short,
        longLocalisationResId = R.string.localise_myow_kilometres,
    ),
    Metres(
        value = "metres",
        localisationResId = R.string.localise_metres_short,
        longLocalisationResId = R.string.localise_myow_metres,
    ),
    Miles(
        value = "miles",
        localisationResId = R.string.localise_miles_short,
        longLocalisationResId = R.string.localise_myow_miles,
    ),
    Workout(
        value = "workout",
        localisationResId = R.string.localise_workout_short,
        longLocalisationResId = R.string.localise_myow_workout,
    );

    companion object {
        /**
         * Returns a fresh array of the three distance units, ordered Kilometres, Miles, Metres, so
         * Hours and Workout are left out.
         */
        fun distanceValues() = arrayOf(Kilometres, Miles, Metres)
    }
}
