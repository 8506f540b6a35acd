/*
 * Holds one team member as Gson parses it from JSON, with the keys name and id mapped onto
 * fullName and userId; likes and moveStats reuse nested types from other responses.
 */
package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.NewsFeedItemResponse

/**
 * Every field is nullable except likes, so callers check each one before use.
 */
data class TeamMemberResponse(
    @SerializedName("name") val fullName: String?,
    @SerializedName("id") val userId: String?,
    val firstName: String?,
    val lastName: String?,
    val contactId: String?,
    val pictureUrl: String?,
    val thumbnailUrl: String?,
    val heroUrl: String?,
    val moveStats: MemberResponse.MoveStats?,
    val mospaceUrl: String?,
    val motivation: String?,
    val isCaptain: Boolean?,
    val likes: NewsFeedItemResponse.Likes,
    val hasFundraisingTarget: Boolean?,
    val fundraisingTarget: Int?,
    val fundraisingTargetPercent: String?
) {

    // Filled in by deserialization only; reads as 0.0 when absent
    var amountRaised: Double? = null
        get() = field ?: 0.0
        /**
         * Kotlin callers cannot assign this; Gson fills the backing field directly by reflection.
         */
        private set
}
