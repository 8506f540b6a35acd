/*
 * Holds a team member's profile, move stats and fundraising details for display. It is either left
 * empty or copied field by field from a team member response.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.network.api.TeamMemberResponse

class TeamMember {
    var userId: String? = null
    var fullName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var contactId: String? = null
    var pictureUrl: String? = null
    var thumbnailUrl: String? = null
    var heroUrl: String? = null
    var moveStats: MoveStats? = null
    var moSpaceUrl: String? = null
    var motivation: String? = null
    var isCaptain: Boolean? = null
    var likesCount: Long? = null
    var hasFundraisingTarget: Boolean? = null
    var fundraisingTarget: Int? = null
    var fundraisingTargetPercent: String? = null
    /**
     * Reads return 0.0 whenever the stored value is null, including after null is assigned.
     */
    var amountRaised: Double? = null
        get() = field ?: 0.0

    /**
     * Leaves every field null, so amountRaised still reads as 0.0.
     */
    constructor() {}
    constructor(teamMember: TeamMemberResponse) {
        userId = teamMember.userId
        fullName = teamMember.fullName
        firstName = teamMember.firstName
        lastName = teamMember.lastName
        contactId = teamMember.contactId
        pictureUrl = teamMember.pictureUrl
        thumbnailUrl = teamMember.thumbnailUrl
        heroUrl = teamMember.heroUrl
        // Move stats are parsed only when the response has them; otherwise the field stays null.
        this.moveStats = teamMember.moveStats?.let { MoveStats.parse(it) }
        moSpaceUrl = teamMember.mospaceUrl
        motivation = teamMember.motivation
        isCaptain = teamMember.isCaptain
        likesCount = teamMember.likes.count
        hasFundraisingTarget = teamMember.hasFundraisingTarget
        fundraisingTarget = teamMember.fundraisingTarget
        fundraisingTargetPercent = teamMember.fundraisingTargetPercent
        amountRaised = teamMember.amountRaised
    }
}
