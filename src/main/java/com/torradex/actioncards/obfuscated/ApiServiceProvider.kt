/*
 * Builds and caches a Retrofit client and its ActionCardsApi service for AACSDKConfig.apiHost.
 * When no service exists or the host differs from apiUrl, getService rebuilds both through
 * updateUrl, using the shared OkHttpClient and converter factory. parseError reads error bodies
 * with the current Retrofit's converter.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDKConfig
import com.torradex.actioncards.sdk.AACSDKInvalidApiHostException
import com.torradex.actioncards.sdk.common.ErrorResponse
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class ApiServiceProvider(
    private val httpClient: OkHttpClient,
    private val converterFactory: Converter.Factory
) {
    private var retrofit: Retrofit? = null
    private var apiService: ActionCardsApi? = null
    private var apiUrl: String = ""

    private fun createService(): ActionCardsApi? {
        return retrofit?.create(ActionCardsApi::class.java)
    }

    /**
     * Returns null both before any Retrofit has been built and when conversion throws, so callers
     * cannot tell those cases apart.
     */
    fun parseError(body: ResponseBody): ErrorResponse? {
        return try {
            retrofit?.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOf())
                ?.convert(body)
        } catch (e: Exception) {
            null
        }
    }

    fun updateUrl(url: String) {
        val previousUrl = this.apiUrl
        if (this.apiUrl != url) this.apiUrl = url
        try {
            this.retrofit = createRetrofit()
            this.apiService = createService()
        } catch (e: Exception) {
            // A failed build leaves retrofit and apiService on the previous host, so restoring
            // apiUrl keeps the three in step and makes the next getService try the configured host
            // again.
            this.apiUrl = previousUrl
            Logger.error(AACSDKInvalidApiHostException(e))
        }
    }

    /**
     * Retrofit.Builder.baseUrl throws on a malformed host, and updateUrl catches that.
     */
    private fun createRetrofit(): Retrofit =
        Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(converterFactory)
            .client(httpClient).build()

    @Synchronized
    fun getService(): ActionCardsApi {
        // Rebuild when no service exists yet or AACSDKConfig.apiHost has changed since the last
        // build. Synchronized, so a caller never gets the old host's service while another
        // caller has set apiUrl but not yet rebuilt the service.
        if (apiService === null || AACSDKConfig.apiHost != apiUrl) {
            updateUrl(AACSDKConfig.apiHost)
        }
        return apiService!!
    }
}
