package com.torradex.actioncards.renderer.theme

/** Colour categories of a theme; each entry name is the key of its map in the payload. */
@Suppress("EnumEntryName")
enum class Colors { background, border, icon, overlay, shadow, text }
