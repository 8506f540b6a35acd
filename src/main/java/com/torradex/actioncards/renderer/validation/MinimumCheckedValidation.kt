package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

/**
 * This is the Minimum value checked validation. It checks whether the user checked at least the checked value.
 *
 */
class MinimumCheckedValidation(validation: Validation) :
    ComponentValidation(validation) {


    /**
     * Strips a decimal part so toInt below can parse it, e.g. 2.0 becomes "2".
     */
    private val minimum = validation.attributes["minChecked"].toString().replace(Regex("\\.\\d+"), "")

    private val singularErr = "You must select at least one option"

    private val pluralErr = "At least $minimum options must be selected"

    override var errorMessage: String =
        if (validation.attributes["errorMessage"] != null && !validation.attributes["errorMessage"].toString()
                .isNullOrEmpty()
        ) {
            validation.attributes["errorMessage"].toString()
        } else if (minimum.toInt() <= 1) {
            singularErr
        } else {
            pluralErr
        }
    override val validationOrder: Int = 4

    /**
     * Checks if the user checked at least the minimum amount.
     * @param value The map containing pairs of option keys and booleans for checked options.
     * @return If the component is valid or not.
     */
    override fun isValid(value: Any?): Boolean {
        if (value == null) {
            return false
        }

        val total = (value as Map<*, *>).values.sumOf {
            if (it == true) 1 else 0
        }

        // A lone unchecked option fails even with a minimum of 0. It gets its own message unless a
        // custom one is set.
        if (value.size == 1 && total == 0) {
            if (validation.attributes["errorMessage"] == null || validation.attributes["errorMessage"].toString()
                    .isEmpty()
            ) {
                errorMessage = "This option must be checked"
            }
            return false
        }

        // With several options, a minimum of 0 passes even when nothing is checked.
        return total >= minimum.toFloat()

    }
}
