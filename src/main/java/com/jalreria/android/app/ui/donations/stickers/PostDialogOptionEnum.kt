/*
 * Kinds of post output, each paired with a lowercase string key that
 * fromPostDialogOptionEnumString matches exactly to turn a string back into an entry.
 */
package com.jalreria.android.app.ui.donations.stickers

/**
 * The option strings need to stay unique. The lookup takes the first entry whose option matches,
 * so a duplicated key would make the later entry unreachable.
 */
enum class PostDialogOptionEnum(val option: String) {

    STORY("story"),
    SQUARE_POST("square_post"),
    SOCIAL_POST("social_post"),
    POSTER_IMAGE("poster_image"),
    FUNDRAISE_POSTER("fundraise_poster"),
    PROFILE_IMAGE("profile_image"),
    TEAM_IMAGE("team_image"),
    MOGRESS_IMAGE("mogress_image"),
    DUMMY_VIDEO("dummy_video"),
    DUMMY_VIDEO_THUMBNAIL("dummy_video_thumbnail"),
    ADD_LOGO_POST("add_logo_post"),
    EDIT_PROFILE("edit_profile"),
    EVENT_DETAIL_SHARE("event_detail_share"),
    DATE_OF_THE_MONTH("date_of_the_month"),
    SEND_MESSAGE("send_message"),
    DAILY_ACTION("daily_action"),
    GRV_CONTENT("grv_content"),
    BOTTOM_SHEET_CONTENT("bottom_sheet_content"),
    CAROUSEL_IMAGE("carousel_image");

}
