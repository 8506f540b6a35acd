/*
 * Requires a numeric value to be at least the minimum attribute, which is 0.0 when absent. Null
 * fails, and non-numeric values pass unchecked.
 */
package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

internal class MinimumValidation(validation: Validation) : ComponentValidation(validation) {

    override val validationOrder: Int = 3

    val minimum = validation.attributes["minimum"] as Double? ?: 0.0
    /**
     * An empty errorMessage attribute is treated like a missing one, so the default text is used.
     */
    override val errorMessage: String = validation.attributes["errorMessage"]?.let { if (it.toString().isNotEmpty()) it.toString() else null }
            ?: "Value must be at least $minimum"

    override fun isValid(value: Any?): Boolean {
        value ?: return false
        if (value is Number) {
            return value.toDouble() >= minimum
        }
        return true
    }
}
