/*
 * Wraps the RankData list under data; the whole list may be null.
 */
package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName

data class TeamRankResponse(
    @SerializedName("data") val data: ArrayList<RankData>?
)
