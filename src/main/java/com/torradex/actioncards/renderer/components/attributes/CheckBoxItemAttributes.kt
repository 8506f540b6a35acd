/*
 * Builds the label and checked state of one checkbox, found among the node's children by its key.
 * Both lookups search the same children list, and if no child has that key, the label is empty and
 * the box is unchecked.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

import com.torradex.actioncards.feed.lib.VariableResolver

@Keep
class CheckBoxItemAttributes(
    val attributes: ComponentAttributes,
    val key: String
) {

    val cardInstanceId: String
    val label: String
    val checked: Boolean

    init {
        cardInstanceId = attributes.cardInstanceId
        label = getCheckBoxLabel()
        checked = getCheckBoxValue()
    }

    private fun getCheckBoxLabel(): String {
        val node = attributes.node.children.find { child ->
            val childKey = child.attributes["key"]
            childKey == key
        }
        val labelValue = node?.attributes?.get("label")?.toString() ?: ""

        return VariableResolver.resolveVariablesInString(
            labelValue,
            attributes.runtimeVariables
        )
    }

    private fun getCheckBoxValue(): Boolean {
        val node = attributes.node.children.find { child ->
            val childKey = child.attributes["key"]
            childKey == key
        }
        val checkedValue = node?.attributes?.get("checked")?.toString()
        // On a String?, toBoolean is true only for "true" in any letter case, so null or a value
        // such as "yes" gives false.
        return checkedValue.toBoolean()
    }
}
