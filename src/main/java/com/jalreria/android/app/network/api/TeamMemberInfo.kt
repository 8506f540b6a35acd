/*
 * Holds one team member's profile and fundraising figures; every field is nullable, so any value
 * may be absent.
 */
package com.jalreria.android.app.network.api

data class TeamMemberInfo(
    val id: String?,
    val contactId: String?,
    val name: String?,
    val fullName: String?,
    val thumbnailUrl: String?,
    val mospaceUrl: String?,
    val motivation: String?,
    val isCaptain: Boolean?,
    val amountRaised: Double?,
    val hasFundraisingTarget: Boolean?,
    val fundraisingTarget: Double?,
    val fundraisingTargetPercent: String?
)
