package com.jalreria.android.app.utils

/**
 * Helper for validating User's input data
 *
 */
object ValidationHelper {

    /**
     *  Result of password validation operation
     */
    enum class PasswordValidationResult {
        Ok,
        NullOrEmpty,
        LessThanEightCharacters,
        RequiresAtLeastOneNumber,
        RequiresAtLeastOneLowercaseLetter,
    }

    /**
     * Validate given password text
     *
     * @param password user entered password
     */
    fun validatePassword(password: String?): PasswordValidationResult {
        // Checks run in a fixed order and the first failure is returned. For example, "abc" yields
        // LessThanEightCharacters even though it has no digit.
        if (password.isNullOrEmpty()) return PasswordValidationResult.NullOrEmpty
        // Length counts UTF-16 chars. Only ASCII digits and lowercase letters satisfy the later
        // checks.
        if (password.length < 8) return PasswordValidationResult.LessThanEightCharacters
        // at least one digit/number
        if (!password.contains(Regex("[0-9]"))) return PasswordValidationResult.RequiresAtLeastOneNumber
        // at least one lower letter
        if (!password.contains(Regex("[a-z]"))) return PasswordValidationResult.RequiresAtLeastOneLowercaseLetter

        // passed!
        return PasswordValidationResult.Ok
    }
}
