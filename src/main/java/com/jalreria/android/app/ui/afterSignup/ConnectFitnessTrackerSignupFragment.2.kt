package com.jalreria.android.app.ui.afterSignup

/**
 * A literal token, braces included; any text matching it must reproduce it exactly.
 */
private const val PRIVACY_POLICY = "{PRIVACY_POLICY}"
