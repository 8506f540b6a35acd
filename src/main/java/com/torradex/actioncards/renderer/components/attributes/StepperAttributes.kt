package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class StepperAttributes(attributes: ComponentAttributes) {
    val name: String = attributes.getVariableString("name")
    val label: String = attributes.getVariableString("label")
    val thumbnailSrc: String = attributes.getVariableString("thumbnailSrc")
    
    /**
     * JSON numbers are expected as Doubles. Any other type is treated as absent.
     */
    private val minimumRaw: Double? = attributes.attributes["minimumValue"] as? Double
    private val maximumRaw: Double? = attributes.attributes["maximumValue"] as? Double
    private val stepRaw: Double? = attributes.attributes["stepValue"] as? Double
    private val defaultRaw: Double? = attributes.attributes["defaultValue"] as? Double
    
    /**
     * toInt truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1. The maximum defaults to 0
     * and the step to 1.
     */
    val minimumValue: Int get() = minimumRaw?.toInt() ?: 0
    val maximumValue: Int get() = maximumRaw?.toInt() ?: 0
    val stepValue: Int get() = stepRaw?.toInt() ?: 1
    
    // Falls back to minimumValue when defaultValue is missing, and to 0 when both are missing
    val defaultValue: Int get() = defaultRaw?.toInt() ?: (minimumRaw?.toInt() ?: 0)
    
    // For cases where we need the raw double default value
    val defaultValueDouble: Double? get() = defaultRaw
}
