/*
 * Gson-mapped payload of a feed entry, identified by entity_id and entity_type.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to empty instances, though a JSON null still stores null; donor, typed
 * Any, keeps whatever JSON shape arrives.
 */
data class Data(

	@field:SerializedName("entity_id")
	var entityId: String? = null,

	@field:SerializedName("entity_type")
	var entityType: String? = null,

	@field:SerializedName("move")
	var move: Move? = Move(),

	@field:SerializedName("image")
	var image: Image? = Image(),

	@field:SerializedName("video")
	var video: Video? = Video(),

	@field:SerializedName("donation")
	var donation: Donation? = Donation(),

	@field:SerializedName("donor")
	var donor: Any? = null,

	@field:SerializedName("text")
	var text: String? = null
)
