package com.garlerex.sdk

import android.content.Context
import android.os.NetworkOnMainThreadException
import com.garlerex.sdk.auth.KeychainAssistant
import com.garlerex.sdk.auth.PreferencesManager
import com.garlerex.sdk.event.GarlerexEvent
import com.garlerex.sdk.event.GarlerexEventBus
import com.garlerex.sdk.event.GarlerexEventListener
import com.garlerex.sdk.exception.InitializationException
import com.garlerex.sdk.exception.NoCredentialsException
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.user.User
import com.garlerex.sdk.model.user.UserInformation
import com.garlerex.sdk.network.CoreNetworkClient
import com.garlerex.sdk.network.CoreNetworkClient.Companion.CoreErrorMap
import com.garlerex.sdk.network.direct.DirectConnection
import com.garlerex.sdk.rx.doInBackground
import com.undgesund.R
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * Provides methods for sending and retrieving data from the Core service.
 */
class CoreConnector @JvmOverloads constructor(
    private val context: Context,
    private val authId: String,
    private val authSecret: String,
    private var endUserAlias: String? = null,
    private val locale: String? = null,
    internal val garlerexEventListener: GarlerexEventListener? = null
) {

    /**
     * Dispatchers.IO lets the event handler call getAccessToken(), which does network I/O that
     * would throw NetworkOnMainThreadException on the main thread. SupervisorJob keeps one failing
     * child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    companion object {
        // Shared by every instance in the process, so only the first CoreConnector runs init().
        // Later instances skip it but still register their own event collector.
        private var init = false
    }

    /**
     * Registration runs before the one-time init, so every instance listens for revoke events even
     * when init() is skipped, for as long as the instance is still reachable.
     */
    init {
        registerEvents()
        if (!init) init()
    }

    private fun init() {
        PreferencesManager.initIfUnstable(context)

        // The time zone is only pushed when a token already exists, because the upload needs a
        // stored EndUserId.
        KeychainAssistant(context).run {
            if (hasAccessToken()) updateTimeZone()
        }

        // Set last, so the InitializationException guards pass only after preferences are ready.
        init = true
    }

    // Forwards revoked-token events to the listener and regenerates the access token. The collector
    // holds the connector weakly and stops at the first event after the connector was collected.
    private fun registerEvents() {
        Logger.d(CoreConnector.TAG) { "Registering to GarlerexEvent Shared Flow." }
        // Held weakly so a collected Context makes the handler skip token regeneration instead of
        // using a stale Context.
        val contextRef = WeakReference(context)
        val connectorRef = WeakReference(this)
        scope.launch {
            // Only revoke events reach the listener, so the else branch below is never taken.
            GarlerexEventBus.sharedEventFlow.filter { it == GarlerexEvent.ACCESS_TOKEN_REVOKED }
                .collectLatest { event ->
                    val connector = connectorRef.get() ?: return@collectLatest cancel()
                    Logger.d(CoreConnector.TAG) {"GarlerexEvent $event received in CoreConnector. Emitting to listener." }
                    connector.garlerexEventListener?.onEvent(event)

                    when (event) {
                        GarlerexEvent.ACCESS_TOKEN_REVOKED -> {
                            contextRef.get()?.also { context ->
                                PreferencesManager.initIfUnstable(context)
                                // The response is discarded; the new token is persisted inside
                                // getAndSaveAccessToken().
                                connector.getAccessToken()
                                Logger.d(CoreConnector.TAG) { "GarlerexEvent processed. Access token generated." }
                            }
                        }

                        else -> {

                        }
                    }
                }
        }
    }

    /**
     * The access token is unique specific to your SDK application.
     *
     * This token is required for all DataSource related calls to Garlerex.
     */
    @Throws(IOException::class, NetworkOnMainThreadException::class, KotlinNullPointerException::class)
    internal fun getAccessToken(): GarlerexResponse<String> {
        // Constructing any CoreConnector sets the flag, so this only fails if init() did not
        // complete.
        if (!init) throw InitializationException()
        // A matching stored credentials hash for the alias returns the cached EndUserId with no
        // network call. Without an alias, a new token is always requested.
        val keychain = KeychainAssistant(context)

        // If credentials match (including possible user credentials hash), return existing EndUserId
        if (endUserAlias != null &&
            keychain.doCredentialsMatch(endUserAlias!!, authId, authSecret, locale)
        ) return GarlerexResponse(keychain.getEndUserId())

        // On HTTP 423 one more request is made and its result replaces the first, so the `return`
        // leaves getAccessToken directly. There is no further retry.
        return getAndSaveAccessToken().also { response ->

            response.error?.let { Logger.e(CoreConnector.TAG) {"getAccessToken error: $it" } }
            // Handle retry if 423 Locked is returned
            if (!response.successful &&
                response.error?.httpCode == 423) {

                // Request a new access token
                return getAndSaveAccessToken()
            }
        }
    }

    /**
     * Persists the token only when the request succeeded with non-null data. The time zone update
     * and the alias hash depend on the save succeeding. The hash lets the next getAccessToken skip
     * the network.
     */
    private fun getAndSaveAccessToken(): GarlerexResponse<String> {
        return CoreNetworkClient(context)
            .getAccessToken(endUserAlias, locale, authId, authSecret)
            .also { accessToken ->

                // The new access token is saved only after a successful request
                if (accessToken.successful && accessToken.data != null) {
                    KeychainAssistant(context).run {
                        val hasSavedToken = save(accessToken.data, authId, authSecret)
                        if (hasSavedToken) {
                            updateTimeZone()
                            // Without an alias no hash is stored, so later calls always hit the
                            // network.
                            if (endUserAlias != null &&
                                !saveUserCredentialsHash(endUserAlias!!, authId, authSecret, locale)
                            ) {
                                Logger.w(this@CoreConnector.TAG) { "Unable to store user credentials hash." }
                            }
                        }
                    }
                }

                accessToken.error?.let { Logger.e(CoreConnector.TAG) {"getAndSaveAccessToken error: $it"} }

            }
    }

    /**
     * Provides a URL to the data sources screen.
     *
     * This enables your users to connect and disconnect their supported data sources to your app.
     */
    @Throws(IOException::class, NetworkOnMainThreadException::class)
    internal fun getDataSourceScreenUrl(): GarlerexResponse<String> {
        if (!init) throw InitializationException()

        // A missing stored EndUserId becomes an ACCESS_TOKEN_INVALID response instead of a thrown
        // exception. Network IOExceptions still propagate.
        return try {
            val endUserId = KeychainAssistant(context).getEndUserId()
            CoreNetworkClient(context).getDataSourceScreenUrl(endUserId, authId, authSecret).also {

                if (!it.successful) {
                    Logger.e(TAG) { "Getting data source screen url failed: ${it.error}" }
                } else {
                    Logger.d(TAG) { "Getting data source screen url: ${it.data}" }
                }

            }
        } catch (e: NoCredentialsException) {
            Logger.i(TAG, e) { "ℹ️ Operation failed as no local `EndUserId` (a.k.a access token) " +
                    "found. Please remember to generate it!" }
            return GarlerexResponse(
                    null,
                    GarlerexError(CoreErrorMap.ACCESS_TOKEN_INVALID.code, null,
                            e.message)
            )
        }
    }

    /**
     * Provides a URL to the data source widget.
     */
    @Throws(IOException::class, NetworkOnMainThreadException::class)
    internal fun getDataSourceWidgetUrl(): GarlerexResponse<String> {
        if (!init) throw InitializationException()

        return try {
            val endUserId = KeychainAssistant(context).getEndUserId()
            CoreNetworkClient(context).getDataSourceWidgetUrl(endUserId, authId, authSecret).also {

                if (!it.successful) {
                    Logger.e(TAG) { "Getting data source widget url failed: ${it.error}" }
                } else {
                    Logger.d(TAG) { "Getting data source widget url: ${it.data}" }
                }

            }
        } catch (e: NoCredentialsException) {
            Logger.i(TAG, e) { "ℹ️ Operation failed as no local `EndUserId` (a.k.a access token) " +
                    "found. Please remember to generate it!" }
            return GarlerexResponse(
                    null,
                    GarlerexError(CoreErrorMap.ACCESS_TOKEN_INVALID.code, null,
                            e.message)
            )
        }
    }

    /**
     * @param dataSourceId The unique Data Source identifier.
     * @param redirectUri Redirects the user after data source connection.
     *
     * @return The URL to start the DataSource connection screen.
     */
    @Throws(IOException::class, NetworkOnMainThreadException::class)
    internal fun getConnectDataSourceUrl(dataSourceId: Int, redirectUri: String? = null): GarlerexResponse<String> {
        // The init check happens inside getDataSourceScreenUrl(). On failure that response is
        // returned unchanged, so the caller sees its original error.
        val screenUrlResponse = this.getDataSourceScreenUrl()
        val dataSourceScreenUrl = screenUrlResponse.data

        return if (screenUrlResponse.successful && dataSourceScreenUrl != null) {
            val url = DirectConnection.buildConnectionUrl(dataSourceScreenUrl, dataSourceId, redirectUri)

            GarlerexResponse(url).also {
                Logger.d(TAG) { "Getting connect data source url: ${it.data}" }
            }
        } else {
            Logger.e(TAG) { "Getting connect data source url failed: ${screenUrlResponse.error}" }
            screenUrlResponse
        }
    }

    /**
     * @param dataSourceId The unique Data Source identifier.
     * @param redirectUri Redirects the user after data source disconnection.
     * @param requireUserAction This specifies whether the user must confirm his disconnection in the screen after calling this URL
     *
     * @return The URL to start the DataSource disconnection screen.
     */
    @Throws(IOException::class, NetworkOnMainThreadException::class)
    internal fun getRevokeDataSourceUrl(dataSourceId: Int, redirectUri: String? = null, requireUserAction: Boolean = true): GarlerexResponse<String> {
        // Same flow as getConnectDataSourceUrl. requireUserAction defaults to true, so the user
        // confirms the disconnection unless told otherwise.
        val screenUrlResponse = this.getDataSourceScreenUrl()
        val dataSourceScreenUrl = screenUrlResponse.data

        return if (screenUrlResponse.successful && dataSourceScreenUrl != null) {
            DirectConnection.buildRevokeUrl(dataSourceScreenUrl, dataSourceId, redirectUri, requireUserAction).let {
                GarlerexResponse<String>(it).also {
                    Logger.d(TAG) { "Getting revoke data source url: ${it.data}" }
                }
            }
        } else {
            Logger.e(TAG) { "Getting revoke data source url failed: ${screenUrlResponse.error}" }
            screenUrlResponse
        }
    }

    /**
     * Uploads the user information of the current user.
     *
     * @param data An object containing optional user information.
     */
    @Throws(NetworkOnMainThreadException::class)
    internal fun uploadUserInformation(data: User): GarlerexResponse<Boolean> {
        // There is no init check here. A missing EndUserId is reported as ACCESS_TOKEN_INVALID
        // like the other calls.
        return try {
            val endUserId = KeychainAssistant(context).getEndUserId()
            CoreNetworkClient(context).updateUserInformation(endUserId, authId, authSecret, data)
        } catch (e: NoCredentialsException) {
            Logger.i(TAG, e) { "ℹ️ Operation failed as no local `EndUserId` (a.k.a access token) " +
                    "found. Please remember to generate it!" }
            val error = GarlerexError(
                    CoreErrorMap.ACCESS_TOKEN_INVALID.code,
                    null,
                    e.message)
            GarlerexResponse(error = error)
        }
    }

    /**
     * Returns the user information of the current user.
     *
     * If more than one entry is received, only the first one is returned.
     */
    @Throws(NetworkOnMainThreadException::class)
    internal fun getUserInformation(): GarlerexResponse<UserInformation> {

        return try {
            val endUserId = KeychainAssistant(context).getEndUserId()
            val userInformation = CoreNetworkClient(context).getUserInformation(endUserId, authId, authSecret)

            // Null or empty data yields USER_INFORMATION_NULL_EMPTY. A failed request also has
            // null data, so its own error is replaced by this one.
            userInformation.data?.takeIf { it.isNotEmpty() }?.let { data ->
                if (data.size > 1) Logger.d(TAG) {
                    "More than one userInformation object was received for the given user. Returning only the first."
                }

                // With several entries only the first is returned. For example, a list of three
                // gives element 0.
                GarlerexResponse(data.first())
            }?: GarlerexResponse(
                    error = GarlerexError(CoreErrorMap.USER_INFORMATION_NULL_EMPTY.code, null,
                            context.getString(R.string.core_error_user_information_null))
            )
        } catch (e: NoCredentialsException) {
            Logger.i(TAG, e) { "ℹ️ Operation failed as no local `EndUserId` (a.k.a access token) " +
                    "found. Please remember to generate it!" }
            val error = GarlerexError(
                    CoreErrorMap.ACCESS_TOKEN_INVALID.code,
                    null,
                    e.message)
            Logger.e(TAG) { " getUserInformation failed with error $error" }
            GarlerexResponse(error = error)
        }
    }

    /** Uploads a daily dynamic value of a particular date to the server.
     *
     *  @param date Date of the value
     *
     *  @param type Specify the daily dynamic value type
     *
     *  @param value Value of the daily dynamic value.
     */
    @Throws(NetworkOnMainThreadException::class)
    internal fun uploadDailyDynamicValue(
        date: Date,
        type: Int,
        value: Any
    ): GarlerexResponse<Boolean> {

        return try {
            val endUserId = KeychainAssistant(context).getEndUserId()
            CoreNetworkClient(context).uploadDailyDynamicValue(endUserId, authId, authSecret,
                date, type, value)
        } catch (e: NoCredentialsException) {
            Logger.i(TAG, e) { "ℹ️ Operation failed as no local `EndUserId` (a.k.a access token) " +
                    "found. Please remember to generate it!" }
            val error = GarlerexError(
                    CoreErrorMap.ACCESS_TOKEN_INVALID.code,
                    null,
                    e.message)
            Logger.e(TAG) { "uploadDailyDynamicValue failed with error $error" }
            GarlerexResponse(error = error)
        }
    }

    /** Updates the user's time zone on the server in the background by uploading empty user information.
     */
    private fun updateTimeZone() {
        // Runs off the caller's thread because the upload is network I/O. The User has all four
        // fields null, and the result is ignored.
        doInBackground {
            uploadUserInformation(User(null, null, null, null))
        }
    }
}
