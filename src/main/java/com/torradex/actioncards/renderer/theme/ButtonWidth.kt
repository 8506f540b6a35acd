package com.torradex.actioncards.renderer.theme

/** Width of card buttons, from the theme shape "buttonWidth" value (uppercased). */
enum class ButtonWidth { HUGSLABEL, FILLSCONTAINER }
