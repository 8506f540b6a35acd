/*
 * Carries comment and like counts that start at zero, though an explicit JSON null can still set
 * them to null.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

data class ReactionCounts(
        @SerializedName("comment")
        var comment: Int? = 0,

        @SerializedName("like")
        var like: Int? = 0
)
