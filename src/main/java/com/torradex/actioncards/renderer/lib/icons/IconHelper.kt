package com.torradex.actioncards.renderer.lib.icons

import android.content.Context
import android.graphics.Typeface

/**
 * Resolves a named font icon (as set in a card's "icon" attribute) to its glyph and gives the icon
 * typeface. The icon font is read from the app's assets when present; otherwise the default face.
 */
class IconHelper(private val glyphs: Map<String, String>) {
    private var typeface: Typeface? = null

    fun getIcon(name: String): String? = glyphs[name.removePrefix("fa-")]

    fun getIconTypeface(context: Context): Typeface =
        typeface ?: (runCatching { Typeface.createFromAsset(context.assets, IconManager.FONT_ASSET) }.getOrNull()
            ?: Typeface.DEFAULT).also { typeface = it }
}

/** Holds the one [IconHelper] the renderer's components share. */
object IconManager {
    const val FONT_ASSET = "fonts/aac_icons.ttf"

    private val glyphs = mapOf(
        "check" to "\uf00c", "times" to "\uf00d", "xmark" to "\uf00d", "plus" to "\u002b", "minus" to "\uf068",
        "bell" to "\uf0f3", "calendar" to "\uf133", "clock" to "\uf017", "envelope" to "\uf0e0", "heart" to "\uf004",
        "star" to "\uf005", "info-circle" to "\uf05a", "circle-info" to "\uf05a", "exclamation-triangle" to "\uf071",
        "arrow-right" to "\uf061", "arrow-left" to "\uf060", "chevron-right" to "\uf054", "chevron-left" to "\uf053",
        "link" to "\uf0c1", "external-link" to "\uf08e", "trash" to "\uf1f8", "user" to "\uf007", "home" to "\uf015",
        "search" to "\uf002", "cog" to "\uf013", "thumbs-up" to "\uf164", "thumbs-down" to "\uf165", "upload" to "\uf093",
        "download" to "\uf019", "camera" to "\uf030", "image" to "\uf03e", "video" to "\uf03d", "play" to "\uf04b"
    )
    private var helper: IconHelper? = null

    fun initialize(context: Context) {
        if (helper == null) helper = IconHelper(glyphs)
    }

    fun getHelper(): IconHelper = helper ?: IconHelper(glyphs).also { helper = it }
}
