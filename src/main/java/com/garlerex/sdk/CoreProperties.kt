/*
 * Decodes the values held in Properties on each read: every getter except VERSION_HEADER passes
 * its stored string through decrypt with Encryption.DECRYPTION_KEY and asserts a non-null result.
 * Nothing is cached, and a null decode throws NullPointerException where the property is read.
 */
package com.garlerex.sdk

import com.garlerex.sdk.encryption.Encryption
import com.garlerex.sdk.extension.decrypt
import com.garlerex.sdk.util.Properties

/**
 * Exposed parameters for the internal garlerex api. App developers should NOT use this class.  */
object CoreProperties {

    /**
     * Returned as stored, without decryption.
     */
    val VERSION_HEADER: String
        get() = Properties.VERSION_HEADER

    /**
     * Recomputed on each access, so repeated reads repeat the decryption.
     */
    val API_BASE_URL: String
        get() = Properties.API_BASE_URL.decrypt(Encryption.DECRYPTION_KEY)!!

    val API_USER: String
        get() = Properties.API_USER.decrypt(Encryption.DECRYPTION_KEY)!!

    /**
     * Reads Properties.API_PASS, whose name differs from this property's.
     */
    val API_PWD: String
        get() = Properties.API_PASS.decrypt(Encryption.DECRYPTION_KEY)!!

    val V5_ENCRYPTION_KEY: String
        get() = Properties.V5_ENCRYPTION_KEY.decrypt(Encryption.DECRYPTION_KEY)!!

    val TSA_ENCRYPTION_KEY: String
        get() = Properties.TSA_ENCRYPTION_KEY.decrypt(Encryption.DECRYPTION_KEY)!!

    val CRED_ENCRYPTION_KEY: String
        get() = Properties.CRED_ENCRYPTION_KEY.decrypt(Encryption.DECRYPTION_KEY)!!

    val PREF_KEY: String
        get() = Properties.PREF_KEY.decrypt(Encryption.DECRYPTION_KEY)!!

    /**
     * Reads Properties.KEYSTORE_KEY, whose name differs from this property's.
     */
    val KEY_STORE_KEY: String
        get() = Properties.KEYSTORE_KEY.decrypt(Encryption.DECRYPTION_KEY)!!
}
