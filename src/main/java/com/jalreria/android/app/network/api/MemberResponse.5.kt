package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.ActivityTypes
import java.util.HashMap

data class MemberResponse(
    val id: Int,
    val profile: Profile,
    val moveStats: MoveStats?,
    val emailOpted: Boolean,
    val smsOpted: Boolean,
    val instagramConnected: Boolean,
    val disconnectFacebook: Boolean,
    val currency: String,
    val type: String,
    val target: Target?,
    val heroURL: String,
    val progress: List<Progress>
) {

    data class MoveStats(
        val moves: Int,
        val steps: Int?,
        val distance: Double?,
        val distance_kms: Double?,
        val distance_miles: Double?,
        val duration: Int?,
        val target: Target,
        @SerializedName("activity_types")
        val activityTypes: HashMap<String, ActivityTypes>
    ) {
        /**
         * Inside MoveStats, the name Target refers to this nested class. hasTarget, stepDays and
         * startDate stay raw strings here and are not parsed.
         */
        data class Target(
            val value: Double,
            val unit: String,
            val type: String,
            val description: String?,
            val challenge: String?,
            val currentTotal: Double,
            @SerializedName("has_target")
            val hasTarget: String?,
            val fundraising: Int?,
            @SerializedName("step_days")
            val stepDays: String?,
            @SerializedName("start_date")
            val startDate: String?,
            @SerializedName("activity_types")
            val activityTypes: List<String>?
        )
    }

    data class ProfilePicture(
        val id: Int,
        val filename: String,
        val defaultURL: String,
        val tinyURL: String,
        val heroURL: String,
        val thumbnailURL: String,
        val created: String,
        val approved: Boolean,
        val deleted: Boolean,
        val position: Int?,
        val country_code: String?,
        val featured: Boolean,
        val custom_activation: Boolean,
        val tag: Boolean
    )

}
