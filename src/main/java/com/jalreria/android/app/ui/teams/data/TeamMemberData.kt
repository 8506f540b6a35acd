/*
 * Holds one team member's fields in a data class whose Parcelable code Parcelize generates; only
 * isSelected and extra can change after construction.
 */
package com.jalreria.android.app.ui.teams.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamMemberData(
    val userId: String,
    val memberNameDefault: String?,
    val memberNameValue: String? = "",
    val imageUrl: String?,
    val isCaptain: Boolean,
    val captainText: String?,
    val amountRaised: Double,
    val teamId: String?,
    var isSelected: Boolean? = false,
    var extra: Int? = 0):Parcelable
{

}
