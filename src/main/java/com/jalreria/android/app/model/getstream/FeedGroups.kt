/*
 * Gson-mapped settings for five named feed groups, each a RankingMethod naming a feed and its
 * custom ranking.
 */
package com.jalreria.android.app.model.getstream

import com.google.gson.annotations.SerializedName

/**
 * Each group defaults to an empty RankingMethod rather than null.
 */
data class FeedGroups(

	@field:SerializedName("user")
	var user: RankingMethod? = RankingMethod(),

	@field:SerializedName("everything")
	var everything: RankingMethod? = RankingMethod(),

	@field:SerializedName("team")
	var team: RankingMethod? = RankingMethod(),

	@field:SerializedName("network")
	var network: RankingMethod? = RankingMethod(),

	@field:SerializedName("moofficial")
	var moofficial: RankingMethod? = RankingMethod()
)
