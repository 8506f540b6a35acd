/*
 * Reads a text input's settings once at construction, resolving strings through getVariableString
 * and turning numeric limits into Ints with defaults.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class TextInputProps(attributes: ComponentAttributes) {
    val name: String = attributes.getVariableString("name")
    val placeholder: String = attributes.getVariableString("placeholder")
    val defaultValue: String = attributes.getVariableString("defaultValue")
    val thumbnailSrc: String = attributes.getVariableString("thumbnailSrc")
    val cardInstanceId: String = attributes.cardInstanceId
    
    /**
     * The line counts are read as Doubles and maxLength as any Number, converted to Int.
     */
    private val numberOfLinesRaw: Double? = attributes.attributes["numberOfLines"] as? Double
    private val maxNumberOfLinesRaw: Double? = attributes.attributes["maxNumberOfLines"] as? Double
    /**
     * Both 40 and 40.9 give 40 here.
     */
    private val maxLengthRaw: Int? = (attributes.attributes["maxLength"] as? Number)?.toInt()
    
    /**
     * A line count that is missing or not a Double gives 1 line here and 0 for maxNumberOfLines.
     */
    val numberOfLines: Int get() = numberOfLinesRaw?.toInt() ?: 1
    val maxNumberOfLines: Int get() = maxNumberOfLinesRaw?.toInt() ?: 0
    /**
     * A missing maxLength gives 0.
     */
    val maxLength: Int get() = maxLengthRaw ?: 0
}
