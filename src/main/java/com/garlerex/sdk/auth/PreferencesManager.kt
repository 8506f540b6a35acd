/*
 * Keeps one process-wide set of encrypted preferences that Encryption owns, and offers typed put
 * and get calls over it. init must run before the other calls: it starts Encryption, generates
 * both key sets and keeps the cipher keys in memory. put and get choose the preference type from
 * the runtime type of the value, so a key has to be read back with a default of the type it was
 * stored with.
 */
package com.garlerex.sdk.auth

import android.content.Context
import com.garlerex.sdk.encryption.Encryption
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import java.util.Date

/**
 * Stores application data.
 * */
internal object PreferencesManager {
    const val PREF_NAME = "UndgesundConnectorPref"
    /**
     * Set only by a successful init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cipherPassKeys: ByteArray

    /**
     * The order matters: Encryption is initialized, keys are generated, and only then read back.
     */
    fun init(context: Context, unitTest: Boolean = false) {
        try {
            Encryption.init(
                context,
                unitTest
            )
            Encryption.generateEncryptionKeys()
            Encryption.generateCredentialEncryptionKeys()
            cipherPassKeys = Encryption.getEncryptionKeys()
        } catch (e: Throwable) {
            Logger.e(
                PreferencesManager::class.java.simpleName,
                e,
                { "Error initializing PreferencesManager" })
        }
    }

    fun getCipherPassKeys(): ByteArray {
        return cipherPassKeys
    }

    /**
     * True while Encryption has no preferences object, for example after init failed or before it
     * ran.
     */
    fun isUnstable() = Encryption.unsafePreferences == null

    fun initIfUnstable(context: Context) {
        if (isUnstable()) {
            init(context)
        }
    }

    /**
     * Each branch does its own synchronous commit, and its success is returned.
     */
    fun <T : Any> put(key: String, value: T): Boolean {
        val result = when (value) {
            is Boolean -> Encryption.getPreferences().edit().putBoolean(key, value).commit()
            is Long -> Encryption.getPreferences().edit().putLong(key, value).commit()
            is Float -> Encryption.getPreferences().edit().putFloat(key, value).commit()
            is Int -> Encryption.getPreferences().edit().putInt(key, value).commit()
            is Date -> Encryption.getPreferences().edit().putLong(key, value.time).commit()
            is String -> Encryption.getPreferences().edit().putString(key, value).commit()

            else -> {
                // Types with no branch, such as Double, are stored as their toString text.
                Encryption.getPreferences().edit().putString(key, value.toString()).commit()
            }
        }

        Logger.v(TAG) { "Put $key." }
        return result
    }

    fun clear(key: String) = Encryption.getPreferences().edit().remove(key).commit()

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: String, defaultValue: T): T {
        var value: Any?
        try {
            value = when (defaultValue) {
                is Boolean -> Encryption.getPreferences().getBoolean(key, defaultValue)
                is Long -> Encryption.getPreferences().getLong(key, defaultValue)
                is Float -> Encryption.getPreferences().getFloat(key, defaultValue)
                is Int -> Encryption.getPreferences().getInt(key, defaultValue)
                is Date -> Date(Encryption.getPreferences().getLong(key, defaultValue.time))
                is String -> Encryption.getPreferences().getString(key, defaultValue)!!
                else -> Encryption.getPreferences().getString(key, defaultValue.toString())!!
            }
        } catch (e: Exception) {
            // A read that fails, such as a stored type that does not match the default, is logged
            // and the default is returned.
            Logger.e(TAG, e)
            value = defaultValue
        }
        Logger.v(TAG) { "Get $key." }
        return value as T
    }
}
