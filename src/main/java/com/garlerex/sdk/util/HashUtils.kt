/*
 * Hashes a string with the named MessageDigest algorithm and returns the digest as upper-case hex,
 * two characters per byte; the three public functions differ only in the algorithm name.
 */
package com.garlerex.sdk.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {

    @Throws(NoSuchAlgorithmException::class)
    fun sha512(input: String) = hashString("SHA-512", input)

    @Throws(NoSuchAlgorithmException::class)
    fun sha256(input: String) = hashString("SHA-256", input)

    @Throws(NoSuchAlgorithmException::class)
    fun sha1(input: String) = hashString("SHA-1", input)

    @Throws(NoSuchAlgorithmException::class)
    private fun hashString(type: String, input: String): String {
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val i = it.toInt()
            // Masking with 0x0f after the shift makes negative bytes index correctly: byte -1
            // gives i = -1, and both nibbles map to 'F'.
            result.append("0123456789ABCDEF"[i shr 4 and 0x0f])
            result.append("0123456789ABCDEF"[i and 0x0f])
        }
        return result.toString()
    }

}
