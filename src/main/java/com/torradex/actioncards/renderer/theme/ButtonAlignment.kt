package com.torradex.actioncards.renderer.theme

/** Horizontal placement of card buttons, from the theme shape "buttonAlignment" value (uppercased). */
enum class ButtonAlignment { LEFT, CENTER, RIGHT }
