/*
 * Holds move totals and turns them into progress percentages and formatted distance strings for a
 * given unit. parse builds it from a MemberResponse.MoveStats and defaults missing numbers to
 * zero. Every percentage and string goes through convertAmount, which reads only distanceInMeters
 * and durationInSeconds.
 */
package com.jalreria.android.app.model

import android.icu.text.NumberFormat
import com.jalreria.android.app.network.api.MemberResponse
import java.util.HashMap

/**
 * Value-object class to hold move statistics
 */
class MoveStats(
    val distanceInMeters: Double,
    val distanceInKiloMeters: Double,
    val distanceMiles: Double,
    val durationInSeconds: Int,
    val distance: Double,
    val moves: Int,
    val steps: Int,
    val target: Target?,
    var activityTypes: HashMap<String, ActivityTypes>?
) {
    /**
     * Converts the totals to the target's unit, divides by target.value and clamps the result to
     * 0–100. For example, 2500 m against a target of 10 Kilometres gives 25.0, and 15000 m gives
     * 100.0.
     */
    val teamProgressPercentage: Float get() {
        val target = target ?: return 0f
        if (target.value <= 0) {
            // Prevent division by zero
            return 0f
        }
        val fraction: Double = (convertAmount(target.unit) / target.value)
        return (Math.min(Math.max(0.0, fraction), 1.0).toFloat() * 100f)
    }

    /**
     * Uses the same ratio with no upper clamp, so 15000 m against a target of 10 Kilometres gives
     * 150.0.
     */
    val teamMoveProgressPercentage: Float get() {
        val target = target ?: return 0f
        if (target.value <= 0) {
            // Prevent division by zero
            return 0f
        }
        val fraction: Double = (convertAmount(target.unit) / target.value)
        return Math.max(0.0, fraction).toFloat() * 100f
    }

    /**
     * A null unit gives 0, so progress reads 0%. Workout yields minutes and Hours yields hours, for
     * example 5400 s gives 90.0 and 1.5 respectively. Unmatched units return metres.
     */
    private fun convertAmount(unit: MyowActivityUnit?): Double {
        if (unit == null) {
            return 0.0
        }

        // Miles uses a fixed factor with no rounding, e.g. 5000 m gives about 3.106855.
        return when (unit) {
            MyowActivityUnit.Kilometres -> distanceInMeters * 0.001
            MyowActivityUnit.Miles -> distanceInMeters * 0.000621371
            MyowActivityUnit.Workout -> durationInSeconds / 60.0  // minutes
            MyowActivityUnit.Hours -> durationInSeconds / 3600.0  // hours
            else -> distanceInMeters
        }
    }

    /**
     * A null unit gives an empty string; otherwise the result is the number, a space, then the
     * label that localise returns for unit.localisationResId.
     */
    fun formatDistance(localise: (id: Int) -> String, unit: MyowActivityUnit?): String {
        if (unit == null) {
            return ""
        }
        val convertAmount = convertAmount(unit)
        val unitFormatted = localise(unit.localisationResId)
        val number = format(convertAmount)
        return "$number $unitFormatted"
    }

    fun formatDistanceWithoutUnit(unit: MyowActivityUnit?): String {
        if (unit == null) {
            return ""
        }
        return format(convertAmount(unit))
    }

    /**
     * Uses the default locale's separators and keeps at most one fraction digit, so 3.106855 shows
     * as 3.1 in English.
     */
    private fun format(value: Double): String {
        val numberFormat = NumberFormat.getNumberInstance()
        numberFormat.maximumFractionDigits = 1
        return numberFormat.format(value)
    }

    companion object {
        /**
         * distanceInMeters and distance both come from response.distance; moves is taken as is,
         * and activityTypes keeps the response's map.
         */
        fun parse(response: MemberResponse.MoveStats): MoveStats {
            return MoveStats(
                distanceInMeters = response.distance ?: 0.0,
                distanceInKiloMeters = response.distance_kms ?: 0.0,
                distanceMiles = response.distance_miles ?: 0.0,
                durationInSeconds = response.duration ?: 0,
                distance = response.distance ?: 0.0,
                moves = response.moves,
                steps = response.steps ?: 0,
                target = Target.parse(response.target),
                activityTypes = response.activityTypes
            )
        }
    }
}
