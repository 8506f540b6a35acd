package com.jalreria.android.app.model

/**
 * This is the json response for the NewsFeedLike
 */
class NewsFeedLikeResponse(
    val entity_id: String,
    val entity_type: String,
    val likes: Long,
    val reporter_id: String
)
