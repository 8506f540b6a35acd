/*
 * Holds one page of team members parsed under the data key.
 */
package com.jalreria.android.app.network.api

data class TeamPaginatedResponse(
    val data: ArrayList<TeamMemberResponse>
)
