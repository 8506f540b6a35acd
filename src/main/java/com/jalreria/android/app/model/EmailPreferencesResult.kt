/*
 * Pairs the email preference flags with the response's error flag, error message and status text.
 */
package com.jalreria.android.app.model

data class EmailPreferencesResult(
    val data: EmailPreferencesResultData,
    val errorMessage: String,
    val hasError: Boolean,
    val status: String
)
