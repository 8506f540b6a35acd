/*
 * Turns URL strings into android Uri objects and decorates share links with query parameters. Each
 * public method maps null input to Uri.EMPTY and keeps no shared state. The share builders chain
 * private Uri.Builder helpers. If building throws, they log the error and return the input uri
 * undecorated.
 */
package com.jalreria.android.app.utils

import android.net.Uri
import timber.log.Timber

/**
 * Validate and transform URL as required
 *
 */
object UriHelper {

    /**
     * Ensure the given url string is a secure URL
     *
     * @param urlString     unverified url String
     * @return parsed URI
     */
    fun parseSecureUrl(urlString: String?): Uri = when {
        urlString == null -> {
            Uri.EMPTY
        }
        urlString.startsWith("http://") -> {
            val secure = "https://${urlString.substring(7)}"
            // The catch returns Uri.EMPTY, so callers never get null.
            try {
                Uri.parse(secure)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse URL; \"$secure\"")
                Uri.EMPTY
            }
        }
        else -> {
            try {
                Uri.parse(urlString)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse URL; \"$urlString\"")
                Uri.EMPTY
            }
        }
    }

    fun parseExternalUrl(uriString: String?): Uri = when {
        uriString == null -> {
            Uri.EMPTY
        }
        else -> {
            // The scheme is replaced with https whatever it was. layout and once are appended
            // after any existing query; appendQueryParameter adds rather than replaces, so a
            // repeated key appears twice.
            Uri.parse(uriString).buildUpon().scheme("https")
                .appendQueryParameter("layout", "embed").appendQueryParameter("once", "true")
                .build()
        }
    }

    /**
     * Returns an unbuilt builder so each caller calls build itself. It adds four utm parameters,
     * with the caller's term as utm_content.
     */
    private fun parseSharableUrl(uri: Uri, contentTerm: String) =
        uri.buildUpon()
            .appendQueryParameter("utm_source", "qrcode")
            .appendQueryParameter("utm_medium", "mo_app")
            .appendQueryParameter("utm_campaign", "jalreria")
            .appendQueryParameter("utm_content", contentTerm)

    /**
     * The preview variant appends mc=80, while parseShortSharableUrl below appends mc=81.
     */
    private fun parsePreviewShortSharableUrl(uri: Uri) =
        uri.buildUpon()
            .appendQueryParameter("mc", "80")

    private fun parseShortSharableUrl(uri: Uri) =
        uri.buildUpon()
            .appendQueryParameter("mc", "81")

    /**
     * On failure the original uri is returned, not Uri.EMPTY.
     */
    fun parseShareMoSpaceUrl(uri: Uri?): Uri = when {
        uri == null -> Uri.EMPTY
        else -> try {
            parseSharableUrl(uri, "app_share_mospace_qr").build()
        } catch (e: Exception) {
            Timber.e(e)
            uri
        }
    }
    fun parseShareTeamShortUrl(uri: Uri?): Uri = when {
        uri == null -> Uri.EMPTY
        else -> try {
            parseShortSharableUrl(uri).build()
        } catch (e: Exception) {
            Timber.e(e)
            uri
        }
    }

    fun parseShareTeamPreviewShortUrl(uri: Uri?): Uri = when {
        uri == null -> Uri.EMPTY
        else -> try {
            parsePreviewShortSharableUrl(uri).build()
        } catch (e: Exception) {
            Timber.e(e)
            uri
        }
    }

    fun parseShareTeamUrl(uri: Uri?): Uri = when {
        uri == null -> Uri.EMPTY
        else -> try {
            parseSharableUrl(uri, "app_share_team_qr").build()
        } catch (e: Exception) {
            Timber.e(e)
            uri
        }
    }

}
