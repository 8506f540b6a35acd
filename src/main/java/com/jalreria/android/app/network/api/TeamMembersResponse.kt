/*
 * Wraps the list of TeamMemberInfo entries that arrives under data.
 */
package com.jalreria.android.app.network.api

data class TeamMembersResponse(
    val data: ArrayList<TeamMemberInfo>
)
