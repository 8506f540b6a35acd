/*
 * Holds movement totals, where distance is read as a float while duration and steps stay as raw
 * strings.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

data class Stats(
        @SerializedName("distance")
        var distance: Float? = null,

        @SerializedName("duration")
        var duration: String? = null,

        @SerializedName("steps")
        var steps: String? = null
)
