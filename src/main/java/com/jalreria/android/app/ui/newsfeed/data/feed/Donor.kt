package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/** The giver of a donation post; empty when the donation was anonymous. */
data class Donor(
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("id") var id: String? = null
)
