/*
 * Retrofit service that PUTs a raw request body to a full upload URL and sends the file name as a
 * header. The companion builds instances that all share one OkHttp client.
 */
package com.torradex.actioncards.obfuscated

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * Image upload service
 */
interface FileUploadApi {
    /**
     * Upload binary data
     * @param fileName file name
     * @param image data to upload
     * @param url upload URL
     * @return Response
     */
    @PUT
    suspend fun uploadFile(
        @Header("fileName") fileName: String,
        @Body image: RequestBody,
        @Url url: String,
    ): Response<Unit>

    companion object Factory {
        // Built once and reused by every create call. Reads may take up to 120 seconds, twice the
        // connect and write limits.
        private val httpClient =
            OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()

        // Retrofit rejects a base URL whose path does not end in a slash, even though each call's
        // @Url replaces it.
        fun create(url: String): FileUploadApi {
            val retrofit =
                Retrofit.Builder()
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(httpClient)
                    .baseUrl(url)
                    .build()

            return retrofit.create(FileUploadApi::class.java)
        }
    }
}
