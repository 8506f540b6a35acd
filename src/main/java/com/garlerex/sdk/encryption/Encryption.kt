package com.garlerex.sdk.encryption

import android.annotation.SuppressLint
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.garlerex.sdk.CoreProperties
import com.garlerex.sdk.auth.SecurePreferences
import com.garlerex.sdk.logger.Logger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.crypto.KeyGenerator

/**
 * The object keeps the Context for its whole lifetime. init must run before getPreferences, or
 * reading the lateinit context throws.
 */
@SuppressLint("StaticFieldLeak")
object Encryption {
    private lateinit var context: Context
    private var keyStore: KeyStore? = null

    private var preferences: SecurePreferences? = null
    private val PREF_KEY = CoreProperties.PREF_KEY
    private val KEY_STORE_KEY = CoreProperties.KEY_STORE_KEY
    val DECRYPTION_KEY: String
        get() = "YOUR_DECRYPTION_KEY"

    /**
     * Creates the secure preferences if needed and makes sure the keystore key exists.
     *
     * @param context
     * @param unitTest
     */
    fun init(context: Context, unitTest: Boolean = false) {
        this.context = context

        // Preferences are created only once, so later init calls keep the first instance and
        // ignore a different unitTest flag.
        if (this.preferences == null) {
            try {
                this.preferences = SecurePreferences(
                    context.applicationContext,
                    "UndgesundConnectorPref", PREF_KEY, unitTest
                )
            } catch (e: Exception) {
                // A creation failure is only logged and preferences stay null. getPreferences then
                // retries the creation, and the methods using preferences!! throw until it
                // succeeds.
                Logger.e(Encryption::class.java.simpleName, e) { "Error initializing Encryption" }
            }
        }

        try {
            this.loadKeyStore()

            // The alias persists in the Android Keystore across processes, so the key pair is
            // generated only when it is absent.
            if (!(this.keyStore != null && this.keyStore?.containsAlias(KEY_STORE_KEY) == true)) {
                this.generateSecretKey()
            }
        } catch (e: Exception) {
            Logger.e(Encryption::class.java.simpleName, e) { "Error initializing Encryption" }
        }
    }

    /**
     * Returns the preferance being currently used by Encryption.
     *
     * Can be null if not initialized with SDK.
     *
     * @return SecurePreferences
     */
    val unsafePreferences: SecurePreferences?
        get() {
            return preferences
        }

    /**
     * Returns the preferences, creating them and the keystore key on first use.
     *
     * @return SecurePreferences The preferences in which the encryption keys are saved.
     */
    fun getPreferences(): SecurePreferences {
        if (this.preferences == null) {
            // Unlike init, this path lets exceptions from creation or the keystore propagate to
            // the caller.
            this.preferences = SecurePreferences(
                context.applicationContext,
                "UndgesundConnectorPref", PREF_KEY
            )

            this.loadKeyStore()

            if (!(this.keyStore != null && this.keyStore?.containsAlias(KEY_STORE_KEY) == true)) {
                this.generateSecretKey()
            }

            return this.preferences!!
        }
        return this.preferences!!
    }

    /**
     * Erases the SDK stored information
     *
     * @return boolean indicating successfulness of telling @see SharedPreferences to
     * immediately erase all data.
     */
    fun erase(): Boolean {
        // Only the preferences are cleared; the keystore key pair stays. Returns false when
        // preferences were never created.
        val editor = this.preferences?.edit()
        editor?.clear()
        if (editor != null) {
            return editor.commit()
        }
        return false
    }

    /**
     * Generates two AES keys and saves them in the preferences, so they aren't lost
     * when killing the process. Does nothing if both keys are already stored.
     */
    fun generateEncryptionKeys() {
        // Keys are regenerated unless both are present, so a lone k1 or k2 gets overwritten.
        if (this.preferences!!.contains("k1") && this.preferences!!.contains("k2")) {
            return
        }
        try {
            val keyGenerator = KeyGenerator.getInstance("AES")
            // 256 bits gives 32-byte keys, so getEncryptionKeys later returns 64 bytes.
            keyGenerator.init(256)
            val key1 = keyGenerator.generateKey()
            val key2 = keyGenerator.generateKey()

            val editor = preferences?.edit()
            editor?.putString("k1", Base64.encodeToString(key1.encoded, Base64.DEFAULT))
            editor?.putString("k2", Base64.encodeToString(key2.encoded, Base64.DEFAULT))

            editor?.apply()
        } catch (e: NoSuchAlgorithmException) {
            Logger.w(Encryption::class.java.simpleName, e) { "Error generating EncryptionKeys" }
        }
    }

    /**
     * Generate Encryption Keys for AES
     */
    fun generateCredentialEncryptionKeys() {
        // k3/k4 form a pair separate from k1/k2, and the same both-or-regenerate rule applies.
        if (this.preferences!!.contains("k3") && this.preferences!!.contains("k4")) {
            return
        }
        try {
            val keyGenerator = KeyGenerator.getInstance("AES")
            keyGenerator.init(256)
            val key1 = keyGenerator.generateKey()
            val key2 = keyGenerator.generateKey()

            val editor = this.preferences?.edit()
            editor?.putString("k3", Base64.encodeToString(key1.encoded, Base64.DEFAULT))
            editor?.putString("k4", Base64.encodeToString(key2.encoded, Base64.DEFAULT))

            editor?.apply()
        } catch (e: NoSuchAlgorithmException) {
            Logger.w(Encryption::class.java.simpleName, e) {
                "Error generating CredentialEncryptionKeys"
            }
        }
    }

    /**
     * Returns the 2 encryption keys stored by @see generateEncryptionKeys(),
     * joined into one byte array.
     *
     * @return keyEncodedArray The first key followed by the second key.
     */
    fun getEncryptionKeys(): ByteArray {
        // generateEncryptionKeys must have run first. The result holds k1 in bytes 0–31 and k2 in
        // bytes 32–63.
        val key1 = Base64.decode(this.preferences!!.getString("k1", ""), Base64.DEFAULT)
        val key2 = Base64.decode(this.preferences!!.getString("k2", ""), Base64.DEFAULT)
        return getByteArray(key1, key2)
    }

    /**
     * Returns the 2 encryption keys stored by @see generateCredentialEncryptionKeys(),
     * joined into one byte array.
     *
     * @return keyEncodedArray The first key followed by the second key.
     */
    fun getCredentialEncryptionKeys(): ByteArray {
        val key1: ByteArray = Base64.decode(preferences!!.getString("k3", ""), Base64.DEFAULT)
        val key2: ByteArray = Base64.decode(preferences!!.getString("k4", ""), Base64.DEFAULT)
        return getByteArray(key1, key2)
    }

    /**
     * Returns the given keys joined into one byte array.
     *
     * @param key1 first key
     * @param key2 second key
     * @return byte array holding key1 followed by key2
     */
    internal fun getByteArray(key1: ByteArray?, key2: ByteArray?): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()

        try {
            byteArrayOutputStream.write(key1)
            byteArrayOutputStream.write(key2)
        } catch (e: IOException) {
            Logger.w(Encryption::class.java.simpleName, e) {
                "Error getting credentialEncryptionKeys"
            }
        }

        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Generate a RSA KeyPair for signing.
     * The keys are stored securely in the
     * Android Keystore.
     *
     * @return KeyPair A public-private KeyPair
     */
    internal fun generateSecretKey(): KeyPair {
        // Calling this again replaces the entry stored under KEY_STORE_KEY. The private key stays
        // inside the keystore.
        val keyGen = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore"
        )
        // The key can only sign, with SHA-256 and RSA-PSS; other digests or paddings are rejected.
        val builder =
            KeyGenParameterSpec.Builder(KEY_STORE_KEY, KeyProperties.PURPOSE_SIGN).setDigests(
                KeyProperties.DIGEST_SHA256
            ).setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS)
        keyGen.initialize(builder.build())
        return keyGen.generateKeyPair()
    }

    private fun loadKeyStore() {
        if (this.keyStore == null) {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android Keystore must be loaded with null parameters before containsAlias can be
            // used.
            this.keyStore?.load(null, null)
        }
    }
}
