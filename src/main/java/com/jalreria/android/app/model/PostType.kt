/*
 * Enumerates the kinds of post an item can be tagged with.
 */
package com.jalreria.android.app.model

enum class PostType {
    HEADER,
    MOTIVATION,
    MOVE_TARGET,
    PROFILE_IMAGE,
    FUNDRAISING_TARGET,
    PH0TO_VIDEO,
    MOGRESS_UPDATE,
    TEXT,
    POSTER_IMAGE,
    PROGRESS_UPDATE
}
