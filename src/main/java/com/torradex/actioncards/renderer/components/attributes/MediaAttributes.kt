/*
 * Exposes a media component's settings. Each property is read again from the component's
 * attributes on every access, except runtimeVariables, which is captured once. String fields come
 * through getVariableString, while dimensions, altText and payload read the raw map. dimensions
 * turns a nested map into an ImageDimensions, logging an error and falling back when the data
 * doesn't fit.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep
import com.torradex.actioncards.feed.data.model.RuntimeVariable
import com.torradex.actioncards.feed.lib.Logger

@Keep
class MediaAttributes(val attributes: ComponentAttributes) {
    val format: String get() = attributes.getVariableString("format")
    val src: String get() = attributes.getVariableString("src")
    val label: String get() = attributes.getVariableString("label")
    val description: String get() = attributes.getVariableString("description")
    val url: String get() = attributes.getVariableString("url")
    val layoutId: String get() = attributes.getVariableString("layoutId")
    val thumbnailSrc: String get() = attributes.getVariableString("thumbnailSrc")
    /**
     * A missing or non-map dimensions entry gives Tall without logging; every access repeats the
     * parse and any error log.
     */
    val dimensions: ImageDimensions get() = run {
        val dimensionsMap = attributes.attributes["dimensions"] as? Map<*, *> ?: return@run ImageDimensions.Tall
        val height = dimensionsMap["height"]
        
        when (height) {
            "tall" -> ImageDimensions.Tall
            "medium" -> ImageDimensions.Medium
            "short" -> ImageDimensions.Short
            "original" -> {
                // Both sizes must be present and above zero; for example, width 800 and height 600
                // become Original(600, 800), so a 400dp container gets 400 * 0.75 = 300dp.
                val originalDimensions = dimensionsMap["originalDimensions"] as? Map<*, *>
                val width = originalDimensions?.get("width") as Double?
                val imageHeight = originalDimensions?.get("height") as Double?
                if (width != null && imageHeight != null && width > 0 && imageHeight > 0) {
                    // Passed in (height, width) order, which heightDp's ratio relies on
                    ImageDimensions.Original(imageHeight.toInt(), width.toInt())
                } else {
                    // Original(null, null) makes heightDp return null.
                    Logger.error(Error("No positive imageHeight or imageWidth provided for image with original image height"))
                    ImageDimensions.Original(null, null)
                }
            }
            else -> {
                // Any other value, including a missing height, is logged and drawn as Tall.
                Logger.error(Error("Image dimensions height not one of tall, medium, short or original, actually $height"))
                ImageDimensions.Tall
            }
        }
    }
    
    val altText: AltText get() = run {
        // A missing altText map or missing entry yields an empty string for that field.
        val altTextMap = attributes.attributes["altText"] as? Map<*, *>
        val src = (altTextMap?.get("src") as String?) ?: ""
        val thumbnailSrc = (altTextMap?.get("thumbnailSrc") as String?) ?: ""
        
        AltText(src, thumbnailSrc)
    }
    
    /**
     * Unrecognised behaviour values fall back to OPEN_FULL_SIZE through fromString.
     */
    val behaviour: LinkBehaviour get() = LinkBehaviour.fromString(attributes.getVariableString("behaviour"))
    val payload: Map<String, String>? get() = attributes.attributes["payload"] as? Map<String, String>
    val cardInstanceId: String get() = attributes.cardInstanceId
    /**
     * Unlike the getters above, this list is read once, when the object is built.
     */
    val runtimeVariables: List<RuntimeVariable> = attributes.runtimeVariables
}
