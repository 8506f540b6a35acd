/*
 * Both key getters always throw an Exception in this build flavor, so any caller must handle the
 * failure instead of receiving a key.
 */
package com.garlerex.sdk.bridge

internal object EncryptionBridge {

    @Throws(Exception::class)
    fun getTsaEncryptionKey(): String {
        throw Exception("this method is not available in this build flavor")
    }

    @Throws(Exception::class)
    fun getDecryptionKey(): String {
        throw Exception("this method is not available in this build flavor")
    }
}
