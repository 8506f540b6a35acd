/*
 * Builds a list's items from the child nodes of its component node, in child order, and reads the
 * list's type from that parent node.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep
import com.torradex.actioncards.feed.lib.VariableResolver

@Keep
class ListAttributes(attributes: ComponentAttributes) {
    val listItems: ArrayList<ListItem> = ArrayList()
    val listType: String
    
    init {
        // Extract list items from children
        attributes.node.children.forEach { child ->
            val text = child.attributes["text"] as String?
            val icon = child.attributes["icon"] as String?
            listItems.add(
                ListItem(
                    text = VariableResolver.resolveVariablesInString(text ?: "", attributes.runtimeVariables),
                    icon = icon
                )
            )
        }
        
        // Extract list type
        listType = (attributes.node.attributes["type"] as String?) ?: "bullet"
    }
    
    inner class ListItem(
        val text: String?,
        val icon: String?
    )
}
