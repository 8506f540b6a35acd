/*
 * Maps a behaviour string to a link action, matching regardless of case.
 */
package com.torradex.actioncards.renderer.components.attributes

enum class LinkBehaviour {
    OPEN_FULL_SIZE,
    URL,
    SUBVIEW,
    PAYLOAD;
    
    companion object {
        fun fromString(string: String): LinkBehaviour {
            return try {
                // So "url" becomes URL, while any unknown or empty string lands in the catch and
                // becomes OPEN_FULL_SIZE.
                valueOf(string.uppercase())
            } catch (e: IllegalArgumentException) {
                OPEN_FULL_SIZE
            }
        }
    }
}
