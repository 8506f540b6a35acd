package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

/**
 * This is the Maximum value checked validation. It checks if the user checked no more than the checked value.
 *
 */
class MaximumCheckedValidation(validation: Validation) :
    ComponentValidation(validation) {

    /**
     * Strips a decimal part so toInt below can parse it, e.g. 3.0 becomes "3".
     */
    private val maximum = validation.attributes["maxChecked"].toString().replace(Regex("\\.\\d+"), "")

    private val singularErr = "You cannot select more than one option"

    private val pluralErr = "You cannot select more than $maximum options"

    override var errorMessage: String =
        if (validation.attributes["errorMessage"] != null && validation.attributes["errorMessage"].toString().isNotEmpty()) {
            validation.attributes["errorMessage"].toString()
        } else if (maximum.toInt() == 1) {
            singularErr
        } else {
            pluralErr
        }
    override val validationOrder: Int = 4


    /**
     * Checks if user checked no more than the allowed amount to be valid.
     * @param value The map containing pairs of option keys and booleans for checked options.
     * @return If the component is valid or not.
     */
    override fun isValid(value: Any?): Boolean {
        // Unlike a file upload, a missing selection is invalid.
        if (value == null) {
            return false
        }

        // Only values that are exactly true are counted; any other value is ignored.
        val total = (value as Map<*, *>).values.sumOf {
            if (it == true) 1 else 0
        }

        return total <= maximum.toFloat()

    }
}
