/*
 * Region wraps a Locale, and its companion holds a fixed set of regions and picks a default from
 * the device's first preferred locale. The default is found by country, then by language, then
 * falls back to australia, and the order of availableRegions settles ties.
 */
package com.jalreria.android.app.utils

import android.content.Context
import java.util.Locale

class Region(val locale: Locale) {

    companion object {

        /**
         * Only the country is compared first, so "de_CH" gives frenchSwitzerland and "fr_CA" gives
         * canada because those come earlier in the list. With no country match, "de_AT" gives
         * germany by language, and "xx_YY" gives australia.
         */
        fun default(context: Context): Region {
            val preferredLocale = getPreferredLocale(context)
            val region = fromLocale(preferredLocale) ?: fromLanguage(preferredLocale.language) ?: australia
            return region
        }

        private fun getPreferredLocale(context: Context): Locale {
            // Takes the first entry of the configuration's LocaleList, which holds the user's top
            // preference.
            val preferredLocale: Locale = context.resources.configuration.locales.let { it[0] }
            return preferredLocale
        }

        private fun fromLocale(locale: Locale): Region? {
            return availableRegions.find { locale.country == it.locale.country }
        }

        private fun fromLanguage(language: String): Region? {
            return availableRegions.find { language == it.locale.language }
        }

        /**
         * These instances are public, so callers can refer to a fixed region directly. australia
         * also serves as the fallback in default.
         */
        val australia = Region(Locale("en", "AU"))
        val canada = Region(Locale.CANADA)
        val frenchCanada = Region(Locale.CANADA_FRENCH)
        val ireland = Region(Locale("en", "IE"))
        val newZealand = Region(Locale("en", "NZ"))
        val unitedStates = Region(Locale("en", "US"))
        val unitedKingdom = Region(Locale("en", "GB"))
        val france = Region(Locale("fr", "FR"))
        val germany = Region(Locale("de", "DE"))
        val spain = Region(Locale("es", "ES"))
        val frenchSwitzerland = Region(Locale("fr", "CH"))
        val germanSwitzerland = Region(Locale("de", "CH"))
        val southAfrica = Region(Locale("en", "ZA"))
        /**
         * The order here decides which region wins when several share a country or language. For
         * example, australia is the first with language "en".
         */
        private val availableRegions: Array<Region> = arrayOf(
            australia,
            canada,
            ireland,
            newZealand,
            unitedStates,
            unitedKingdom,
            france,
            germany,
            spain,
            frenchCanada,
            frenchSwitzerland,
            germanSwitzerland,
            southAfrica
        )
    }

}
