/*
 * Four story categories, each paired with a lowercase string value.
 */
package com.jalreria.android.app.model.onboard

enum class StoryType(val value: String) {
    Feed("feed"),
    Create("create"),
    Team("team"),
    More("more")
}
