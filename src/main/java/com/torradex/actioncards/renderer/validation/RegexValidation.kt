/*
 * Fails null, tests String values against the regexp attribute, and passes any other type.
 */
package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

internal class RegexValidation(validation: Validation) : ComponentValidation(validation) {

    override val validationOrder: Int = 7
    private val regex = Regex(validation.attributes["regexp"].toString())

    override val errorMessage: String = validation.attributes["errorMessage"]?.toString()
            ?: "Value does not meet requirements"

    override fun isValid(value: Any?): Boolean {
        value ?: return false
        if (value is String) {
            // matches requires the entire string to fit the pattern, so "[0-9]+" rejects "12a".
            return regex.matches(value)
        }
        return true
    }
}
