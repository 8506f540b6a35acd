/*
 * Builds a WebSocketConnection whose URL is the configured API host extended with the environment
 * id, a socket segment and query parameters for the API key, time zone, platform, device, SDK
 * version and client app version. The http scheme is swapped for ws and https for wss before the
 * URL goes to the connection builder, along with the injected OkHttpClient and Request builders.
 * Failures surface as AACSDKFailToInitWebSocketsClient.
 */
package com.torradex.actioncards.obfuscated

import android.os.Build
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDKConfig
import com.torradex.actioncards.sdk.AACSDKFailToInitWebSocketsClient
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.threeten.bp.ZoneId

class WebSocketUrlFactory(
    private val clientBuilder: OkHttpClient.Builder,
    private val requestBuilder: Request.Builder
) {
    private val deviceInfo: String = "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}"
    /**
     * This is read once at construction, so a later change to AACSDKConfig.apiKey is not seen,
     * whereas apiHost and environmentId are read on every buildClient call.
     */
    private val apiKey: String = AACSDKConfig.apiKey

    //This is the value we send to the backend.
    private val sdkVersion = "25.1.1"

    fun buildClient(): WebSocketConnection {
        //Set to default to avoid null value when throwing.
        var urlStr = ""
        try {
            // toHttpUrlOrNull gives null for an unparseable host, which turns every builder step
            // into a no-op and leaves urlStr empty.
            val httpUrl = AACSDKConfig.apiHost.toHttpUrlOrNull()
            val urlBuilder = httpUrl?.newBuilder()
            var clientAppVersion = ClientInfo.getInstance()?.clientAppVersion ?: "unknown"
            urlBuilder?.addPathSegment(AACSDKConfig.environmentId)
            urlBuilder?.addPathSegment("socket")
            urlBuilder?.addQueryParameter("api-key", apiKey)
            urlBuilder?.addQueryParameter("x-atomic-sdk-timezone", getTimeZoneId())
            urlBuilder?.addQueryParameter("x-atomic-sdk-platform", "Android")
            urlBuilder?.addQueryParameter("x-atomic-sdk-device", deviceInfo)
            urlBuilder?.addQueryParameter("x-atomic-sdk-version", sdkVersion)
            urlBuilder?.addQueryParameter("x-atomic-sdk-client-app-version", clientAppVersion)
            urlBuilder?.addQueryParameter("user-agent", "android sdk")
            urlBuilder?.build()
            Logger.debug("Building TwoWay with SDK Version: $sdkVersion")
            urlStr = urlBuilder?.toString()?.replace("http://", "ws://")
                ?.replace("https://", "wss://") ?: ""

            return WebSocketConnection.Builder().clientBuilder(clientBuilder).requestBuilder(requestBuilder)
                .url(urlStr).build()
        } catch (e: Exception) {
            // Any failure, including one from WebSocketConnection's build, is rethrown with the
            // attempted URL. The cause is added only when its message is non-empty.
            throw AACSDKFailToInitWebSocketsClient(buildString {
                append("WebSockets Url: $urlStr \n")
                if(e.message?.isNotEmpty() ?: false) append("Cause: ${e.message}")
            })
        }
    }

    /**
     * Gives the system default zone id, such as Europe/London, for the timezone query parameter.
     */
    internal fun getTimeZoneId(): String = ZoneId.systemDefault().toString()
}
