/*
 * Holds a feed item's target, with each field bound by Gson to its SerializedName key. Image and
 * mospace start as empty objects, and the other fields start as null.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

data class TargetData(

	@SerializedName("displayName") var displayName: String? = null,
	@SerializedName("id") var id: String? = null,
	@SerializedName("image") var image: Image? = Image(),
	@SerializedName("mospace") var mospace: Mospace? = Mospace(),
	@SerializedName("type") var type: String? = null

)
