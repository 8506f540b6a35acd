/*
 * Wraps the repository's string lookup as a function value, so calling it with a key returns that
 * key's localised text.
 */
package com.jalreria.android.app.ui.activity

import com.jalreria.android.app.repository.LocalisationRepository

internal class LocalisedStringFunction(private val receiver: LocalisationRepository) :
    (String) -> String {
    override fun invoke(value: String): String {
        return receiver.string(value)
    }
}
