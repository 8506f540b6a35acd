/*
 * Checks that a String value has at least minimumLength characters, which defaults to 1. Null
 * fails, and any other non-null type passes.
 */
package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

internal class MinimumLengthValidation(validation: Validation) : ComponentValidation(validation) {

    override val validationOrder: Int = 1
    /**
     * The cast requires the attribute to be a Double. For example, 3.0 produces the default
     * message "Value must be at least 3 characters".
     */
    private val minimumLength = (validation.attributes["minimumLength"] ?: 1.0) as Double

    override val errorMessage: String = validation.attributes["errorMessage"]?.toString()
            ?: "Value must be at least ${minimumLength.toInt()} character${if (minimumLength > 1) "s" else ""}"

    override fun isValid(value: Any?): Boolean {
        if (value == null) return false
        return value !is String || value.length >= minimumLength
    }
}
