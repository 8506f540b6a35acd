/*
 * Wraps one layout node, copying its attribute map and turning its validation entries into
 * ComponentValidation objects when the instance is created. Typed readers such as the button,
 * dropdown and date picker attribute classes pull values out through getVariableString,
 * getAttribute and getActionAttributes. Strings are resolved against runtimeVariables at read
 * time, so replacing that var changes later reads but not values a reader has already taken.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

import com.torradex.actioncards.feed.data.model.LayoutNode
import com.torradex.actioncards.feed.data.model.RuntimeVariable
import com.torradex.actioncards.feed.lib.VariableResolver
import com.torradex.actioncards.renderer.validation.ComponentValidation
import com.torradex.actioncards.renderer.validation.FileUploadValidation
import com.torradex.actioncards.renderer.validation.MaximumCheckedValidation
import com.torradex.actioncards.renderer.validation.MaximumDateValidation
import com.torradex.actioncards.renderer.validation.MaximumLengthValidation
import com.torradex.actioncards.renderer.validation.MaximumValidation
import com.torradex.actioncards.renderer.validation.MinimumCheckedValidation
import com.torradex.actioncards.renderer.validation.MinimumDateValidation
import com.torradex.actioncards.renderer.validation.MinimumLengthValidation
import com.torradex.actioncards.renderer.validation.MinimumValidation
import com.torradex.actioncards.renderer.validation.RegexValidation
import com.torradex.actioncards.renderer.validation.RequiredValidation

@Keep
open class ComponentAttributes(
    val node: LayoutNode = LayoutNode(),
    val cardInstanceId: String = "",
    runtimeVariables: List<RuntimeVariable>,
    val isWorkflow:Boolean=false
) {
    var runtimeVariables  = runtimeVariables
    /**
     * Adding or removing entries here leaves node.attributes itself unchanged.
     */
    val attributes: MutableMap<String, Any?> = node.attributes.toMutableMap()

    /**
     * Only String values are resolved; a missing key, a null or any other type gives an empty
     * string, so a number stored under key reads as "".
     */
    fun getVariableString(key: String): String {
        return when (val value = attributes[key]) {
            is String -> VariableResolver.resolveVariablesInString(value, runtimeVariables)
            else -> ""
        }
    }

    // Unknown validation keys are skipped.
    private val validations = node.validations.map { (key, value) ->
        when (key) {
            "required" -> (RequiredValidation(value))
            "minimum" -> (MinimumValidation(value))
            "maximum" -> MaximumValidation(value)
            "regexp" -> RegexValidation(value)
            "minimumLength" -> MinimumLengthValidation(value)
            "maximumLength" -> MaximumLengthValidation(value)
            "minChecked" -> MinimumCheckedValidation(value)
            "maxChecked" -> MaximumCheckedValidation(value)
            "minimumDate" -> MinimumDateValidation(value)
            "maximumDate" -> MaximumDateValidation(value)
            "maxSizeBytes" -> FileUploadValidation(value)
            else -> null
        }
    }.filterNotNull()


    /**
     * Resolves strings and recurses into map values, keeping the keys; nulls, lists and other
     * types come back unchanged.
     */
    private fun resolveVariablesInAny(value: Any?, runtimeVariables: List<RuntimeVariable>): Any? {
        return when (value) {
            is String -> VariableResolver.resolveVariablesInString(value, runtimeVariables)
            is Map<*, *> -> value.mapValues { (_, v) ->
                v?.let { resolveVariablesInAny(it, runtimeVariables) } ?: v
            }

            else -> value
        }
    }

    /**
     * Null when action is missing or not a map; otherwise a new map whose values are resolved
     * through resolveVariablesInAny.
     */
    fun getActionAttributes(): Map<String, Any?>? {
        @Suppress("UNCHECKED_CAST")
        return (attributes["action"] as? Map<String, Any?>)?.mapValues { (_, value) ->
            resolveVariablesInAny(value, runtimeVariables)
        }
    }

    /**
     * Because of type erasure the as? cast checks only the outer class of T, so a request for
     * Map<String, String> accepts any map.
     */
    inline fun <reified T> getAttribute(key: String): T? {
        return attributes[key] as? T
    }

    fun getComponentType(): String {
        return node.type
    }

    fun getValidations(): List<ComponentValidation> {
        return validations
    }

}
