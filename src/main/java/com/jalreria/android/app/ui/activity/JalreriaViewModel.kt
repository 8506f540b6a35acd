package com.jalreria.android.app.ui.activity

/**
 * Compile-time string constants shared across this package.
 */
const val WEBVIEW = "webview"
const val CHALLENGES = "challenges"
const val MY_ACCOUNT = "my-account"
const val FEEDBACK = "feedback"
