/*
 * Pairs a team's fundraising target with a nested movement target.
 */
package com.jalreria.android.app.network.api

data class TeamTargetResponse(
    val fundraisingTarget: Int?,
    val move: Move
) {
    /**
     * Describes the movement goal; hasTarget comes as an Int, not Boolean.
     */
    data class Move(
        val unit: String?,
        val value: Double?,
        val description: String?,
        val type: String?,
        val hasTarget: Int?
    )
}
