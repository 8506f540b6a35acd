/*
 * Gson model for a rank entry. Every field is nullable, so missing JSON keys stay null.
 */
package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName

data class RankData(
    @SerializedName("rank") val rank: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
