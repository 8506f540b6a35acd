package com.torradex.actioncards.renderer.theme

/** The theme section a [ThemeManager] reads from; the entry name is the payload key. */
@Suppress("EnumEntryName")
enum class ThemeName { feed, workflow }
