package com.torradex.actioncards.feed.services

import android.content.Context
import com.torradex.actioncards.obfuscated.PinningInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Holds the SDK's OkHttp clients: [client] for API calls and downloads, [mediaClient] (with a disk
 * cache) for images and video, and [httpClientBuilder] for the WebSocket client. Every request
 * passes the network request handler's checks through [PinningInterceptor].
 */
internal class HttpService private constructor(context: Context) {

    val httpClientBuilder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()
            .addInterceptor(PinningInterceptor())
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

    val client: OkHttpClient = httpClientBuilder.build()

    val mediaClient: OkHttpClient = client.newBuilder()
        .cache(Cache(File(context.cacheDir, "aac_media"), MEDIA_CACHE_BYTES))
        .build()

    companion object {
        private const val TIMEOUT_SECONDS = 30L
        private const val MEDIA_CACHE_BYTES = 50L * 1024 * 1024

        @Volatile
        private var instance: HttpService? = null

        @JvmStatic
        fun getInstance(context: Context): HttpService =
            instance ?: synchronized(this) {
                instance ?: HttpService(context.applicationContext).also { instance = it }
            }
    }
}
