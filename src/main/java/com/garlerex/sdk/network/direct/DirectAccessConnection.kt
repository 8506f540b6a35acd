/*
 * Watches each URL the web view reaches during a data-source connection and reports through the
 * callback. For the sources in socialLoginDatasources, an Apple or Google sign-in host is reported
 * as an unsupported social login. Otherwise a "connected" query parameter decides between success
 * and cancellation.
 */
package com.garlerex.sdk.network.direct

import android.content.Context
import android.webkit.WebView
import com.garlerex.sdk.network.ConnectorCallback
import com.garlerex.sdk.network.Source

class DirectAccessConnection(context: Context?, dataSourceUrl: String, dataSourceId: Int, webView: WebView?, callback: ConnectorCallback) : DirectAccess(context, dataSourceUrl, dataSourceId, false, webView, callback) {
    private val allowedInParams = listOf("suunto", "strava", "misfit")
    private val socialLoginUrls = listOf("appleid.apple.com", "accounts.google.com")
    private val socialLoginDatasources = listOf(Source.FITBIT.rawValue, Source.WITHINGS.rawValue)

    override fun onUrlChanged(url: String?) {
        if (socialLoginDatasources.contains(dataSourceId)) {
            if (socialLoginUrls.any { url?.contains(it) == true }) {
                // Does not return, so the same URL still goes through the query-parameter check
                // below.
                callback.onSocialLoginError(accessToken, url, dataSourceId, "Social login not supported")
            }
        }

        val queryParams: Map<String, String>? = url?.let { getQueryParams(it) }
        // Carries on when the URL has query parameters, or when it mentions suunto, strava or
        // misfit even without any. With no "connected" value, nothing is reported.
        if ((queryParams == null || queryParams.isEmpty()) && allowedInParams.none { url?.contains(it) == true }) {
            return
        }
        queryParams?.get("connected")?.let {
            // This is a substring check, so any value containing "true" counts as success and
            // every other value counts as canceled.
            if (it.contains("true")) {
                callback.onResult(accessToken, url, dataSourceId, true, "Connection successful or already connected beforehand")
            } else {
                callback.onResult(accessToken, url, dataSourceId, false, "Connection was canceled")
            }
        }
    }
}
