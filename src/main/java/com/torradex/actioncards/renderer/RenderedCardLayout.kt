/*
 * Holds the components rendered for one card, along with the card id and layout manager. Each
 * method passes lifecycle, theme, validation or variable updates to those components in list
 * order. Nothing here adds or removes components after construction.
 */
package com.torradex.actioncards.renderer

import com.torradex.actioncards.feed.data.model.RuntimeVariable
import com.torradex.actioncards.renderer.components.Component
import com.torradex.actioncards.renderer.components.ValidatableComponent
import com.torradex.actioncards.renderer.layout.LayoutManager
import com.torradex.actioncards.renderer.theme.ThemeManager

/**
 * @property cardId Card id this layout belongs to
 */
class RenderedCardLayout(
    val cardId: String,
    val layoutManager: LayoutManager,
    private val componentHierarchy: ArrayList<Component>
) {
    fun onReappear() {
        componentHierarchy.forEach { component ->
            component.onReappear()
        }
    }

    fun performValidation(): Boolean {
        // Every validatable component is validated, even after one fails; once valid turns false
        // it stays false, so results true, false, true give false.
        var valid: Boolean = true
        componentHierarchy.forEach { component ->
            (component as? ValidatableComponent<*>)?.validate()?.also {
                if (valid) {
                    valid = it
                }
            }
        }
        return valid
    }

    fun invalidate() {
        componentHierarchy.forEach { component ->
            component.invalidate()
        }
    }

    fun reapplyTheme(theme: ThemeManager) {
        componentHierarchy.forEach { component ->
            component.applyTheme(theme)
        }
    }

    private fun variablesAreTheSame(oldVariables: List<RuntimeVariable>, newVariables: List<RuntimeVariable>): Boolean {
        // True when each old variable has a same-named new one with an equal resolved value; extra
        // new variables are ignored, and an empty old list counts as unchanged.
        return oldVariables.all { variable ->
            newVariables.find { it.name == variable.name }?.let {
                variable.resolvedVariable == it.resolvedVariable
            } ?: false
        }
    }

    fun updateVariables(runtimeVariables: List<RuntimeVariable>): Boolean {
        var didUpdate = false
        componentHierarchy.forEach { component ->
            if (variablesAreTheSame(component.attributes.runtimeVariables, runtimeVariables)) {
                // Stops at the first component whose variables are unchanged, skipping the rest,
                // and reports whether any earlier component was updated.
                return didUpdate
            }
            // The component's own attributes object is changed in place and then passed back to
            // it.
            val attr = component.attributes.apply {
                this.runtimeVariables = runtimeVariables
            }
            component.onAttributesUpdate(attr)
            didUpdate = true
        }
        return didUpdate
    }

    fun findComponent(name: String): Component? {
        componentHierarchy.forEach { component ->
            if (component.attributes.attributes["name"] == name) {
                return component
            }
        }
        return null
    }
}
