/*
 * Holds three nullable result fields that stay null until set, and @Keep guards the class against
 * shrinking.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class ProfilePicRes {

    var resourceId: String? = null

    var resourceURI: String? = null

    var result: Boolean? = null
}
