/*
 * Turns a team target response into a fundraising figure and a parsed movement target. The
 * movement target carries a matched activity unit and a string resource id for a progress message.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.R
import com.jalreria.android.app.network.api.TeamTargetResponse

class GenTeamTarget(response: TeamTargetResponse) {
    var fundraising: Int? = response.fundraisingTarget
    var move: Move? = Move.parse(response.move)

    data class Move(val unit: MyowActivityUnit?, val value : Double?,
                    val description : String?,
                    val type: String?,
                    val hasTarget: Boolean?,
                    val progressMessage: Int?) {
        companion object {
            /**
             * Branches are tested top down, so the first bound that fits wins. For example, 30.0
             * skips the 25.0 bound and returns the lt50 message, and -5.0 returns the zero
             * message.
             */
            private fun parseProgressMessage(percentage: Double): Int = when {

                percentage <= 0.0           -> R.string.localise_myow_target_progressmessage0

                percentage <= 25.0          -> R.string.localise_myow_target_progressmessagelt25

                percentage <= 50.0          -> R.string.localise_myow_target_progressmessagelt50

                percentage <= 80.0          -> R.string.localise_myow_target_progressmessagelt80

                percentage <= 99.0          -> R.string.localise_myow_target_progressmessagelt100

                percentage >= 100.0         -> R.string.localise_myow_target_progressmessage100

                else -> R.string.localise_myow_target_progressmessage0
            }

            /**
             * The unit is the first MyowActivityUnit entry whose value equals the raw unit, or
             * null if none match. hasTarget is true only when the raw flag is 1.
             */
            fun parse(move: TeamTargetResponse.Move): Move = Move(
                unit = MyowActivityUnit.entries.find { it.value == move.unit },
                value = move.value,
                description = move.description,
                type = move.type,
                hasTarget = move.hasTarget == 1,
                progressMessage = parseProgressMessage(
                    (move.value ?: 0.0) / (move.value ?: 1.0) * 100f
                )


            )
        }
    }
}
