/*
 * Reads a button's settings out of a ComponentAttributes once, at construction, into read-only
 * fields. Text-like fields go through getVariableString, so runtime variables in them are resolved
 * and a missing or non-string value becomes an empty string. The layoutId, values and appearance
 * fields are raw casts that are null when absent or of another type, and action comes back with
 * its values resolved.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

import com.torradex.actioncards.feed.data.model.RuntimeVariable
import com.torradex.actioncards.feed.feature.snooze.ISODuration

@Keep
class ButtonComponentAttributes(attributes: ComponentAttributes) {
    val componentType: String = attributes.getComponentType()
    val cardInstanceId: String = attributes.cardInstanceId
    val runtimeVariables: List<RuntimeVariable> = attributes.runtimeVariables
    val text: String = attributes.getVariableString("text")
    val name: String = attributes.getVariableString("name")
    val icon: String = attributes.getVariableString("icon")
    val iconUrl: String = attributes.getVariableString("iconUrl")
    val layoutId: String? = attributes.getAttribute<String>("layoutId")
    val url: String = attributes.getVariableString("url")
    val values: Map<String, Map<String, String>>? = attributes.getAttribute<Map<String, Map<String, String>>>("values")
    val action: Map<String, Any?>? = attributes.getActionAttributes()
    val buttonType: String? = attributes.getAttribute<String>("appearance")
    private val snoozeDuration: String? = attributes.getAttribute<String>("snoozePeriod")
    /**
     * A null or empty snoozePeriod gives null without calling ISODuration.parse.
     */
    val snoozePeriod: ISODuration? = snoozeDuration?.takeIf { it.isNotEmpty() }?.let { ISODuration.parse(it) }
}
