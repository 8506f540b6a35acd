/*
 * Holds one activity's totals as strings and turns them into a one-decimal figure for a chosen
 * unit, treating the distance as metres and the duration as seconds.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep
import com.jalreria.android.app.utils.formatToDecimalStrings
import com.jalreria.android.app.utils.formatToDecimals

@Keep
class ActivityTypes(
        var total_distance: String? = null,
        var total_duration: String? = null,
        var activity_type: String? = null) {

        /**
         * Distance is used for Kilometres, Miles and any other unit, and duration for Workout and
         * Hours. A missing value counts as "0", and a null unit returns "0" without reading either
         * field.
         */
        fun convertDistance(unit: MyowActivityUnit?): String {
                if (unit == null) {
                        return "0"
                } else {
                        return when (unit) {
                                // Metres to kilometres: 5000 times 0.001 gives 5.0.
                                MyowActivityUnit.Kilometres -> (((total_distance
                                        ?: "0").formatToDecimalStrings().toDouble()) * 0.001).formatToDecimals("%.1f")
                                // Metres to miles: 5000 times 0.000621371 gives 3.106855, shown as
                                // 3.1.
                                MyowActivityUnit.Miles -> (((total_distance
                                        ?: "0").formatToDecimalStrings().toDouble()) * 0.000621371).formatToDecimals("%.1f")
                                // total_duration in seconds: Workout gives minutes and Hours gives
                                // hours, so 5400 gives 90 and 1.5.
                                MyowActivityUnit.Workout -> (((total_duration
                                        ?: "0").formatToDecimalStrings().toDouble()) / 60.0).formatToDecimals("%.1f")
                                MyowActivityUnit.Hours -> (((total_duration
                                        ?: "0").formatToDecimalStrings().toDouble()) / 3600.0).formatToDecimals("%.1f")
                                else -> (((total_distance
                                        ?: "0").formatToDecimalStrings().toDouble())).formatToDecimals("%.1f")
                        }
                }
        }
}
