/*
 * Keeps one user's credentials in encrypted preferences, packed into a single encrypted string of
 * three colon-separated fields, along with a save timestamp and a hash of the user's identifying
 * values. The constructor sets up PreferencesManager and Encryption first, then takes the
 * preference object and the key under which credentials are stored. Every getter decrypts the
 * stored string again and slices one field out of it. The timestamp gives the cache a fixed
 * lifetime, and the hash lets a caller check whether later sign-in values are the same as the
 * saved ones.
 */
package com.garlerex.sdk.auth

import android.content.Context
import com.garlerex.sdk.CoreProperties
import com.garlerex.sdk.encryption.Encryption
import com.garlerex.sdk.exception.NoCredentialsException
import com.garlerex.sdk.extension.decrypt
import com.garlerex.sdk.extension.encrypt
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.util.SecurityUtils
import java.time.Instant

/**
 * Responsible for keeping user data across user sessions. The methods defined in this class
 * are meant to perform simple persist transactions, no data operation or validation should
 * be performed here.
 * @param context [Context]
 */
internal class KeychainAssistant(context: Context, unitTest: Boolean = false) {
   companion object {
       private const val END_USER_ID_CACHE_TIMESTAMP = "END_USER_ID_CACHE_TIMESTAMP"
       private const val USER_CREDS_HASH = "USER_CREDS_HASH"
       private const val COLON_DELIMITER = ":"

       // End user id cache TTL in milliseconds
       private const val END_USER_ID_CACHE_TTL: Long = 86400000
   }

    /**
     * Reads and decrypts the stored string again on every access, and is null when nothing is
     * saved; the getter is synchronized, so concurrent reads run one at a time.
     */
    @get:Synchronized
    private val credentials: String?
        get() = pref.getString(key, null)?.decrypt(CoreProperties.CRED_ENCRYPTION_KEY)

    private lateinit var pref: SecurePreferences
    private lateinit var key: String

    /**
     * Resolved once, on first use: true only when the Espresso class can be loaded.
     */
    private val isUnitTesting: Boolean by lazy {
        try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * PreferencesManager.init must run first, because it initializes Encryption and generates the
     * keys that the next two calls read.
     */
    init {
        secure {
            PreferencesManager.init(context, unitTest)
            pref = Encryption.getPreferences()
            key = String(Encryption.getCredentialEncryptionKeys(), Charsets.UTF_8)
        }
    }

    /**
     * The four values are concatenated with no separator, and a null language adds nothing.
     */
    internal fun buildUserCredentialsHash(partnerUserId: String, appId: String, appSecret: String, language: String?): Int {
        return StringBuilder()
            .append(partnerUserId)
            .append(appId)
            .append(appSecret)
            .append(language ?: "")
            .toString().hashCode()
    }


    /**
     * After erasing, the preference object is fetched again so that later calls use what
     * Encryption now returns.
     */
    fun reset() {
        secure {
            if (Encryption.erase()) {
                Logger.d(TAG) { "Secure preferences cleared up." }
            } else {
                Logger.d(TAG) { "Unable to clear secure preferences." }
            }

            pref = Encryption.getPreferences()
        }
    }

    /**
     * Credentials and timestamp go in one synchronous commit, and its result is returned.
     */
    fun save(accessToken: String, appId: String, appSecret: String): Boolean {
        return pref.edit().apply {
            putString(key, "$accessToken$COLON_DELIMITER$appId$COLON_DELIMITER$appSecret".encrypt(CoreProperties.CRED_ENCRYPTION_KEY))
            putLong(END_USER_ID_CACHE_TIMESTAMP, Instant.now().toEpochMilli())
        }.commit()
    }

    /**
     * Removes the credentials, timestamp and hash together, so afterwards hasEndUserIdExpired is
     * true and the getters throw NoCredentialsException.
     */
    fun clearEndUserIdCache(): Boolean {
        return pref.edit()
            .remove(key)
            .remove(END_USER_ID_CACHE_TIMESTAMP)
            .remove(USER_CREDS_HASH)
            .commit()
    }

    fun hasEndUserIdExpired(): Boolean {
        val timestamp = getEndUserIdCacheTimestamp() ?: return true
        // For example, a save made 25 hours ago gives 90,000,000 ms elapsed, which is at least the
        // TTL, so the result is true.
        return (Instant.now().toEpochMilli() - timestamp) >= END_USER_ID_CACHE_TTL
    }

    fun saveUserCredentialsHash(partnerUserId: String, appId: String, appSecret: String, language: String?): Boolean {
        val hash = buildUserCredentialsHash(partnerUserId, appId, appSecret, language)
        // a zero hash is treated as invalid (e.g. all credentials are empty strings),
        // so it is not stored
        if (hash == 0) return false

        return pref.edit().putInt(USER_CREDS_HASH, hash).commit()
    }

    /**
     * Returns 0 when no hash is stored.
     */
    internal fun getUserCredentialsHash(): Int = pref.getInt(USER_CREDS_HASH, 0)

    fun doCredentialsMatch(partnerUserId: String, appId: String, appSecret: String, language: String?): Boolean {
        val hash = getUserCredentialsHash()
        // 0 means no hash was stored, so nothing can match.
        if (hash == 0) return false

        return hash == buildUserCredentialsHash(partnerUserId, appId, appSecret, language)
    }

    fun getCipherPassKeys() = String(PreferencesManager.getCipherPassKeys(), Charsets.UTF_8)

    fun getEndUserId(): String {
        // Returns the first field, the one save wrote as the access token.
        return credentials?.substringBefore(COLON_DELIMITER) ?: throw NoCredentialsException()
    }

    fun hasAccessToken(): Boolean {
        // substringBefore never returns null, so this is true whenever any credentials are stored.
        return credentials?.substringBefore(COLON_DELIMITER) != null
    }

    fun getAppId(): String {
        // For "tok:app:sec", this takes the text after the first colon, "app:sec", and then the
        // part before the next colon, "app".
        return credentials?.substringAfter(COLON_DELIMITER)?.substringBefore(COLON_DELIMITER) ?: throw NoCredentialsException()
    }

    fun getAppSecret(): String {
        val appSecretStrings = credentials ?: throw NoCredentialsException()
        // For "tok:app:sec&true", the text after the last colon is "sec&true", and cutting at "&"
        // gives "sec".
        if (appSecretStrings.contains("&false") || appSecretStrings.contains("&true")) {
            return appSecretStrings.substringAfterLast(COLON_DELIMITER).substringBefore("&")
        } else {
            return appSecretStrings.substringAfterLast(COLON_DELIMITER)
        }
    }

    private fun getEndUserIdCacheTimestamp(): Long? {
        // A stored 0 is treated as no timestamp.
        return pref.getLong(END_USER_ID_CACHE_TIMESTAMP, 0).takeIf { it != 0L }
    }

    /**
     * Runs the block only when the device is not reported rooted, when it is rooted but Espresso
     * is present, or when the root check throws.
     */
    private fun secure(completion: () -> Unit) {
        try {
            if (SecurityUtils.isDeviceRooted()) {
                if (isUnitTesting) {
                    completion()
                } else {
                    Logger.e(TAG) { "SECURITY::Device is rooted" }
                }
            } else {
                completion()
            }
        } catch (e: Exception) {
            Logger.e(TAG, e, { "SECURITY::Unable to verify if device is rooted. reason:" })
            completion()
        }
    }
}
