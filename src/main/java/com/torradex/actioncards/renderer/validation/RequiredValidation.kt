/*
 * Enforces the required flag. When it is true, null values and blank strings fail. When it is
 * false or absent, every value passes, including null.
 */
package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

internal class RequiredValidation(validation: Validation) : ComponentValidation(validation) {

    companion object {
        val VALIDATION_ERROR_MESSAGE: String = "This field is required"
    }

    override val validationOrder: Int = 0

    /**
     * Computed on each read. A missing or empty errorMessage, or any exception while reading it,
     * yields the fixed default.
     */
    override val errorMessage: String
        get() {
            return try {
                val message = validation.attributes["errorMessage"]?.toString()
                if (message.isNullOrEmpty()) VALIDATION_ERROR_MESSAGE else message
            } catch (e: Exception) {
                VALIDATION_ERROR_MESSAGE
            }
        }

    override fun isValid(value: Any?): Boolean {
        val required = validation.attributes["required"] as Boolean? ?: false
        if (required) {
            // isNotBlank makes whitespace-only input such as "  " count as missing.
            return if (value is String) value.isNotBlank() else value != null
        }
        return true
    }
}
