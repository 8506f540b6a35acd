/*
 * Gson-mapped pair naming a feed and a custom ranking; both null unless set.
 */
package com.jalreria.android.app.model.getstream

import com.google.gson.annotations.SerializedName

data class RankingMethod(

	@field:SerializedName("feedName")
	var feedName: String? = null,

	@field:SerializedName("customRankingName")
	var customRankingName: String? = null
)
