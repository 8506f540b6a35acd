/*
 * Fetches service tokens through GetServiceTokenApi, passing a fixed type key for each token kind.
 * Any exception is logged with Timber and becomes a null result, so callers must treat null as
 * failure.
 */
package com.jalreria.android.app.service.serviceToken

import com.google.gson.JsonObject
import com.jalreria.android.app.network.api.GetServiceTokenApi

import javax.inject.Inject

import timber.log.Timber

/**
 * Type keys sent to getToken; each fetch method uses exactly one.
 */
private const val STREAM = "stream"

private const val ATOMIC = "atomic"

class GetServiceTokenService @Inject constructor(
    private val getServiceTokenApi: GetServiceTokenApi
) {

    suspend fun fetchGetStreamToken(): JsonObject? {
        return try {
            getServiceTokenApi.getToken(STREAM)
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch StreamToken")
            null
        }
    }

    suspend fun fetchAtomicToken(): JsonObject? {
        return try {
            getServiceTokenApi.getToken(ATOMIC)
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch AtomicToken")
            null
        }
    }
}
