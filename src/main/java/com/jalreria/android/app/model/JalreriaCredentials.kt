/*
 * Login credentials for Gson serialisation; isLoginCheck is written under the key "loginCheck",
 * and source is fixed to "android".
 */
package com.jalreria.android.app.model

import com.google.gson.annotations.SerializedName

data class JalreriaCredentials(
        val username: String? = null,
        val password: String? = null,
        val facebookAccessToken: String? = null,
        @SerializedName("loginCheck") val isLoginCheck: Boolean? = null,
        val rememberMe: Boolean? = null) {
    val source: String = "android"
}
