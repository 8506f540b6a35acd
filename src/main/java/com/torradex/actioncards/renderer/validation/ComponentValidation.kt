/*
 * Base for field validations built from a Validation: subclasses implement isValid and
 * validationOrder, and may override the generic default errorMessage.
 */
package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation

abstract class ComponentValidation(val validation: Validation) {
    open val errorMessage: String
        get() = VALIDATION_ERROR_MESSAGE

    abstract fun isValid(value: Any?): Boolean

    abstract val validationOrder: Int

    companion object {
        val VALIDATION_ERROR_MESSAGE: String = "This field is invalid"
    }
}
