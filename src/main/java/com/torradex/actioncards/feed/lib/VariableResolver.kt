/*
 * Replaces !{name} placeholders in text with the resolved value of the runtime variable that has
 * that name, or with an empty string when none matches.
 */
package com.torradex.actioncards.feed.lib

import com.torradex.actioncards.feed.data.model.RuntimeVariable

/**
 * Group 1 captures the name, made of word characters and dots, so !{user.id} yields user.id.
 */
val runtimeVariableRegex = """\!\{([\w\.]+?)\}""".toRegex()

class VariableResolver {
    companion object {
        fun resolveVariablesInString(textValue: String, runtimeVariables: List<RuntimeVariable>): String {
            // With no variables, placeholders are left as they are instead of being blanked.
            if (runtimeVariables.isEmpty()) return textValue

            var resolvedTextValue = textValue

            val runtimeVariableReplacements = runtimeVariableRegex.findAll(textValue)

            runtimeVariableReplacements.iterator().forEach {
                if (it.groupValues.count() == 2) {
                    val variableName = it.groupValues[1]
                    val variableReplacement = runtimeVariables.firstOrNull { it.name == variableName }
                    // replace swaps every occurrence of the whole placeholder, so repeats are
                    // handled on the first match. The first variable with a matching name wins.
                    resolvedTextValue = resolvedTextValue.replace(
                        it.groupValues[0],
                        variableReplacement?.resolvedVariable ?: ""
                    )
                }
            }

            return resolvedTextValue
        }
    }
}
