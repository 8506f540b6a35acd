/*
 * Gson-mapped distance and duration, kept as the strings the JSON sends.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

data class DisplayStats(

	@field:SerializedName("distance")
	var distance: String? = null,

	@field:SerializedName("duration")
	var duration: String? = null
)
