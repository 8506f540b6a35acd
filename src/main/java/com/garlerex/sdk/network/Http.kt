package com.garlerex.sdk.network

import com.garlerex.sdk.CoreProperties

object Http {
    /**
     * These getters read CoreProperties on every access, so nothing is captured when Http is first
     * initialised and later values are always seen.
     */
    /**
     * Setting garlerex.api.url (a system property) points the SDK at a replacement backend on this
     * machine, for example http://127.0.0.1:8091/; the stored address is then not read.
     */
    val replacementUrl: String? get() = System.getProperty("garlerex.api.url")
    val url: String get() = replacementUrl ?: CoreProperties.API_BASE_URL
    val user: String get() = CoreProperties.API_USER
    val password: String get() = CoreProperties.API_PWD
    val v5EncryptionKey: String get() = CoreProperties.V5_ENCRYPTION_KEY
    val tsaEncryptionKey: String get() = CoreProperties.TSA_ENCRYPTION_KEY

    enum class HeaderField(val string: String) {
        AUTHORIZATION("Authorization"),
        CONTENT_TYPE("Content-Type")
    }

    enum class HeaderValue(val string: String) {
        URL_FORM_ENCODED("application/x-www-form-urlencoded"),
        APPLICATION_JSON("application/json"),
        TEXT_PLAIN("text/plain")
    }

    enum class Method(val string: String) {
        POST("POST"),
        GET("GET"),
        PUT("PUT"),
        DELETE("DELETE")
    }
}
