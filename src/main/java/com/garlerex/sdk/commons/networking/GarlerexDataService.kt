package com.garlerex.sdk.commons.networking

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.garlerex.sdk.auth.KeychainAssistant
import com.garlerex.sdk.commons.ConnectionCachedValueLog
import com.garlerex.sdk.commons.ConnectionStatusDispatcher
import com.garlerex.sdk.commons.DeleteDataSourceDispatcher
import com.garlerex.sdk.commons.DuplicateRemovalLog
import com.garlerex.sdk.commons.DynamicValuesUploadFailureLog
import com.garlerex.sdk.commons.DynamicValuesUploadSuccessLog
import com.garlerex.sdk.commons.DeviceConfigNotUploadedLog
import com.garlerex.sdk.commons.RequestNotSentLog
import com.garlerex.sdk.commons.PostDataSourceDispatcher
import com.garlerex.sdk.commons.UniqueEpochUploadDispatcher
import com.garlerex.sdk.exception.NoCredentialsException
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.DailyValue
import com.garlerex.sdk.model.data.EpochValue
import com.garlerex.sdk.model.source.SourceDeviceConfiguration
import com.garlerex.sdk.network.Source
import com.garlerex.sdk.util.SourceConnectionCache

/**
 * Connects a data source with Garlerex and uploads its values using the stored credentials. Every function supports an
 * optional callback which can be used to react to asynchronous execution.
 * @exception ServiceNetworkError.ACCESS_TOKEN_INVALID This error will be returned if no credentials are stored.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class GarlerexDataService(
    val context: Context,
    val source: Source,
    private val credentials: KeychainAssistant = KeychainAssistant(context),
    internal val sourceConnectionCache: SourceConnectionCache = SourceConnectionCache.create(context)
) {
    /**
     * This function connects the data source you're currently using with Garlerex. It links that data source
     * with your endUserId.
     *
     * @param callback the callback that notifies, if the data source has been successfully connected or if it
     * could not connect to the server or user isn't authenticated
     */
    fun connectSource(callback: ((GarlerexResponse<Boolean>) -> Unit)? = null) {
        runWithClient(PostDataSourceDispatcher(callback as ((GarlerexResponse<*>) -> Unit)?), callback)
    }

    /**
     * This function disconnects the data source you're currently using from Garlerex. It removes the
     * connection to your endUserId.
     *
     * @param callback the callback that notifies, if the data source has been successfully disconnected or if it
     * could not connect to the server or user isn't authenticated
     */
    fun disconnectSource(callback: ((GarlerexResponse<Boolean>) -> Unit)? = null) {
        runWithClient(DeleteDataSourceDispatcher(this, callback as ((GarlerexResponse<*>) -> Unit)?), callback)
    }

    /**
     * This function checks if the source is already connected. A cached connection status is returned directly,
     * otherwise the status is requested from the server.
     *
     * @param callback the callback that notifies if the data source is connected or not
     */
    fun isSourceConnected(callback: ((GarlerexResponse<Boolean>) -> Unit)? = null) {
        // A cached status answers at once without any network request; only a miss asks the
        // server.
        val connectionStatus = sourceConnectionCache.getConnectionStatus(source)
        if (connectionStatus != null) {
            Logger.d(TAG, msg = ConnectionCachedValueLog(this, connectionStatus))
            callback?.invoke(GarlerexResponse(connectionStatus))
        } else {
            runWithClient(ConnectionStatusDispatcher(this, callback as ((GarlerexResponse<*>) -> Unit)?), callback)
        }
    }

    /** Runs [function] with a network client built from the stored credentials and reports failures to [callback]. */
    internal fun runWithClient(
        function: ((ServiceNetworkClient) -> Unit),
        callback: ((GarlerexResponse<Boolean>) -> Unit)?
    ) {
        // Exceptions thrown by function, not only by client construction, are caught here. With a
        // null callback they are only logged.
        try {
            function(getNetworkClient())
        } catch (ex: NoCredentialsException) {
            // Missing credentials are logged at info level and reported as ACCESS_TOKEN_INVALID.
            Logger.i(TAG, ex, RequestNotSentLog)
            callback?.invoke(
                GarlerexResponse(
                    data = false,
                    error = GarlerexError(
                        code = ServiceNetworkClient.Companion.ServiceNetworkError.ACCESS_TOKEN_INVALID.code,
                        message = ex.message
                    )
                )
            )
        } catch (ex: NullPointerException) {
            // NullPointerException and any other Exception both map to ERROR_UNKNOWN and are
            // logged at error level.
            Logger.e(TAG, ex)
            callback?.invoke(
                GarlerexResponse(
                    data = false,
                    error = GarlerexError(
                        code = ServiceNetworkClient.Companion.ServiceNetworkError.ERROR_UNKNOWN.code,
                        message = ex.message
                    )
                )
            )
        } catch (ex: Exception) {
            Logger.e(TAG, ex)
            callback?.invoke(
                GarlerexResponse(
                    data = false,
                    error = GarlerexError(
                        code = ServiceNetworkClient.Companion.ServiceNetworkError.ERROR_UNKNOWN.code,
                        message = ex.message
                    )
                )
            )
        }
    }

    // Quickly access the engine
    @VisibleForTesting
    @Throws(NoCredentialsException::class, NullPointerException::class)
    internal fun getNetworkClient(): ServiceNetworkClient {
        // Credentials are read on every call, so each client uses the endUserId, appId and
        // appSecret stored at that moment.
        return ServiceNetworkClient(
            context,
            source,
            endUserId = credentials.getEndUserId(),
            appId = credentials.getAppId(),
            appSecret = credentials.getAppSecret()
        )
    }

    /** This function uploads daily values to Garlerex.
     * @param values The array of dailyValues you want to upload to Garlerex
     * @param syncSource The source string of custom source or null
     * @param callback a callback (could be null) which lets you check the success of your function
     */
    fun uploadDaily(
        values: List<DailyValue>,
        syncSource: ServiceNetworkClient.HeaderSyncSource? = null,
        callback: ((GarlerexResponse<Boolean>) -> Unit)? = null
    ) {
        runWithClient(
            function = DailyValueUploadFilter(syncSource, this, values, callback),
            callback = callback
        )
    }

    fun uploadDeviceConfiguration(sourceDeviceConfiguration: SourceDeviceConfiguration): Boolean {
        // Only missing credentials and NullPointerException turn into false; any other exception
        // reaches the caller.
        return try {
            getNetworkClient().uploadDeviceConfiguration(sourceDeviceConfiguration)
        } catch (ex: NoCredentialsException) {
            Logger.i(TAG, ex, DeviceConfigNotUploadedLog)
            false
        } catch (ex: NullPointerException) {
            Logger.e(TAG, ex)
            false
        }
    }

    /**
     * This function uploads epoch values to Garlerex.
     *
     * @param values The array of epochValues you want to upload to Garlerex
     * @param syncSource The source string of custom source or null
     * @param callback a callback (could be null) which lets you check the success of your function
     */
    fun uploadEpoch(
        values: List<EpochValue>,
        syncSource: ServiceNetworkClient.HeaderSyncSource? = null,
        callback: ((GarlerexResponse<Boolean>) -> Unit)? = null
    ) {
        runWithClient(
            function = UniqueEpochUpload(syncSource, this, values, callback),
            callback = callback
        )
    }

    fun uploadPartnerDataEpoch(
        values: List<EpochValue>,
        callback: ((GarlerexResponse<Boolean>) -> Unit)? = null
    ) {
        runWithClient(
            UniqueEpochUploadDispatcher(this, values, callback),
            callback
        )
    }

    /**
     * This is the shared duplicate filter. uploadFunction does the transfer and returns its
     * result.
     */
    @VisibleForTesting
    internal fun uploadUniqueEpochValues(
        values: List<EpochValue>,
        callback: ((GarlerexResponse<Boolean>) -> Unit)? = null,
        uploadFunction: (List<EpochValue>) -> GarlerexResponse<Boolean>?
    ) {
        // Values whose hash is already cached count as uploaded and are dropped. For example, 5
        // values with 2 cached send 3.
        val uniqueValues = values.filter { GarlerexDataCache.get(it) == null }
        if (uniqueValues.size < values.size) {
            Logger.i(
                TAG,
                msg = DuplicateRemovalLog(this, values, uniqueValues)
            )
        }
        // When nothing is left to send, the call counts as success and uploadFunction is never
        // called.
        if (uniqueValues.isEmpty()) callback?.invoke(GarlerexResponse(true))
        else {
            // A null response from uploadFunction is treated as a failure.
            val response = uploadFunction(uniqueValues) ?: GarlerexResponse(false)
            if (response.successful) {
                // Caching only after success lets later calls skip these values until their
                // entries expire.
                uniqueValues.forEach { GarlerexDataCache.put(it) }
                Logger.i(
                    TAG,
                    msg = DynamicValuesUploadSuccessLog(this, uniqueValues)
                )
            } else {
                // Invalidating on failure keeps these values eligible for the next upload attempt.
                uniqueValues.forEach { GarlerexDataCache.invalidate(it) }
                Logger.e(
                    TAG,
                    msg = DynamicValuesUploadFailureLog(this, uniqueValues, response)
                )
            }
            // The callback receives the upload's own response, whether or not it succeeded.
            callback?.invoke(response)
        }
    }
}
