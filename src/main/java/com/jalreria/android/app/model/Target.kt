/*
 * Turns a member's target response into a display model. Each raw string is matched to an enum
 * entry, the start date is parsed, and a progress-message string resource is picked from the
 * percentage of the value reached. Callers pass a function that turns a resource id into text, so
 * the unit label can be localised.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.R
import com.jalreria.android.app.network.api.MemberResponse
import com.jalreria.android.app.utils.MoDateUtils
import java.time.ZonedDateTime

class Target(
    val challenge: String?,
    val description: String?,
    val fundraising: Int,
    val hasTarget: Boolean,
    val type: MyowType?,
    val unit: MyowActivityUnit?,
    val value: Double,
    val activityTypes: List<MyowActivityType>?,
    val startDate: ZonedDateTime?,
    val currentTotal: Double,
    val progressMessage: Int,
) {

    /**
     * The value is truncated toward zero, so 12.7 shows as "12" followed by the unit text.
     */
    fun localisedValue(localisationParser: (Int) -> String): String =
        "${value.toInt()} ${localisedUnit(localisationParser)}"

    /**
     * Gives an empty string when there is no unit, so the results above then end with a space.
     */
    private fun localisedUnit(localisationParser: (Int) -> String): String =
        unit?.let { localisationParser(it.localisationResId) } ?: ""

    fun currentWithUnit(localisationParser: (Int) -> String): String =
        "$currentTotal ${localisedUnit(localisationParser)}"

    companion object {

        private fun parseType(value: String?): MyowType? =
            MyowType.entries.firstOrNull { it.value.equals(value, ignoreCase = true) }


        /**
         * Unlike the type and activity-type lookups, this match is case-sensitive.
         */
        private fun parseUnit(value: String?): MyowActivityUnit? =
            MyowActivityUnit.entries.firstOrNull { it.value == value }


        private fun parseMyowActivityType(value: String?): MyowActivityType? =
            MyowActivityType.entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        /**
         * Caps the total at the target value, so 150 against a target of 100 gives 100.
         */
        fun parseCurrentTotal(currentTotal: Double, value: Double): Double {
            return if (currentTotal <= value) currentTotal else value
        }

        /**
         * Each bound is exclusive, so exactly 25 gives the lt50 message. NaN fails every
         * comparison and falls to the else branch.
         */
        fun parseProgressMessage(percentage: Float): Int {
            return when {
                percentage <= 0 -> R.string.localise_myow_target_progressmessage0
                percentage < 25 -> R.string.localise_myow_target_progressmessagelt25
                percentage < 50 -> R.string.localise_myow_target_progressmessagelt50
                percentage < 80 -> R.string.localise_myow_target_progressmessagelt80
                percentage < 100 -> R.string.localise_myow_target_progressmessagelt100
                percentage >= 100 -> R.string.localise_myow_target_progressmessage100
                else -> R.string.localise_myow_target_progressmessage0
            }
        }

        /**
         * An unknown type or unit becomes null, and activity types that match no entry are dropped
         * from the list.
         */
        fun parse(response: MemberResponse.MoveStats.Target): Target {
            return Target(
                response.challenge,
                response.description,
                response.fundraising ?: 0,
                response.hasTarget == "1",
                parseType(response.type),
                parseUnit(response.unit),
                response.value,
                response.activityTypes?.mapNotNull { parseMyowActivityType(it) },
                MoDateUtils.parseDate(response.startDate),
                response.currentTotal,
                parseProgressMessage((response.currentTotal / response.value).toFloat() * 100f)
            )
        }
    }
}
