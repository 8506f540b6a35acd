/*
 * Holds one feed item's movement data, which Gson fills from the JSON keys named in each
 * annotation.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and missing
 * keys keep these defaults.
 */
data class Move(
    @SerializedName("activity")
    var activity: Activity? = Activity(),

    @SerializedName("displayStats")
    var displayStats: DisplayStats? = DisplayStats(),

    @SerializedName("distanceDisplayUnit")
    var distanceDisplayUnit: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("measurement")
    var measurement: String? = null,

    @SerializedName("stats")
    var stats: Stats? = Stats()
)
