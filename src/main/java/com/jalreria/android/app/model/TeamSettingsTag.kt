/*
 * Names the team management actions that a settings option can stand for.
 */
package com.jalreria.android.app.model

enum class TeamSettingsTag {
    REMOVE_TEAM_MEMBER,
    ADD_CAPTAIN,
    REMOVE_CAPTAIN,
    RESIGN_AS_CAPTAIN,
    JOIN_NEW_TEAM,
    LEAVE_TEAM
}
