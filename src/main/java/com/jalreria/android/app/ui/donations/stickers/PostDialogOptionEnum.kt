package com.jalreria.android.app.ui.donations.stickers

/**
 * option is the key matched by fromPostDialogOptionEnumString, so the values must stay unique.
 */
enum class PostDialogOptionEnum(val option: String) {

    STORY("story"),
    SQUARE_POST("square_post"),
    SOCIAL_POST("social_post"),
    POSTER_IMAGE("poster_image"),
    FUNDRAISE_POSTER("fundraise_poster"),
    PROFILE_IMAGE("profile_image"),
    TEAM_IMAGE("team_image"),
    MOGRESS_IMAGE("mogress_image");

}
