package com.torradex.actioncards.renderer.theme

/** Shadow colours of a theme; the entry name is the key under the "shadow" colours. */
@Suppress("EnumEntryName")
enum class ShadowColor { action, actionSecondary, button, buttonSecondary, navigation }
