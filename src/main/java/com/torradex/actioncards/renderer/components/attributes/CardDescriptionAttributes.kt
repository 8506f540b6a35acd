/*
 * Reads a card description's text, icon and icon URL, with runtime variables resolved and missing
 * values as empty strings.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class CardDescriptionAttributes(attributes:ComponentAttributes)
{
    val text:String = attributes.getVariableString("text")
    val icon:String = attributes.getVariableString("icon")
    val iconUrl:String = attributes.getVariableString("iconUrl")
}
