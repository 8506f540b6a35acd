/*
 * Connects a web app running in a WebView to the SDK's data source connections. After each page
 * load it injects a page function that passes messages to an object named Garlerex_Android_SDK.
 * processWebAppEvent parses a payload string. Native sources go to the connect callback or to
 * GarlerexSDK stop, and web sources open in a view intent. Results and caught failures go back to
 * the page as a call to processResponseFromSDK, posted to the UI thread and run through the
 * evaluate callback. All platform work goes through constructor callbacks, so the client holds no
 * WebView reference.
 */
package com.garlerex.sdk.widget.web_clients

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garlerex.sdk.GarlerexSDK
import com.garlerex.sdk.exception.InitializationException
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexCoreErrors
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.network.Source
import com.garlerex.sdk.widget.data.DataSourceAction
import com.garlerex.sdk.widget.data.DataSourceActionData
import com.garlerex.sdk.widget.utils.DataSourceConnectionJsonHelper

import org.json.JSONObject

/**
 * The host supplies activity launching, thread posting, native connecting and script evaluation.
 * onEvaluateJavascript is internal rather than private, so other code in the module can call it
 * too.
 */
internal class GarlerexWebViewClient(
    private val onConnectNativeDataSource: (
        source: Source, callback: (GarlerexResponse<Boolean>) -> Unit
    ) -> Unit,
    private val onStartActivity: (Intent) -> Unit,
    private val onPostToUIThread: (action: () -> Unit) -> Unit,
    internal val onEvaluateJavascript: (script: String, callback: ((String) -> Unit)?) -> Unit
) : WebViewClient() {

    companion object {
        /**
         * This value matches the object name the injected script calls, Garlerex_Android_SDK.
         */
        internal const val GARLEREX_USER_AGENT_STRING = "Garlerex_Android_SDK"
        internal const val DEFAULT_USER_AGENT_STRING = "Android"
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Injection repeats after every finished page, because a new page load starts a fresh
        // script context without the function.
        injectCustomJavaScriptFunctions()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Logger.d(TAG) { "New URL intercepted: ${request?.url}" }
        // Returning false lets the WebView load every URL itself, so interception here only logs.
        return false
    }

    fun processWebAppEvent(payload: String) {
        try {
            // Each of the four caught exception types, whether thrown while parsing or while
            // handling, becomes a one-error response sent back to the page. Any other exception
            // reaches the caller.
            when (val parsedAction = DataSourceActionData.fromPayload(payload)) {
                is DataSourceActionData.Native ->
                    run {
                        Logger.d(TAG) {
                            "ℹ️ Processing native data source event ${parsedAction.action} for ${parsedAction.source}..."
                        }
                        handleNativeDataSourceAction(parsedAction)
                        // This only means the action was started. The connect or stop result
                        // reaches the page later through sendGarlerexResponseToWebApp.
                        Logger.d(TAG) {
                            "✅ Processed native data source event ${parsedAction.action} for ${parsedAction.source} successfully"
                        }
                    }
                is DataSourceActionData.Web ->
                    run {
                        Logger.d(TAG) {
                            "ℹ️ Processing non-native data source event: ${parsedAction.dataSourceUrl}..."
                        }
                        handleWebDataSourceAction(parsedAction)
                        Logger.d(TAG) {
                            "✅ Processed non-native data source event successfully by opening a browser for: ${parsedAction.dataSourceUrl}"
                        }
                    }
            }
        } catch (ex: IllegalArgumentException) {
            // The error carries the WEB_VIEW_ERROR code, the exception message and the exception
            // as cause. The response below has null in both leading fields and this error as its
            // only list entry.
            GarlerexError(
                GarlerexCoreErrors.WEB_VIEW_ERROR.code,
                null,
                ex.message,
                ex,
            ).run {
                // Inside run, this is the error, so the qualifier makes the log use the client's
                // TAG.
                Logger.e(this@GarlerexWebViewClient.TAG, ex) { this.message }
                sendGarlerexResponseToWebApp(
                    GarlerexResponse(null, null, listOf(this))
                )
            }
        } catch (ex: InitializationException) {
            GarlerexError(
                GarlerexCoreErrors.WEB_VIEW_ERROR.code,
                null,
                ex.message,
                ex,
            ).run {
                Logger.e(this@GarlerexWebViewClient.TAG, ex) { this.message }
                sendGarlerexResponseToWebApp(GarlerexResponse(null, null, listOf(this)))
            }
        } catch (ex: ActivityNotFoundException) {
            GarlerexError(
                GarlerexCoreErrors.WEB_VIEW_ERROR.code,
                null,
                ex.message,
                ex,
            ).run {
                Logger.e(this@GarlerexWebViewClient.TAG, ex) { this.message }
                sendGarlerexResponseToWebApp(GarlerexResponse(null, null, listOf(this)))
            }
        } catch (ex: UnsupportedOperationException) {
            GarlerexError(
                GarlerexCoreErrors.WEB_VIEW_ERROR.code,
                null,
                ex.message,
                ex,
            ).run {
                Logger.e(this@GarlerexWebViewClient.TAG, ex) { this.message }
                sendGarlerexResponseToWebApp(GarlerexResponse(null, null, listOf(this)))
            }
        }
    }

    private fun handleWebDataSourceAction(
        parsedAction: DataSourceActionData.Web
    ) {
        return when (parsedAction.action) {
            DataSourceAction.CONNECT_DATA_SOURCE -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(parsedAction.dataSourceUrl))
                // If launching throws ActivityNotFoundException, for example when nothing can view
                // the URL, the catch in processWebAppEvent reports it to the page.
                onStartActivity(intent)
            }
            // Web sources can only be connected, so a disconnect request becomes an error response
            // to the page.
            DataSourceAction.DISCONNECT_DATA_SOURCE ->
                throw UnsupportedOperationException(
                    "❌ SDK doesn't support disconnecting non-native data sources."
                )
        }
    }

    private fun handleNativeDataSourceAction(
        parsedAction: DataSourceActionData.Native
    ) = when (parsedAction.action) {
        // The connect result arrives later through this callback, not as a return value.
        DataSourceAction.CONNECT_DATA_SOURCE -> onConnectNativeDataSource(parsedAction.source) {
            sendGarlerexResponseToWebApp(it)
        }
        // If GarlerexSDK.get throws InitializationException, processWebAppEvent catches it.
        DataSourceAction.DISCONNECT_DATA_SOURCE -> GarlerexSDK
            .get()
            .stop(parsedAction.source) {
                sendGarlerexResponseToWebApp(it)
            }
    }

    private fun sendGarlerexResponseToWebApp(
        garlerexResponse: GarlerexResponse<Boolean>
    ) {
        // Callbacks may arrive on any thread, but WebView script calls must run on the UI thread.
        onPostToUIThread {
            try {
                // JSONObject.quote turns the JSON text into a quoted, escaped JavaScript string
                // literal, so {"a":1} is passed as "{\"a\":1}" and the page gets a string it must
                // parse.
                val scriptToRun =
                    "processResponseFromSDK(${
                        JSONObject.quote(
                            DataSourceConnectionJsonHelper.mapGarlerexResponseToJsonString(garlerexResponse)
                        )
                    });"
                Logger.d(TAG) { "Executing JavaScript: $scriptToRun" }
                onEvaluateJavascript(scriptToRun, null)
            } catch (e: Exception) {
                Logger.e(
                    TAG, msg = { "Failed to send response to WebView: ${e.message}" })
            }
        }
    }

    // Exposes a page-side function that forwards web app messages to the SDK's JavaScript interface
    private fun injectCustomJavaScriptFunctions() {
        val customJS =
            """
                function receiveMessageFromWeb(data) {
                    Garlerex_Android_SDK.performAction("action", JSON.stringify(data));
                }
            """.trimIndent()
        // No callback is passed because defining the function produces no result that needs
        // reading.
        onEvaluateJavascript(customJS, null)
    }
}
