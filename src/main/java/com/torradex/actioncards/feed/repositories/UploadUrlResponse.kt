/*
 * Models a JSON reply carrying a single required uploadUrl string.
 */
package com.torradex.actioncards.feed.repositories

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadUrlResponse(val uploadUrl: String)
