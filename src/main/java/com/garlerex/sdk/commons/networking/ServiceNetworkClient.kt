/*
 * Adapts the SDK's connection helpers to one data source and one end user: each method builds a
 * fresh helper from the stored context, runs one request synchronously and turns its result into a
 * GarlerexResponse or a Boolean. All state is set in the constructor and never changes, so the
 * methods can be called in any order. Upload methods pass their values, the source and an optional
 * HeaderSyncSource straight to the helper.
 */
package com.garlerex.sdk.commons.networking

import android.content.Context
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.DailyValue
import com.garlerex.sdk.model.data.EpochValue
import com.garlerex.sdk.model.source.SourceDeviceConfiguration
import com.garlerex.sdk.network.Connection
import com.garlerex.sdk.network.CoreNetworkClient
import com.garlerex.sdk.network.Http
import com.garlerex.sdk.network.Source
import org.json.JSONObject

/**
 * Synchronous network calls of [GarlerexDataService] for one [source], made with the stored
 * credentials (the endUserId is the authentication token). Must not run on the main thread.
 */
class ServiceNetworkClient(
    private val context: Context,
    private val source: Source,
    private val endUserId: String,
    private val appId: String,
    private val appSecret: String
) {

    /**
     * A custom sync source, sent as an extra request header with value uploads.
     */
    class HeaderSyncSource(val syncSource: String) {
        /**
         * The pair is rebuilt on each read, so HeaderSyncSource("watch").header gives
         * ("X-Sync-Source", "watch").
         */
        val header: Pair<String, String>
            get() = Pair("X-Sync-Source", syncSource)
    }

    /** Whether [source] is among the connected sources of the end user. */
    fun hasDataSource(): GarlerexResponse<Boolean> {
        val result = CoreNetworkClient(context).getUserInformation(endUserId, appId, appSecret)
        // When the lookup fails, only the error is returned and no Boolean is passed in.
        if (!result.successful) return GarlerexResponse(error = result.error)
        // A null user list counts as not connected. Otherwise any connected source of any returned
        // user whose dataSource equals source.rawValue gives true, so connected sources "a" and
        // "b" with a rawValue of "b" yield true.
        val connected = result.data.orEmpty().any { user ->
            user.connectedSources.any { it.dataSource == source.rawValue }
        }
        return GarlerexResponse(connected)
    }

    fun postDataSource(): GarlerexResponse<Boolean> {
        val result = DataSourceConnection(context).postDataSource(endUserId, appId, appSecret, source)
        // The request's success flag becomes the data, so a failed POST yields false alongside its
        // error.
        return GarlerexResponse(result.successful, result.error)
    }

    fun deleteDataSource(): GarlerexResponse<Void> {
        val result = DataSourceConnection(context).deleteDataSource(endUserId, appId, appSecret, source)
        // Only the error is carried, and no data is set.
        return GarlerexResponse(error = result.error)
    }

    /**
     * syncSource is passed on as given, null included, and the same holds for uploadEpoch.
     */
    fun uploadDaily(values: List<DailyValue>, syncSource: HeaderSyncSource?): GarlerexResponse<Boolean> =
        ValueUploadConnection(context).uploadDailyValues(endUserId, appId, appSecret, values, source, syncSource)

    fun uploadEpoch(values: List<EpochValue>, syncSource: HeaderSyncSource?): GarlerexResponse<Boolean> =
        ValueUploadConnection(context).uploadDynamicValues(endUserId, appId, appSecret, values, source, syncSource)

    /**
     * Partner values go through a separate helper and take no sync source.
     */
    fun uploadPartnerDataEpoch(values: List<EpochValue>): GarlerexResponse<Boolean> =
        PartnerDataUploadConnection(context).uploadDynamicValues(endUserId, appId, appSecret, values, source)

    /** Stores the device configuration of [source] with its data-source connection. */
    fun uploadDeviceConfiguration(sourceDeviceConfiguration: SourceDeviceConfiguration): Boolean {
        val body = JSONObject()
            .put("dataSource", sourceDeviceConfiguration.dataSource)
            .put("deviceName", sourceDeviceConfiguration.deviceName)
            .put("configuration", JSONObject(sourceDeviceConfiguration.configuration.orEmpty()))
        val connection = Connection(context)
        connection.initRequest(
            Connection.REST_VERSION, "sdkDataSource", Http.Method.PUT,
            Http.HeaderValue.APPLICATION_JSON, appId, appSecret
        )
        // The end user ID travels in the authenticationToken header, which is set once initRequest
        // has run.
        connection.connection?.setRequestProperty("authenticationToken", endUserId)
        // Only the success flag is returned, and any error detail is dropped.
        return connection.performRequest(body.toString()).successful
    }

    companion object {
        /**
         * The codes are copied from CoreErrorMap, so ACCESS_TOKEN_INVALID.code here equals the
         * core map's value.
         */
        enum class ServiceNetworkError(val code: Int) {
            ACCESS_TOKEN_INVALID(CoreNetworkClient.Companion.CoreErrorMap.ACCESS_TOKEN_INVALID.code),
            ERROR_UNKNOWN(CoreNetworkClient.Companion.CoreErrorMap.UNKNOWN_ERROR.code)
        }
    }
}
