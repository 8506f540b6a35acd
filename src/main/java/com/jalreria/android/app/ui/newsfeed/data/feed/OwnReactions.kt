/*
 * Groups comment and like reactions under their JSON keys, and both default to empty lists rather
 * than null.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

data class OwnReactions(
        @SerializedName("comment")
        var comment: ArrayList<Comment> = arrayListOf(),

        @SerializedName("like")
        var like: ArrayList<Like> = arrayListOf()
)
