package com.garlerex.sdk.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.garlerex.sdk.event.GarlerexEvent
import com.garlerex.sdk.event.GarlerexEventBus
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A wrapper for EncryptedSharedPreferences with the option to attempt a recovery if access issues
 * occur, e.g. because of corrupt keyStore.
 */
class SecurePreferences(
    context: Context,
    prefName: String,
    prefKey: String,
    unitTest: Boolean = false,
) {

    /**
     * Runs the event emission off the caller's thread; the SupervisorJob keeps one failed launch
     * from cancelling the scope, and nothing waits for the emission to finish.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val sharedPreferences by lazy {
        val preferences = try {
            getSharedPreferences(context, prefKey, prefName)
        } catch (e: Exception) {
            // Only keystore or I/O failures lead to cleaning and a revoked-token event. Any other
            // exception is logged, and the store is opened again without cleaning.
            if (e is GeneralSecurityException || e is IOException) {
                Logger.w(TAG + KEYSTORE_ISSUE) { e.message }
                scope.launch { GarlerexEventBus.emitEvent(GarlerexEvent.ACCESS_TOKEN_REVOKED) }
                Logger.d(TAG + KEYSTORE_ISSUE) { "Recreating master key and preferences." }
                // Wipes the key and the stored files first, so the retry below creates a new
                // master key and an empty store instead of failing on the old ones.
                clean(prefKey, context, prefName)
            } else {
                Logger.e(TAG + KEYSTORE_ISSUE, e)
            }
            getSharedPreferences(context, prefKey, prefName)
        }
        // Try once to recover the content of the previous preferences.
        if (!preferences.getBoolean(ATTEMPTED_RECOVERY, false)) {
            attemptRecovery(preferences, context, prefKey, prefName)
        }
        preferences
    }

    @VisibleForTesting
    val initializationFlagFile by lazy {
        // Unit tests use filesDir. Otherwise noBackupFilesDir is used, so the marker is not
        // brought back by a backup restore together with the data.
        if (unitTest) {
            File(context.filesDir, "garlerex_EncryptedSharedPreferences_$prefName")
        } else {
            File(context.noBackupFilesDir, "garlerex_EncryptedSharedPreferences_$prefName")
        }
    }

    /**
     * Synchronized on this instance, so creating the marker and the store cannot interleave with
     * recovery or cleaning.
     */
    @Synchronized
    private fun getSharedPreferences(
        context: Context,
        prefKey: String,
        prefName: String,
    ): SharedPreferences {
        // The marker's existence is read before it is created. A true value means a store was
        // already opened in this install, and the first-time log message is skipped.
        val isPreInitialized = initializationFlagFile.exists().also {
            if (!it) {
                initializationFlagFile.createNewFile()
            }
        }

        // The keystore alias is prefKey. This is the entry that clean deletes.
        val masterKey = MasterKey.Builder(context, prefKey)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            prefName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        ).also {
            if (!isPreInitialized) {
                val postInitMessage = """
                Successfully initialized EncryptedSharedPreferences for scope $prefName.
                *****************************************************************************************************
                * NOTE: You can safely ignore the FileNotFoundException log message from AndroidKeysetManager.
                * This is expected when creating a new EncryptedSharedPreferences instance and can be safely ignored.
                *****************************************************************************************************
                """.trimIndent()
                Logger.i(TAG) { postInitMessage }
            }
        }
    }

    /**
     * A silly recovery attempt
     */
    @Synchronized
    private fun attemptRecovery(
        newPreferences: SharedPreferences,
        context: Context,
        prefKey: String,
        prefName: String,
    ) {
        try {
            // This overload takes two strings before the context. prefKey and prefName are passed
            // in that order.
            val previousPreference = EncryptedSharedPreferences.create(
                prefKey,
                prefName,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
            newPreferences.edit().let {
                // Copies each entry from the old store into the new store's editor. A value of any
                // type other than the four checked here goes through the String cast; for a string
                // set, that cast throws, the catch logs it, and the editor is never applied.
                previousPreference.all.map { (key, value) ->
                    when (value) {
                        is Boolean -> it.putBoolean(key, value)
                        is Int -> it.putInt(key, value)
                        is Float -> it.putFloat(key, value)
                        is Long -> it.putLong(key, value)
                        else -> it.putString(key, value as String)
                    }
                }
                // The flag is written only on success, in the same batch as the copied values.
                // After any failure, a later instance tries again.
                it.putBoolean(ATTEMPTED_RECOVERY, true)
                // apply writes asynchronously, so the copied values may reach disk after the
                // getters already return them from memory.
                it.apply()
            }
        } catch (e: Exception) {
            // Recovery failures are swallowed, so the newly created store is still returned.
            Logger.e(TAG, e) { "Failed attempting recovery!" }
        }
    }

    @Synchronized
    private fun clean(
        prefKey: String,
        context: Context,
        prefName: String,
    ) {
        try {
            // load(null) must come before deleteEntry, because a KeyStore cannot be used until it
            // is loaded.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                deleteEntry(prefKey)
            }
            Logger.d(TAG + KEYSTORE_ISSUE) { "Keystore entry deleted." }
            // Clears the plain XML file that has the same name as the encrypted store.
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
            Logger.d(TAG + KEYSTORE_ISSUE) { "SharedPreferences entries deleted." }
            // filesDir's parent is the app's data directory, which holds shared_prefs.
            context.filesDir.parent?.also { parent ->
                val sharedPreferencesDirectory = "$parent/shared_prefs/"
                File(sharedPreferencesDirectory).listFiles()?.forEach {
                    // Uses a substring match, so any file whose name contains prefName or prefKey
                    // is deleted. The marker is deleted too, so the next creation logs the
                    // first-time message again.
                    if (it.name.contains(prefName) || it.name.contains(prefKey)) {
                        val status = it.delete()
                        initializationFlagFile.delete()
                        Logger.d(TAG + KEYSTORE_ISSUE) { "Deleted ${it.name}: $status" }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, e) { "Failed cleaning!" }
        }
    }

    /**
     * The returned editor writes values encrypted. Writes become visible only after apply or
     * commit.
     */
    fun edit(): SharedPreferences.Editor = sharedPreferences.edit()

    fun contains(key: String) = sharedPreferences.contains(key)

    fun getString(key: String, defValue: String?) = sharedPreferences.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean) = sharedPreferences.getBoolean(key, defValue)

    fun getLong(key: String, defValue: Long) = sharedPreferences.getLong(key, defValue)

    fun getInt(key: String, defValue: Int) = sharedPreferences.getInt(key, defValue)

    fun getFloat(key: String, defValue: Float) = sharedPreferences.getFloat(key, defValue)

    companion object {
        /**
         * To be used within intentional logs related to Keystore issues.
         */
        private const val KEYSTORE_ISSUE = "_Keystore_Corruption"

        // The key is stored inside the encrypted store itself. It is separate from the data keys,
        // which are copied one by one.
        private val ATTEMPTED_RECOVERY = "attempted_recovery_5.0.2"
    }
}
