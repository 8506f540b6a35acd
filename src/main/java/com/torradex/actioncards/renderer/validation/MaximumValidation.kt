package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

/**
 * This is the Maximum value validation. It checks if the entered value is no more than the desired maximum.
 *
 */
class MaximumValidation(validation: Validation) : ComponentValidation(validation) {
    /**
     * When the attribute is absent the maximum is 0.0, so every positive number fails.
     */
    val maximum: Double = validation.attributes["maximum"] as Double? ?: 0.0
    override val validationOrder: Int = 4
    override val errorMessage: String =
        if (validation.attributes["errorMessage"] != null && validation.attributes["errorMessage"].toString()
                .isNotEmpty()
        ) {
            validation.attributes["errorMessage"].toString()
        } else {
            "Value must be no more than $maximum"
        }

    /**
     * Checks if the number is no more than the desired maximum.
     * @param value The number to check.
     * @return If the component is valid or not.
     */
    override fun isValid(value: Any?): Boolean {
        if (value == null) {
            return false
        }
        if (value is Number) {
            return value.toDouble() <= maximum
        }
        // Values that are not numbers pass; only null fails.
        return true
    }
}
