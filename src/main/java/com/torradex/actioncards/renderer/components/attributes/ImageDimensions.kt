/*
 * Describes how tall an image is drawn: three fixed presets, or Original, whose height follows the
 * container width; heightDp turns either into dp.
 */
package com.torradex.actioncards.renderer.components.attributes

sealed class ImageDimensions {
    object Tall : ImageDimensions() // 200dp
    object Medium : ImageDimensions() // 120dp
    object Short : ImageDimensions() // 50dp
    data class Original(val width: Int?, val height: Int?) : ImageDimensions()
    
    fun heightDp(containerWidthDp: Int): Float? {
        return when (this) {
            is Tall -> 200f
            is Medium -> 120f
            is Short -> 50f
            is Original -> {
                // With either value null it returns null; for example, a 300dp container with
                // width 200 and height 100 gives 300 * 2 = 600dp.
                if (width != null && height != null) {
                    // Scale the container width by the stored width / height ratio
                    containerWidthDp * (width.toFloat() / height)
                } else null
            }
        }
    }
}
