package com.jalreria.android.app.ui.donations.stickers

/**
 * Frame a gallery video is cropped to before editing: story 9:16, square 1:1, social 4:5.
 */
enum class CropRatio(val width: Int, val height: Int) {
    STORY(9, 16),
    SQUARE(1, 1),
    SOCIAL(4, 5)
}
