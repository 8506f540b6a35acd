/*
 * Reads a switch component's settings once, at construction.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class SwitchAttributes(attributes: ComponentAttributes) {
    val name: String = attributes.getVariableString("name")
    /**
     * Anything other than a Boolean, including a missing value, leaves the switch off by default.
     */
    val defaultValue: Boolean = (attributes.attributes["defaultValue"] as? Boolean) ?: false
    val label: String = attributes.getVariableString("label")
    val thumbnailSrc: String = attributes.getVariableString("thumbnailSrc")
    val cardInstanceId: String = attributes.cardInstanceId
}
