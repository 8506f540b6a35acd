/*
 * Tags naming team membership actions a menu can offer, plus CANCEL.
 */
package com.jalreria.android.app.model

enum class MenuActionTag {
    RESIGN_AS_CAPTAIN,
    JOIN_A_TEAM,
    LEAVE_THIS_TEAM,
    PROMOTE_TO_CAPTAIN,
    REMOVE_FROM_TEAM,
    DEMOTE_TO_MEMBER,
    REPLACE_CAPTAIN,
    CANCEL;
}
