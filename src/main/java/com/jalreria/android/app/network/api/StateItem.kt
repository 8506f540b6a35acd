/*
 * Gson model holding a value string and a text string.
 */
package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName

data class StateItem(
    @SerializedName("value") val value: String,
    @SerializedName("text") val text: String
)
