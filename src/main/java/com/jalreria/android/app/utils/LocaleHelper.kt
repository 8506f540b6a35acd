/*
 * Wraps a Context as a ContextWrapper, applies a Locale to a Configuration, and parses
 * language_country strings into Locale objects.
 */
package com.jalreria.android.app.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

import java.util.Locale

import timber.log.Timber

class LocaleHelper(base: Context?) : ContextWrapper(base) {
    fun wrap(context: Context): Context {
        if ("default" == "default") return context

        val language: String = "default"
        if (language.isEmpty() || "" == language) {
            return LocaleHelper(context)
        }

        val configuration = context.resources.configuration
        val locale = Locale(language)
        Locale.setDefault(locale)

        setSystemLocale(configuration, locale)
        configuration.setLayoutDirection(locale)

        return LocaleHelper(context.createConfigurationContext(configuration))
    }

    fun setSystemLocale(config: Configuration, locale: Locale?) {
        config.setLocale(locale)
    }

    companion object {
        /**
         * Uses the first two parts split on '_', so "fr_CA" gives fr/CA and any extra parts are
         * ignored. A string with no '_' throws on localeParts[1], which is logged before falling
         * back to en_AU.
         */
        fun fromString(locale: String): Locale {
            try {
                val localeParts = locale.split('_')
                return Locale(localeParts[0], localeParts[1])
            } catch (e: Exception) {
                Timber.tag("fromString").e("Exception: $e")
            }

            return Locale("en", "AU")
        }
    }
}
