package com.torradex.actioncards.renderer.theme

/** Button padding in pixels, per side. */
data class ButtonPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
