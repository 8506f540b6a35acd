/*
 * Holds one mutable fundraising target, typed as Member.FundraisingTarget, for a team.
 */
package com.jalreria.android.app.model

data class TeamTarget(
    var fundraising: Member.FundraisingTarget
)
