package com.torradex.actioncards.renderer.theme

/** Overlay colours of a theme; the entry name is the key under the "overlay" colours. */
@Suppress("EnumEntryName")
enum class OverlayColor { mediaBanner }
