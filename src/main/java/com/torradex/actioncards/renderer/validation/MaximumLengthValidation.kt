package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

/**
 * This is the Maximum Length validation. It checks if the entered text is no longer than the desired length.
 *
 */
class MaximumLengthValidation(validation: Validation) : ComponentValidation(validation) {

    /**
     * The attribute is cast to Double, and 255 applies when it is absent.
     */
    private val maximumLength: Double = validation.attributes["maximumLength"] as Double? ?: 255.0

    override val errorMessage: String = validation.attributes["errorMessage"]?.toString()
        ?: "Value must be no more than ${maximumLength.toInt()} character${if (maximumLength > 1) "s" else ""}"

    override val validationOrder: Int = 2


    /**
     * Checks if the string is at most the desired length. Non-string values are treated as valid.
     * @param value The string to check.
     * @return If the component is valid or not.
     */
    override fun isValid(value: Any?): Boolean {
        if (value == null) {
            return false
        }

        val stringValue = value as? String

        // Values of other types pass; only null fails.
        return stringValue == null || stringValue.length <= maximumLength
    }
}
