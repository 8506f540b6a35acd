/*
 * Wraps a list of member id strings in a single data class value.
 */
package com.jalreria.android.app.ui.teams.data

data class MemberIdList (
        val memberIds:List<String>
)
