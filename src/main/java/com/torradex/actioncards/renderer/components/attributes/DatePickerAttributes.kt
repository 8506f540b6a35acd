/*
 * Reads a date picker's label, bounds, default value, placeholder and thumbnail as
 * variable-resolved strings that are empty when missing, plus the card instance id.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class DatePickerAttributes(attributes:ComponentAttributes)
{
    val label:String = attributes.getVariableString("label")
    val name:String = attributes.getVariableString("name")
    val minimumValue:String = attributes.getVariableString("minimumValue")
    val maximumValue:String = attributes.getVariableString("maximumValue")
    val thumbnailSrc:String = attributes.getVariableString("thumbnailSrc")
    val defaultValue: String = attributes.getVariableString("defaultValue")
    val placeholder: String = attributes.getVariableString("placeholder")
    /**
     * Taken raw and set to "inline" when absent or not a string.
     */
    val format: String = attributes.getAttribute<String>("format") ?: "inline"
    val cardId: String = attributes.cardInstanceId
}
