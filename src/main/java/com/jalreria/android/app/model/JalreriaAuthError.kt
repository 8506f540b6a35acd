/*
 * Carries an authentication error: an Int success value, a message, a code and a list of error
 * strings, all null by default.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class JalreriaAuthError(
    var success: Int? = null,
    var message: String? = null,
    var code: Int? = null,
    var errors: List<String>? = null
)
