package com.garlerex.sdk.extension

import com.garlerex.sdk.encryption.AESCrypter
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.security.GeneralSecurityException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Decrypts a [String] with a given key
 * @param withKey the AES key
 */
fun String.decrypt(withKey: String): String? {
    // Crypto failures are logged and turned into null rather than thrown, so callers must handle a
    // null result.
    try {
        return AESCrypter(withKey).decrypt(this)
    } catch (e: GeneralSecurityException) {
        Logger.d(TAG, e) { e.toString() }
        return null
    }
}

/**
 * Encrypts a [String] with a given key
 * @param withKey the AES key
 */
fun String.encrypt(withKey: String): String? {
    try {
        return AESCrypter(withKey).encrypt(this)
    } catch (e: GeneralSecurityException) {
        Logger.d(TAG, e) { e.toString() }
        return null
    }
}

/**
 * Returns a map of query parameters from a complete URL as [String]
 */
fun String.getQueryParams(): Map<String, String>? {
    try {
        val queryParams: MutableMap<String, String> = HashMap()
        // Input without a '?' yields an empty map, not null.
        val urlParts = this.split("\\?".toRegex()).toTypedArray()
        if (urlParts.size > 1) {
            val query = urlParts[1]
            for (param in query.split("&".toRegex()).toTypedArray()) {
                // A parameter without '=' maps to an empty string, so "a&b=1" gives a="" and
                // b="1".
                val pair = param.split("=".toRegex(), 2).toTypedArray()
                val key = URLDecoder.decode(pair[0], "UTF-8")
                var value = ""
                if (pair.size > 1) {
                    value = URLDecoder.decode(pair[1], "UTF-8")
                }
                // A repeated key keeps its last value, so "a=1&a=2" gives a="2".
                queryParams[key] = value
            }
        }
        return queryParams
    } catch (ex: UnsupportedEncodingException) {
        Logger.w(TAG, ex) { "getQueryParams error " }
    } catch (ex: IllegalArgumentException) {
        Logger.w(TAG, ex) { "getQueryParams error " }
    }
    // Null is returned when UTF-8 decoding is reported as unsupported or a percent escape is malformed.
    return null
}

/**
 * Parses a date represented by a [String] with the given [format]
 */
fun String.date(format: String, timeZone: TimeZone = TimeZone.getDefault()): Date? {
    try {
        // A fixed German locale makes month and day names in the pattern parse the same on every
        // device.
        val sdf = SimpleDateFormat(format, Locale.GERMANY)
        // The zone applies to input that carries no zone of its own.
        sdf.timeZone = timeZone
        return sdf.parse(this)
    } catch (e: ParseException) {
        Logger.e(TAG, e) { e.toString() }
        return null
    }
}
