package com.jalreria.android.app.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Puts the member's language on the context's resources, so the chat screens' own strings follow
 * the member's locale rather than the device's.
 */
object ChatLocaleHelper {
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
