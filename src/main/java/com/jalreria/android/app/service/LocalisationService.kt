/*
 * Loads and saves the app's localisation strings as JSON, either from the remote API or from one
 * local file that is filled from a bundled asset when it is missing. getLocal reads the file; if
 * the file is absent it calls copyClosestBundled. That method maps the device locale to the
 * nearest bundled locale, copies that asset into the file and reads it back. setLocal overwrites
 * the file, for example with a result from getRemote. Failures yield null, except in setLocal,
 * which lets IOException propagate.
 */
package com.jalreria.android.app.service

import android.content.Context
import com.google.gson.JsonObject
import com.jalreria.android.app.network.api.LocalisationApi
import com.jalreria.android.app.utils.Region
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LocalisationService @Inject constructor(
    private val context: Context,
    private val localisationApi: LocalisationApi,
) {
    val defaultLocale: Locale = Region.default(context).locale

    /**
     * Any exception, network or parsing, is logged and turned into null, so callers cannot tell
     * the causes apart.
     */
    suspend fun getRemote(locale: Locale): JsonObject? = try {
        localisationApi.getLocalisation(locale.toString())
    } catch (e: Exception) {
        Timber.e(e, "Failed to get remote Localisation")
        null
    }

    fun getLocal(): JsonObject? {
        // Seeding uses the first configured system locale, not defaultLocale.
        val locale = context.resources.configuration.locales.get(0)
        return try {
            FileAccessHelper.readJson(context, FILENAME)
        } catch (e: FileNotFoundException) {
            Timber.tag("LocaleFile").d("calling copy closest bundled")
            copyClosestBundled(locale)
        } catch (e: Exception) {
            Timber.e(e, "Failed to load local Localisation from $FILENAME")
            null
        }
    }

    @Throws(IOException::class)
    fun setLocal(localisation: JsonObject) {
        Timber.tag("LocaleFile").d("saving locale to file")
        FileAccessHelper.writeJson(context, FILENAME, localisation)
    }

    fun copyClosestBundled(locale: Locale): JsonObject? {
        val bundledLocale = closestBundledLocale(locale)
        return try {
            // The asset name comes from Locale.toString, e.g. Locale("fr", "CA") gives
            // "fr_CA.json".
            FileAccessHelper.copyAsset(context, "$bundledLocale.json", FILENAME)
            FileAccessHelper.readJson(context, FILENAME)
        } catch (e: Exception) {
            Timber.w(e, "Failed to copy and retrieve bundled localisation; $bundledLocale")
            null
        }
    }

    // Exact bundled match first, then a bundled locale of the same language, else en_AU.
    private fun closestBundledLocale(locale: Locale): Locale {
        val bundledLocales = arrayOf("de_CH", "de_DE", "en_AU", "en_CA", "en_GB", "en_IE", "en_NZ", "en_US", "en_ZA", "es_ES", "fr_CA", "fr_CH", "fr_FR")
        // Example: fr_CA matches exactly; de_AT has no exact match but language "de" gives de_DE;
        // ja_JP matches neither and falls through to en_AU.
        parseLocale(bundledLocales.firstOrNull { it == locale.toString() })?.let { return it }

        val bundledLanguages = arrayOf("de_DE", "en_AU", "es_ES", "fr_FR")
        parseLocale(bundledLanguages.firstOrNull { it.substringBefore('_') == locale.language })?.let { return it }

        return Locale("en", "AU")
    }

    private companion object {
        /**
         * Shared by reading, writing and seeding, so all three act on the same file.
         */
        const val FILENAME = "jalreria_localisation.json"

        /**
         * Expects "language_country"; every caller passes a string from the arrays above or null,
         * so it[1] always exists.
         */
        fun parseLocale(str: String?): Locale? = str?.split('_')?.let { Locale(it[0], it[1]) }
    }
}
