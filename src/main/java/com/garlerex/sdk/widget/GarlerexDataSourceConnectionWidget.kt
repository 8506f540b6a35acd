/*
 * Shows a web page for connecting data sources inside a LinearLayout, and links that page to the
 * SDK's native connections. build creates the WebView and the widget and configures the WebView
 * first. It then blocks while the page URL is fetched and every native source is checked for
 * availability at the same time, and finally loads that URL. Messages from the page reach
 * GarlerexWebViewClient through a JavaScript interface. The client calls back here to start native
 * connections or activities, post work to the UI thread and run JavaScript. The activity is held
 * weakly, and each of these callbacks requires it to still exist.
 */
package com.garlerex.sdk.widget

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.garlerex.sdk.GarlerexSDK
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.network.Source
import com.garlerex.sdk.widget.web_clients.GarlerexWebChromeClient
import com.garlerex.sdk.widget.web_clients.GarlerexWebViewClient
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The superclass takes its context from activity.get()!!, so the activity must still be reachable
 * when the widget is constructed; build always passes a fresh reference.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class GarlerexDataSourceConnectionWidget private constructor(
    private val activity: WeakReference<AppCompatActivity>,
    private val webView: WebView,
    private val redirectUrl: String,
    private val garlerexSDK: GarlerexSDK,
) : LinearLayout(activity.get()!!.applicationContext, null, 0) {

    companion object {
        @Throws(InterruptedException::class)
        fun build(
            activity: AppCompatActivity,
            redirectUrl: String,
        ): GarlerexDataSourceConnectionWidget {
            var garlerexWidget: GarlerexDataSourceConnectionWidget
            WebView(activity.applicationContext).apply {
                // Inside apply, this is the new WebView, which becomes both the widget's webView
                // and its only child view.
                garlerexWidget = GarlerexDataSourceConnectionWidget(
                    WeakReference(activity),
                    this,
                    redirectUrl,
                    GarlerexSDK.get()
                )
                // Blocks the calling thread until the URL is fetched and every availability check
                // has answered. An IllegalStateException from the URL fetch propagates out of
                // build.
                runBlocking {
                    // The JavaScript bridge and clients are installed before loadUrl, so the first
                    // page load already has them.
                    garlerexWidget.setupWebView()
                    val dataSourceWidgetUrl = garlerexWidget.getDataSourceWidgetUrl()
                    Logger.d(TAG) {
                        "dataSourceWidgetUrl $dataSourceWidgetUrl"
                    }
                    loadUrl(dataSourceWidgetUrl)
                    garlerexWidget.addView(
                        this@apply,
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    )
                }
            }
            return garlerexWidget
        }
    }

    @VisibleForTesting
    internal suspend fun getDataSourceWidgetUrl(): String = withContext(Dispatchers.IO) {
        val response = garlerexSDK.getDataSourceWidgetUrl()
        val baseUrl = response.data

        // Fails when the response is unsuccessful or its URL is null or empty; errors ["a","b"]
        // give the message ending in "a, b".
        if (!response.successful || baseUrl.isNullOrEmpty()) {
            val errorMessage = "Failed to get data source screen URL: ${response.errors.joinToString(", ")}"
            throw IllegalStateException(errorMessage)
        }

        val availableSources = getAvailableNativeDataSourceIds()
        // Uses the configured locale when it is set, otherwise the device's language code, such as
        // "en".
        val language = GarlerexSDK.currentGarlerexSDKConfig.locale ?: Locale.getDefault().language
        val uri = baseUrl.toUri()

        // Available sources [1, 4] become availableNativeDataSource=1,4, and an empty list gives
        // an empty value; appendQueryParameter encodes each key and value.
        uri.buildUpon()
            .appendQueryParameter("platform", "sdk")
            .appendQueryParameter("lang", language)
            .appendQueryParameter(
                "availableNativeDataSource",
                availableSources.joinToString(","),
            )
            .appendQueryParameter("redirectURI", redirectUrl)
            .build().toString()
    }

    private suspend fun getAvailableNativeDataSourceIds(): List<Int> =
        withContext(Dispatchers.IO) {
            // Every native source except SHEN_AI is checked in its own async task. awaitAll keeps
            // the order of Source.entries, and only sources whose check returned true keep their
            // rawValue.
            Source.entries.asSequence()
                .filter { it.isNativeDataSource() && it != Source.SHEN_AI }
                .map { source ->
                    async {
                        source to checkSourceAvailability(source)
                    }
                }
                .toList()
                .awaitAll()
                .filter { it.second }
                .map {
                    it.first.rawValue
                }
        }

    private suspend fun checkSourceAvailability(source: Source): Boolean =
        withContext(Dispatchers.IO) {
            // Turns the callback API into a suspend call. A null data value counts as unavailable,
            // and an answer that arrives after cancellation is ignored.
            suspendCancellableCoroutine { continuation ->
                garlerexSDK.isAvailable(source) { response ->
                    if (continuation.isActive) {
                        continuation.resume(response.successful && (response.data ?: false))
                    }
                }
            }
        }

    private fun setupWebView() {
        val client = GarlerexWebViewClient(
            onConnectNativeDataSource = { source, callBack ->
                activity.get()!!.let { activity ->
                    val garlerexSDK = GarlerexSDK.get()
                    // Connects through the SDK singleton rather than the garlerexSDK field,
                    // passing the page's callback on unchanged.
                    garlerexSDK.start(activity, source, callBack)
                }
            },
            onStartActivity = { intent ->
                activity.get()!!.startActivity(intent)
            },
            onPostToUIThread = { functionBody ->
                post { functionBody() }
            },
            onEvaluateJavascript = { js, callBack ->
                webView.evaluateJavascript(js, if (callBack != null) ValueCallback { result -> callBack(result) } else null)
            }
        )

        // The page sends its messages through Garlerex_Android_SDK.performAction, and each message
        // body is handed unchanged to the WebViewClient.
        webView.addJavascriptInterface(object {
            // Android calls @JavascriptInterface methods on a WebView background thread, not on
            // the UI thread.
            @JavascriptInterface
            fun performAction(messageBody: String) {
                client.processWebAppEvent(messageBody)
            }
        }, "Garlerex_Android_SDK")

        webView.webViewClient = client

        webView.webChromeClient = GarlerexWebChromeClient()

        webView.settings.javaScriptEnabled = true
        val webViewUserAgentString = webView.settings.userAgentString
        // Replaces every "Android" in the agent string, so "Linux; Android 14" becomes "Linux;
        // Garlerex_Android_SDK 14".
        webView.settings.userAgentString =
            webViewUserAgentString.replace("Android", "Garlerex_Android_SDK")
        webView.settings.domStorageEnabled = true

        // A wide viewport together with overview mode lays the page out at its own viewport width
        // and zooms out to fit the screen.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.builtInZoomControls = true

        webView.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webView.settings.setSupportZoom(true)
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.settings.displayZoomControls = false
    }
}
