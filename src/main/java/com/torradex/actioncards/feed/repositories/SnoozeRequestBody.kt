/*
 * Models a snooze request of card instance id, interval text and stream container id, all
 * required.
 */
package com.torradex.actioncards.feed.repositories

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnoozeRequestBody(val cardInstanceId: String, val interval: String, val streamContainerId: String)
