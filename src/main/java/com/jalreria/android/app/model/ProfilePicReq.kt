/*
 * Carries one nullable profile image string, and @Keep keeps code shrinking from removing it.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class ProfilePicReq {
    var profileImageData: String? = null
}
