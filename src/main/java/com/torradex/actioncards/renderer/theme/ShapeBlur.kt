package com.torradex.actioncards.renderer.theme

/** Blur values under the theme shape "blur" key; the entry name is the key. */
@Suppress("EnumEntryName")
enum class ShapeBlur { cardShadow, navigationShadow }
