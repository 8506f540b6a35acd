/*
 * Holds one feed entry decoded from JSON by Gson. Each annotated property takes the JSON key named
 * in its SerializedName, and the actor value goes through ActorDeserializer instead of the default
 * mapping. The last four properties carry no annotation, so they are matched by their own names.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.dagger.ActorDeserializer

/**
 * actor, objectData and target are typed Any, so their runtime type depends on ActorDeserializer
 * or on Gson's untyped mapping; callers must check the type before casting.
 */
data class StreamFeed(
        @JsonAdapter(ActorDeserializer::class) @SerializedName("actor") var actor: Any?,
        @SerializedName("countryCode") var countryCode: String? = null,
        @SerializedName("data") var data: Data? = Data(),
        @SerializedName("foreign_id") var foreignId: String? = null,
        @SerializedName("id") var id: String? = null,
        @SerializedName("locale") var locale: String? = null,
        @SerializedName("object") var objectData: Any?,
        @SerializedName("origin") var origin: String? = null,
        @SerializedName("own_reactions") var ownReactions: OwnReactions? = OwnReactions(),
        @SerializedName("postType") var postType: String? = null,
        @SerializedName("reaction_counts") var reactionCounts: ReactionCounts? = ReactionCounts(),
        @SerializedName("target") var target: Any,
        @SerializedName("time") var time: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("to") var to: ArrayList<String> = arrayListOf(),
        @SerializedName("verb") var verb: String? = null,
 
        var ownReactionLike: Boolean,
        var commentsLabel: String,
        var isYouTubeInitiated: Boolean,
        var dimensions: VideoDimensions
)
