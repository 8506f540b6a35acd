/*
 * Provides a shared validation flow for input components that expose a typed value. validate sorts
 * the attribute validations, stops at the first one that fails, and hands its message to the
 * subclass's displayValidationErrors. It calls hideValidationErrors only when every check passes.
 */
package com.torradex.actioncards.renderer.components

import androidx.annotation.Keep

import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes

@Keep
abstract class ValidatableComponent<ValueType>(attributes: ComponentAttributes) : Component(attributes) {
    abstract val value: ValueType?

    abstract fun hideValidationErrors()

    abstract fun displayValidationErrors(errorMessage: String)

    fun validate(): Boolean {
        // Validators run in ascending validationOrder. If there are none, the result is true and
        // errors are hidden.
        val validators = attributes.getValidations().sortedBy { it.validationOrder }
        var isValid = true

        for (validator in validators) {
            isValid = validator.isValid(value)

            if (!isValid) {
                displayValidationErrors(validator.errorMessage)
                break
            }
        }

        if (isValid) {
            hideValidationErrors()
        }


        return isValid
    }

    /**
     * Strips trailing zeros after a decimal point that has no digit after it, for example "2.0"
     * becomes "2" and "1.50" becomes "1.5".
     */
    protected fun removeTrailingZeros(it: String) =
        it.replace(Regex("([.]0|(?<=[.]\\d{0,20})0)(?!.*\\d)"), "")
}
