/*
 * Encrypts and decrypts strings with one AES key derived in the constructor. encrypt puts a fresh
 * IV in front of the cipher text and Base64-encodes both. decrypt splits that IV back off the
 * first 16 bytes, so it reads the output of encrypt made with the same key string.
 */
package com.garlerex.sdk.encryption

import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES (CBC, PKCS#5 padding) with a key derived from [key] by SHA-256. Output is Base64 of a random
 * 16-byte IV followed by the cipher text.
 */
internal class AESCrypter(key: String) {

    /**
     * Hashing yields 32 bytes for a key string of any length, so the key is always AES-256.
     */
    private val secretKey = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray(StandardCharsets.UTF_8)), "AES"
    )

    @Throws(GeneralSecurityException::class)
    fun encrypt(value: String): String {
        // A new random IV on each call makes equal plaintexts encrypt to different output.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        // A 5-byte value pads to 16 bytes, so the 16-byte IV plus 16 bytes of cipher text gives 32
        // bytes, which become 44 Base64 characters.
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(value.toByteArray(StandardCharsets.UTF_8)))
    }

    @Throws(GeneralSecurityException::class)
    fun decrypt(value: String): String? {
        val bytes = try {
            Base64.getDecoder().decode(value)
        } catch (e: IllegalArgumentException) {
            // Bad Base64 is rethrown as GeneralSecurityException, so callers catch a single
            // exception type.
            throw GeneralSecurityException(e)
        }
        // At least one byte must follow the IV, because a block of cipher text is needed.
        if (bytes.size <= IV_SIZE) throw GeneralSecurityException("Cipher text too short")
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), StandardCharsets.UTF_8)
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val IV_SIZE = 16
    }
}
