/*
 * Gson-mapped feed section pairing a user id with its per-group settings.
 */
package com.jalreria.android.app.model.getstream

import com.google.gson.annotations.SerializedName

data class Feed(

	@field:SerializedName("userId")
	var userId: String? = null,

	@field:SerializedName("feedGroups")
	var feedGroups: FeedGroups? = FeedGroups()
)
