/*
 * Maps the snake_case and mixed-case JSON keys of an email preference payload onto Kotlin
 * properties through Gson's SerializedName.
 */
package com.jalreria.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a nullable Boolean, so a preference that the payload omits can be told apart from
 * one explicitly set to false.
 */
data class EmailPreferencesResultData(
    @SerializedName("SMS_Opt_In")
    val smsOptIn: Boolean?,
    @SerializedName("captain_notification")
    val captainNotification: Boolean?,
    @SerializedName("daily_email")
    val dailyEmail: Boolean?,
    @SerializedName("donation_notification")
    val donationNotification: Boolean?,
    @SerializedName("mocampaign_notification")
    val moCampaignNotification: Boolean?,
    @SerializedName("jalreria_campaign")
    val jalreriaCampaign: Boolean?,
    @SerializedName("jalreria_news")
    val jalreriaNews: Boolean?,
    @SerializedName("news_notification")
    val newsNotification: Boolean?
)
