/*
 * Wraps a number input's attributes; every property except cardInstanceId reads the attributes
 * again on each access.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class NumberInputAttributes(val attributes: ComponentAttributes) {
    val name: String get() = attributes.getVariableString("name")
    val placeholder: String get() = attributes.getVariableString("placeholder")
    val thumbnailSrc: String get() = attributes.getVariableString("thumbnailSrc")
    /**
     * Null when defaultValue is missing or not a Double.
     */
    val defaultValue: Double? get() = attributes.attributes["defaultValue"] as? Double
    val cardInstanceId: String = attributes.cardInstanceId
}
