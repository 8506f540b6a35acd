package com.garlerex.sdk.network

import com.garlerex.sdk.extension.encrypt

/**
 * After construction, content and type may differ from the arguments, because init replaces both
 * when encryption succeeds.
 */
data class Payload(
    var content: String,
    var type: Http.HeaderValue,
    val key: String,
    val shouldEncrypt: Boolean = true
) {
    init {
        if (shouldEncrypt) {
            // Only switch to plain text when encryption produced a result
            this.content.encrypt(key)?.let {
                this.content = it
                this.type = Http.HeaderValue.TEXT_PLAIN
            }
        }
    }
}
