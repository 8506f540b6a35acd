/*
 * Pairs a UserMenuAction with the TeamMemberData it comes with, both read-only.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.ui.teams.data.TeamMemberData

data class UserMenuActionResponse(
    val action: UserMenuAction,
    val data: TeamMemberData
)
