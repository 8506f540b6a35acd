/*
 * Preferences part of an update request; both the enabled flag and the notification settings are
 * optional.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserPreferencesPayload(
    val notificationsEnabled: Boolean?=null,
    val notifications: UpdateUserNotifyDaysPayload?=null
)
