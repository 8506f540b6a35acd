/*
 * Holds the duration text that Gson reads from a JSON "duration" field. It stays null when that
 * field is absent.
 */
package com.jalreria.android.app.ui.newsfeed

import com.google.gson.annotations.SerializedName

data class StreamResponseTime(
    @SerializedName("duration")
    var duration: String? = null
)
