/*
 * Drives a WebView through connecting or revoking one data source, starting from a data-source
 * URL. The constructor keeps the URL's token, reads the end-user id from KeychainAssistant as the
 * access token, and only then configures the WebView; when context is null or no id is found it
 * logs and leaves the WebView unconfigured. handleConnection and handleRevoke swap the selection
 * page for a direct page, append the source id and load it. Each navigation the configured WebView
 * would follow is loaded in place and reported to the subclass through onUrlChanged.
 */
package com.garlerex.sdk.network.direct

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garlerex.sdk.auth.KeychainAssistant
import com.garlerex.sdk.exception.NoCredentialsException
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.network.ConnectorCallback

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

abstract class DirectAccess(
    context: Context?,
    dataSourceUrl: String,
    val dataSourceId: Int,
    private val isInstantRevoke: Boolean,
    val webView: WebView?,
    val callback: ConnectorCallback
) {

    /**
     * Null until the constructor finds an end-user id, and stays null when none is found.
     */
    var accessToken: String? = null
    private var urlToken: String? = null

    init {
        // Runs before the try, so the token is kept even when no credentials exist.
        urlToken = getUrlTokenFromDataSourceUrl(dataSourceUrl)
        try {
            accessToken = context?.let { KeychainAssistant(it).getEndUserId() }
                ?: throw NoCredentialsException()
            initializeWebView()
        } catch (e: NoCredentialsException) {
            Logger.i(TAG, e) { "ℹ️ Operation failed as no local `EndUserId` (a.k.a access token) found. Please remember to generate it!" }
        }

    }

    /**
     * Method for parsing query params from string to map. Separate params are divided by "&"
     * Key and value of the each param are divided by "="
     *
     * @param url
     * @return a stringKey: stringValue pair of parameters and their respective value,
     * an empty map if the url has no query params, or null if decoding fails
     */
    fun getQueryParams(url: String): MutableMap<String, String>? {
        try {
            val queryPairs: MutableMap<String, String> = HashMap()
            // Only the text between the first and second "?" is parsed, and a URL with no "?"
            // gives an empty map. Example: "a?x=1&y" gives {x=1, y=""}.
            val pairs = url.split("\\?".toRegex())
            if (pairs.size > 1) {
                val query = pairs[1]
                for (stringPair in query.split("&".toRegex())) {
                    // The value is all the text after the first "=", so "k=a=b" gives "a=b". A
                    // repeated key keeps its last value.
                    val pair = stringPair.split("=".toRegex(), 2)
                    val key = URLDecoder.decode(pair[0], "UTF-8")
                    var value = ""
                    if (pair.size > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8")
                    }
                    queryPairs[key] = value
                }
            }
            return queryPairs
        } catch (e: UnsupportedEncodingException) {
            Logger.w(TAG, e) { "getQueryParams error " }
        } catch (e: IllegalArgumentException) {
            Logger.w(TAG, e) { "getQueryParams error " }
        }

        return null
    }

    abstract fun onUrlChanged(url: String?)

    fun handleConnection(dataSourceUrl: String) {
        // The id is appended with "&", so the URL must already carry a query. Example:
        // ".../dataSourceSelection.html?token=t" with id 2 becomes
        // ".../dataSourceDirectConnection.html?token=t&dataSource=2".
        var urlToOpen = dataSourceUrl.replace("dataSourceSelection.html",
            "dataSourceDirectConnection.html")
        urlToOpen = urlToOpen.plus("&dataSource=" + dataSourceId)
        webView?.loadUrl(urlToOpen)
    }

    fun handleRevoke(dataSourceUrl: String) {
        var urlToOpen = dataSourceUrl.replace("dataSourceSelection.html",
            "dataSourceDirectRevoke.html")
        // Only an instant revoke adds direct=true after the source id.
        if (isInstantRevoke) {
            urlToOpen = urlToOpen.plus("&dataSource=$dataSourceId" + "&direct=true")
        } else {
            urlToOpen = urlToOpen.plus("&dataSource=$dataSourceId")
        }
        webView?.loadUrl(urlToOpen)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView() {
        webView?.webViewClient = object : WebViewClient() {
            // Returning true cancels the WebView's own navigation, so the explicit loadUrl is what
            // shows the page, and onUrlChanged then sees the same URL.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Load the URL in the WebView
                view.loadUrl(request.url.toString())
                onUrlChanged(request.url.toString())
                return true
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
        var userAgent = webView?.settings?.userAgentString
        // Every "Android" in the default agent string is replaced, not only the first.
        userAgent = userAgent?.replace("Android", "Garlerex-Android")
        webView?.settings?.userAgentString = userAgent
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webView?.settings?.setSupportZoom(true)
        webView?.settings?.displayZoomControls = false
    }

    private fun getUrlTokenFromDataSourceUrl(dataSourceUrl: String): String? {
        val urlParams = getQueryParams(dataSourceUrl)
        // A null or empty map logs an error and returns null, while a map lacking "token" returns
        // null without logging.
        if (!urlParams.isNullOrEmpty()) {
            return urlParams["token"]
        }
        Logger.e(TAG) { "getUrlTokenFromDataSourceUrl error. urlParams empty or null" }
        return null
    }
}
