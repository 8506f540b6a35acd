package com.jalreria.android.app.ui.settings

import android.net.Uri
import androidx.core.net.toUri
import timber.log.Timber

object UTMAppender {

    /**
     * Order matters because only the first match is used: "about/contact" comes before "/about" so
     * ".../about/contact" gets contact_and_support, not about_us.
     */
    private val keywordToUTMMap = listOf(
        "workplace-fundraising" to UTMIds.WORKPLACE_FUNDRAISING,
        "fundraising-resources" to UTMIds.FUNDRAISING_RESOURCES,
        "about/contact" to UTMIds.CONTACT_SUPPORT,
        "/about" to UTMIds.ABOUT_US,
        "donate" to UTMIds.DONATE_JALRERIA,
        "leaderboards" to  UTMIds.LEADERBOARDS,
        "terms" to UTMIds.TERMS_CONDITIONS,
        "privacy" to  UTMIds.PRIVACY_URL
    )

    /**
     * appendQueryParameter adds rather than replaces, so calling this on a URL that already has
     * UTM tags repeats them.
     */
    private fun appendUTMParameters(urlString: String, utmId: UTMIds): String {
        return try {
            val uri = urlString.toUri()
            val builder = uri.buildUpon()

            // Add UTM parameters
            builder.appendQueryParameter("utm_source", "app_android")
            builder.appendQueryParameter("utm_medium", "more-more")
            builder.appendQueryParameter("utm_campaign", "jalreria")
            builder.appendQueryParameter("utm_content", utmId.value)

            // Build the URL with added UTM parameters
            builder.build().toString()
        } catch (e: Exception) {
            // If there's an exception, log it and return the original URL
            Timber.tag("appendUTMParameters").e(e)
            urlString
        }
    }

    fun addUTMParametersToUrlIfNeeded(urlString: String): String {
        var updatedUrlString = urlString

        // Only the first matching keyword is applied
        for ((keyword, utmId) in keywordToUTMMap) {
            // Plain substring match anywhere in the URL, including host and query; a URL with no
            // match is returned unchanged.
            if (updatedUrlString.contains(keyword)) {
                updatedUrlString = appendUTMParameters(updatedUrlString, utmId)
                break
            }
        }

        return updatedUrlString
    }

    /**
     * Declared inside the object, so callers need UTMAppender in scope to use it.
     */
    fun Uri.appendMiniMoSpaceDonateUTMParameters(): Uri {
        return try {
            val builder = this.buildUpon()

            // Add UTM parameters
            builder.appendQueryParameter("utm_source", "app_android")
            builder.appendQueryParameter("utm_medium", "mini_mo_space")
            builder.appendQueryParameter("utm_campaign", "jalreria")
            builder.appendQueryParameter("utm_content", "donate_to_jalreria")

            // Build the URL with added UTM parameters
            builder.build()
        } catch (e: Exception) {
            // If there's an exception, log it and return the original URI
            Timber.tag("appendUTMParameters").e(e)
            this
        }
    }
}
