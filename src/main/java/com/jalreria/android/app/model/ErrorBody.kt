/*
 * Carries an error message and a numeric status, both null by default, and @Keep keeps it through
 * code shrinking.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class ErrorBody(
    var error: String? = null,
    var status: Int? = null
)
