package com.jalreria.android.app.model

/**
 * @param result is the Email Preferences Result
 */
data class EmailPreferencesResponse(val result: EmailPreferencesResult)
