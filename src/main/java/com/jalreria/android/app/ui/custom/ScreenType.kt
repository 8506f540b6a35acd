/*
 * Lists four screen kinds as constants: MO_SPACE and three NEWS_FEED variants.
 */
package com.jalreria.android.app.ui.custom

enum class ScreenType {
    MO_SPACE,
    NEWS_FEED_EVERYTHING,
    NEWS_FEED_TEAM_POST,
    NEWS_FEED_MY_POST
}
