package com.torradex.actioncards.sdk

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.torradex.actioncards.analytics.model.AACSDKObserverEvent
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.AacsdkGlobal
import com.torradex.actioncards.obfuscated.ClientInfo
import com.torradex.actioncards.obfuscated.ConfigKey
import com.torradex.actioncards.obfuscated.EmbeddedFontRegistry
import com.torradex.actioncards.obfuscated.KoinHolder
import com.torradex.actioncards.obfuscated.NotificationRegistrationService
import com.torradex.actioncards.obfuscated.SendResult
import com.torradex.actioncards.obfuscated.TokenStore
import com.torradex.actioncards.sdk.events.AACEventPayload
import com.torradex.actioncards.sdk.events.AACProcessedEvent
import com.torradex.actioncards.sdk.notifications.AACPushNotification
import com.torradex.actioncards.sdk.notifications.AACSDKRegistrationCallback
import com.torradex.actioncards.services.AACApplicationObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinApplication

/**
 * The primary interface into the Atomic platform
 */

class AACSDK {
    companion object {

        /**
         * Assigned only inside init, and only on its first call. Any read before that throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var aacsdkGlobal: AacsdkGlobal
        internal lateinit var aacsdkNotifications: NotificationRegistrationService

        private val hasInitialized: AtomicBoolean = AtomicBoolean()

        internal lateinit var appContext: Context

        /**
         * This is a var so the closure variants above can be moved to another dispatcher. Changing
         * it also changes the thread their callbacks run on. deregisterDeviceForNotifications uses
         * Dispatchers.IO directly and ignores this value.
         */
        internal var dispatcher = Dispatchers.IO

        @JvmStatic
        internal fun init(
            context: Context,
            koinApplication: KoinApplication,
            observeProcessLifecycleOwner: Boolean = true
        ) {
            // getAndSet(true) lets the body run at most once per process. Later calls are ignored
            // even if they pass a different context, Koin application or observer flag.
            if (!AACSDK.hasInitialized.getAndSet(true)) {
                appContext = context
                aacsdkGlobal = koinApplication.koin.get()
                aacsdkNotifications = koinApplication.koin.get()
                Logger.info("SDK has initialized")
                if (observeProcessLifecycleOwner) {
                    // ProcessLifecycleOwner observers have to be added on the main thread, so the
                    // call is posted to the main looper. This lets init be called from any thread.
                    // The observer is registered some time after init returns, not before.
                    Handler(Looper.getMainLooper()).post {
                        ProcessLifecycleOwner.get().lifecycle.addObserver(AACApplicationObserver())
                    }
                }
            }
        }

        /**
         * The WEBSOCKETS default only sits in the backing field and is not pushed to aacsdkGlobal
         * until the property is assigned. Assigning it before init throws, because aacsdkGlobal is
         * lateinit.
         */
        @JvmStatic
        var apiProtocol: ApiProtocol = ApiProtocol.WEBSOCKETS
            set(value) {
                field = value
                aacsdkGlobal.setApiProtocol(value)
            }

        /**
         * Most public entry points call this first. setApiHost, setApiKey, setEnvironmentId,
         * registerEmbeddedFonts, clearThemeCache and logout do not call it. Before init they reach
         * the lateinit fields directly and throw UninitializedPropertyAccessException instead of
         * this message.
         */
        fun checkHasInitialised() {
            if (!AACSDK.hasInitialized.get()) {
                throw IllegalStateException("You must initialize the Atomic SDK in your application. Call `AACSDK.init(context)` first.")
            }
        }

        // region General

        /**
         * Enables debug logging. The level parameter can be used to override the minimum
         * logging level to output.
         *
         * @param level Override the minimum logging level
         */
        @JvmStatic
        fun enableDebugMode(level: Int = 0) {
            Logger.loggingLevel = level
        }

        /**
         * Changes the host used to send API requests to.
         *
         * @param apiUrl Changes the hostname of API requests
         */
        @JvmStatic
        fun setApiHost(apiUrl: String) {
            aacsdkGlobal.setApiHost(apiUrl)
            // The value is applied before its key is marked pending. setApiKey and
            // setEnvironmentId follow the same two-step pattern.
            aacsdkGlobal.addPendingItem(ConfigKey.API_HOST)
        }

        @JvmStatic
        fun setApiKey(apiKey: String) {
            // The key goes to AACSDKConfig, not to aacsdkGlobal, but marking it pending still
            // needs aacsdkGlobal, so this requires init.
            AACSDKConfig.apiKey = apiKey
            aacsdkGlobal.addPendingItem(ConfigKey.API_KEY)
        }

        /**
         * Set the version of the client app
         *
         * @param version The version string of the client app
         */
        @JvmStatic
        fun setClientAppVersion(version: String) {
            checkHasInitialised()
            ClientInfo.getInstance()?.clientAppVersion = version
        }

        /**
         * Set the environment id for the client app
         *
         * @param environmentId The unique environment Id from the AAC Platform
         */
        @JvmStatic
        fun setEnvironmentId(environmentId: String) {
            AACSDKConfig.environmentId = environmentId
            aacsdkGlobal.addPendingItem(ConfigKey.ENVIRONMENT_ID)
        }

        /**
         * Set the expiry margin interval for the session token (in seconds).
         *
         * @param intervalSeconds An Int representing a value in seconds
         */
        @JvmStatic
        fun setExpiryInterval(intervalSeconds: Int) {
            checkHasInitialised()
            aacsdkGlobal.sessionDelegate.expiryMarginSeconds = intervalSeconds
        }

        @JvmStatic
        fun setNetworkRequestHandler(handler: AACNetworkRequestHandler?) {
            checkHasInitialised()
            aacsdkGlobal.networkRequestHandler = handler
        }

        /**
         * Set the delegate that will provide signed tokens to the SDK.
         * The closure will return a signed token that can be used as the JWT.
         *
         * @param callback A closure that will return a signed token that can be used as the JWT
         */
        @JvmStatic
        fun setSessionDelegate(callback: (((String) -> Unit) -> Unit)) {
            checkHasInitialised()
            aacsdkGlobal.sessionDelegate.tokenProvider = callback
            aacsdkGlobal.addPendingItem(ConfigKey.AUTH_TOKEN)
        }

        /**
         * Set the timeout interval for the session token (in seconds).
         *
         * @param intervalSeconds A Long representing a value in seconds
         */
        @JvmStatic
        fun setTimeoutInterval(intervalSeconds: Long) {
            checkHasInitialised()
            aacsdkGlobal.sessionDelegate.timeoutSeconds = intervalSeconds
        }

        /**
         * Set the key to extract from the JWT token that is used as the unique user id
         *
         * @param attribute Key to use to extract user id from the JWT token
         */
        @JvmStatic
        fun setTokenUserIdAttribute(attribute: String) {
            TokenStore.setToken(attribute)
        }

        /**
         * Get card count for a specific Stream Container   - Suspend Method
         *
         * @param streamContainerId the current stream container ID
         * @Returns the count of the cards on the given stream container
         *
         */
        @JvmStatic
        suspend fun getCardCountForStreamContainer(streamContainerId: String): Int {
            checkHasInitialised()

            return aacsdkGlobal.countCards(streamContainerId) ?: 0
        }

        /**
         * Get card count for a specific Stream Container  - Closure Method
         *
         * @param streamContainerId the current stream container ID
         * @param onCardCountReceived the closure will provide the value count as Int
         */
        @JvmStatic
        fun getCardCountForStreamContainer(
            streamContainerId: String,
            onCardCountReceived: (Int) -> Unit
        ) {
            // Each call creates a new, unowned scope on dispatcher, so onCardCountReceived is
            // invoked on a background thread, not the main thread. checkHasInitialised runs inside
            // the coroutine, so calling this before init does not throw to the caller, and the
            // callback is never invoked.
            CoroutineScope(dispatcher).launch {
                val cardCount = getCardCountForStreamContainer(streamContainerId = streamContainerId)
                onCardCountReceived.invoke(cardCount)
            }
        }

        /**
         * Get User Metrics  - Suspend Method
         * @return User Metrics
         */
        @JvmStatic
        suspend fun userMetrics(): AACUserMetrics {
            checkHasInitialised()

            return aacsdkGlobal.getUserMetrics() ?: AACUserMetrics(null)
        }

        /**
         * Get User Metrics  - Closure Method
         *
         * @param onUserMetricsReceived the closure will provide the user metrics object requested by the method
         *
         */
        @JvmStatic
        fun userMetrics(onUserMetricsReceived: (AACUserMetrics) -> Unit) {
            // This follows the same rules as the closure form of getCardCountForStreamContainer:
            // it uses a fresh scope on dispatcher, calls back on that thread, and never calls back
            // if the suspend call throws.
            CoroutineScope(dispatcher).launch {
                val userMetrics = userMetrics()
                onUserMetricsReceived.invoke(userMetrics)
            }
        }

        /**
         * Refreshes embedded fonts Family Name already added to project. Added fonts are registered with the [EmbeddedFontRegistry].
         *
         * @param fonts A list of [AACEmbeddedFont] objects to register
         */
        @JvmStatic
        fun registerEmbeddedFonts(fonts: List<AACEmbeddedFont>) {
            // Each call builds a new EmbeddedFontRegistry from exactly the given list.
            aacsdkGlobal.embeddedFonts = EmbeddedFontRegistry(fonts)
        }

        /**
         * Subscribe to a streamContainer to listen for changes in it's Cards which will be returned with [Card] objects through the onUpdate callback.
         *
         * @param aacStreamContainer The Stream Container to listen for changes to
         * @param onUpdate The Callback that will be called when the Stream Container's cards have changed
         * @returns A token to pass to [stopObservingStreamContainer] to stop observing a Stream Container
         */
        @JvmStatic
        fun observeStreamContainer(
            aacStreamContainer: AACStreamContainer,
            onUpdate: (cards: List<Card>) -> Unit
        ): String {
            checkHasInitialised()
            // The returned token is the only handle for stopping this observation. Pass it to
            // stopObservingStreamContainer, which cancels the matching job.
            return aacsdkGlobal.observeCards(aacStreamContainer, onUpdate)
        }

        @JvmStatic
        fun getLiveCardCountForStreamContainer(aacStreamContainer: AACStreamContainer): LiveData<Int> {
            checkHasInitialised()
            return aacsdkGlobal.observeCardCount(aacStreamContainer)
        }

        /**
         * Stops observing a Stream Container's cards when new changes need to be observed by the onUpdate callback.
         *
         * @param token The token returned by [observeStreamContainer]
         */
        @JvmStatic
        fun stopObservingStreamContainer(token: String) {
            checkHasInitialised()
            aacsdkGlobal.cancelJob(token)
        }

        /**
         * Performs standard card actions. To send a custom event you should use [sendCustomEvent].
         *
         * @param aacStreamContainer The Card's Stream Container
         * @param action The Action to perform. Includes the Card ID and the Action Type
         * @param onComplete An optional callback that is called when the Action is completed witch will contain a AACCardActionResult
         */
        @JvmStatic
        fun onCardAction(
            aacStreamContainer: AACStreamContainer,
            action: AACCardAction,
            onComplete: ((AACCardActionResult) -> Unit)?
        ) {
            checkHasInitialised()
            return aacsdkGlobal.performCardAction(
                aacStreamContainer, action, onComplete
            )
        }

        /**
         * Removes any Stream Containers fetched for the current logged in user from the local cache.
         *
         * @param includeNotifications Whether to unregister from the Atomic Notification Service for this user
         * @param onComplete An optional callback that is called when the logout is completed witch will contain a AACSDKLogoutResult
         */
        @JvmStatic
        fun logout(
            includeNotifications: Boolean = false,
            onComplete: ((AACSDKLogoutResult) -> Unit)? = null
        ) {
            if (includeNotifications) {
                // Deregistration runs first but launches its own coroutine, so it is not ordered
                // against the cache clearing and token clearing below. It also calls
                // checkHasInitialised, so logout(true) throws before init.
                deregisterDeviceForNotifications(null)
            }

            // GlobalScope ties this work to no caller lifecycle. logout returns at once, and
            // onComplete runs later on whatever thread the coroutine or the logout callback uses.
            GlobalScope.launch {
                aacsdkGlobal.clearCaches()
                // The host reset and token clear happen only once aacsdkGlobal.logout reports
                // back, whatever the result was. Caches are cleared before that call is made.
                aacsdkGlobal.logout {
                    aacsdkGlobal.resetApiHost()
                    aacsdkGlobal.sessionDelegate.clearToken()
                    // Skipped and Done both count as success, Partial maps to NetworkError and
                    // Retry maps to DataError. Because this when is an expression with no else,
                    // any new SendResult subtype needs a branch here and in clearThemeCache.
                    onComplete?.invoke(
                        when (it) {
                            is SendResult.Skipped, is SendResult.Done -> {
                                AACSDKLogoutResult.Success()
                            }

                            is SendResult.Partial -> AACSDKLogoutResult.NetworkError()
                            is SendResult.Retry -> AACSDKLogoutResult.DataError()
                        }
                    )
                }
            }
        }

        /**
         * Clears the theme cache.
         *
         * @param onComplete An optional callback that is called when the cache is cleared witch will contain a AACSDKThemeCacheClearedResult
         */
        @JvmStatic
        fun clearThemeCache(onComplete: ((AACSDKThemeCacheClearedResult) -> Unit)? = null) {
            // This uses the same result mapping as logout. There is no checkHasInitialised here,
            // so calling it before init fails on the lateinit aacsdkGlobal.
            aacsdkGlobal.logout {
                onComplete?.invoke(
                    when (it) {
                        is SendResult.Skipped, is SendResult.Done -> {
                            AACSDKThemeCacheClearedResult.Success()
                        }

                        is SendResult.Partial -> AACSDKThemeCacheClearedResult.NetworkError()
                        is SendResult.Retry -> AACSDKThemeCacheClearedResult.DataError()
                    }
                )
            }
        }

        // endregion

        @JvmStatic
        fun login(
            apiHost: String,
            apiKey: String,
            environmentId: String,
            sessionDelegate: ((String) -> Unit) -> Unit
        ) {
            // setSessionDelegate runs last and is the only step here that checks initialisation.
            // Calling login before init fails earlier, in setApiHost. Each step marks its own
            // ConfigKey as pending.
            setApiHost(apiHost)
            setApiKey(apiKey)
            setEnvironmentId(environmentId)
            setSessionDelegate(sessionDelegate)
        }

        /**
         * Place this method inside of your [android.app.Application] onCreate method or your Activity/Fragment's onCreate method if an [android.app.Application] is not available.
         * If using AACSDK as a library [observeProcessLifecycleOwner] should be false which will allow you to call [applicationBackgrounded] and [applicationForegrounded] manually from your application.
         *
         * @param context The Activity's context or the Applications context
         * @param observeProcessLifecycleOwner Whether to automatically observe the [androidx.lifecycle.ProcessLifecycleOwner] and call [applicationBackgrounded] and [applicationForegrounded] automatically
         */
        @JvmStatic
        @JvmOverloads
        fun init(context: Context, observeProcessLifecycleOwner: Boolean = true) {
            // KoinHolder.initKoin is called with the original context on every call, because it is
            // evaluated as an argument before the once-only guard in the internal overload. Only
            // applicationContext is stored, so appContext never holds an Activity.
            init(
                context = context.applicationContext,
                koinApplication = KoinHolder.initKoin(context),
                observeProcessLifecycleOwner = observeProcessLifecycleOwner
            )
        }

        /**
         * Call this and applicationBackgrounded manually when init was called with
         * observeProcessLifecycleOwner = false. Otherwise AACApplicationObserver drives the
         * lifecycle.
         */
        @JvmStatic
        fun applicationForegrounded() {
            checkHasInitialised()
            aacsdkGlobal.resume()
        }

        @JvmStatic
        fun applicationBackgrounded() {
            checkHasInitialised()
            aacsdkGlobal.pause()
        }

        @JvmStatic
        fun observeSDKEvents(callBack: ((AACSDKObserverEvent) -> Unit)?) {
            checkHasInitialised()
            aacsdkGlobal.eventListener = callBack
        }

        // region Custom Events

        /**
         * This method is deprecated by the Atomic platform.
         *
         * Send events to the AAC service to be provisioned by the platform.
         *
         * @param eventPayload The event payload that will be sent to the Atomic service
         * @param completionListener A completion handler that is called when the server has responded to the request
         */
        @JvmStatic
        @Deprecated(message = "AACSDK.sendEvent has been deprecated by the Atomic platform.")
        fun sendEvent(eventPayload: AACEventPayload, completionListener: SendEventListener) {
            checkHasInitialised()
            aacsdkNotifications.sendEvent(eventPayload, listener = completionListener)
        }

        /**
         * Sends custom events to the Atomic Platform which will be provisioned.
         *
         * @param customEvent The custom event payload that will define the event name and any attached data
         * @param onComplete An optional callback that is called when the custom event is handled. Will return a AACSDKSendCustomEventsResult object
         */
        @JvmStatic
        fun sendCustomEvent(
            customEvent: AACCustomEvent,
            onComplete: ((AACSDKSendCustomEventsResult) -> Unit)? = null
        ) {
            checkHasInitialised()
            return aacsdkGlobal.sendCustomEvent(customEvent, onComplete = onComplete)
        }

        /**
         * Update user settings using the [AACUserSettings] object.
         *
         * @param userSettings The user settings that will be updated
         * @param onComplete An optional callback that is called when the update user settings call is completed. Will return a AACSDKSendUserSettingsResult object
         */
        @JvmStatic
        fun updateUser(
            userSettings: AACUserSettings,
            onComplete: ((AACSDKSendUserSettingsResult) -> Unit)? = null
        ) {
            checkHasInitialised()
            aacsdkGlobal.updateUserSettings(
                userSettings = userSettings,
                onComplete = onComplete
            )
        }

        /**
         * Get the current User Metrics
         *
         * @param onComplete Called with an AACSDKUserMetricsResult containing the User Metrics at the current point in time
         */
        @JvmStatic
        fun userMetricsWithResult(onComplete: (AACSDKUserMetricsResult) -> Unit) {
            checkHasInitialised()

            aacsdkGlobal.fetchUserMetrics {
                onComplete(it)
            }
        }

        // endregion

        // region Notifications

        /**
         * Registers the device with the Atomic Notification Service.
         *
         * @param fcmToken The token the client passes to the service to register the device, e.g. in the case of Firebase, this is the FCM token.
         * @param onRegisterComplete An optional callback that is called when the registration call is complete. The callback will return a AACSDKRegistrationCallback object.
         */
        @JvmStatic
        @JvmOverloads
        fun registerDeviceForNotifications(
            fcmToken: String,
            onRegisterComplete: ((AACSDKRegistrationCallback) -> Unit)? = null
        ) {
            checkHasInitialised()
            aacsdkNotifications.registerFcmToken(
                context = appContext,
                fcmToken = fcmToken,
                callback = onRegisterComplete
            )
        }

        /**
         * Unregister device from Atomic's notification service for push notifications.
         *
         * @param onDeregisterComplete An optional callback that is called when the deregistration call is complete. The callback will return a AACSDKRegistrationCallback object.
         */
        @JvmStatic
        fun deregisterDeviceForNotifications(
            onDeregisterComplete: ((AACSDKRegistrationCallback) -> Unit)? = null
        ) {
            checkHasInitialised()
            // With no fresh session token this returns silently, and onDeregisterComplete is never
            // called.
            if (aacsdkGlobal.sessionDelegate == null || !aacsdkGlobal.sessionDelegate.isTokenFresh()) {
                return
            }
            // This is Dispatchers.IO directly, not dispatcher, so overriding dispatcher has no
            // effect here.
            CoroutineScope(Dispatchers.IO).launch {
                val authToken = AacsdkGlobal.factory.getInstance().sessionDelegate.getToken() ?: ""
                aacsdkNotifications.deregisterDevice(
                    context = appContext, authToken = authToken, callback = onDeregisterComplete
                )
            }
        }

        /**
         * Stream Containers that the device will receive notifications for.
         *
         * @param streamContainerIds Array of SC IDs that the app wants to receive notifications for
         * @param onRegisterComplete An optional callback that is called when the registration call is complete. The callback will return a AACSDKRegistrationCallback object.
         */
        @JvmStatic
        fun registerStreamContainersForNotifications(
            streamContainerIds: List<String>,
            onRegisterComplete: ((AACSDKRegistrationCallback) -> Unit)? = null
        ) {
            checkHasInitialised()
            // This passes null for enabled, unlike the overload below, which forwards
            // notificationsEnabled.
            aacsdkNotifications.registerStreamContainers(
                context = appContext,
                streamContainerIds = streamContainerIds.toMutableList(),
                enabled = null,
                callback = onRegisterComplete
            )
        }

        /**
         * Stream Containers that the device will receive notifications for, together with whether notifications are enabled.
         *
         * @param streamContainerIds Array of SC IDs that the app wants to receive notifications for
         * @param notificationsEnabled Represents the true state for whether a user is registered for notifications
         * @param onRegisterComplete An optional callback that is called when the registration call is complete. The callback will return a AACSDKRegistrationCallback object.
         */
        @JvmStatic
        fun registerStreamContainersForNotifications(
            streamContainerIds: List<String>,
            notificationsEnabled: Boolean,
            onRegisterComplete: ((AACSDKRegistrationCallback) -> Unit)? = null
        ) {
            checkHasInitialised()
            aacsdkNotifications.registerStreamContainers(
                context = appContext,
                streamContainerIds = streamContainerIds.toMutableList(),
                enabled = notificationsEnabled,
                callback = onRegisterComplete
            )
        }

        @JvmStatic
        fun notificationFromPushNotificationPayload(
            message: Map<String, String>
        ): AACPushNotification? {
            // Only the "atomic" key is read. If that key is missing the result is null and the
            // parser is not called. There is no init check, so when the key is present
            // aacsdkNotifications must already be assigned.
            return message["atomic"]
                ?.let {
                    aacsdkNotifications.parsePushNotification(it)
                }
        }

        @JvmStatic
        fun notificationFromPushNotificationPayload(intent: Intent): AACPushNotification? {
            // An intent with no extras, or with no "atomic" string, yields null without calling
            // the parser.
            return intent.extras
                ?.getString("atomic")
                ?.let {
                    aacsdkNotifications.parsePushNotification(it)
                }
        }
        // endregion
    }

    /**
     * There are only two protocols, each a singleton object, so check them with `is` or identity.
     */
    sealed class ApiProtocol {
        object HTTP : ApiProtocol()
        object WEBSOCKETS : ApiProtocol()
    }

    interface LogoutCompleteListener {
        fun onComplete()
    }

    interface SendEventListener {
        /**
         * An event handler that is called if the callback returned 200. This does not necessarily mean that the event has been provisioned by the Atomic platform.
         *
         * @param batchId A unique batch id used to identify the event
         * @param processedEvents An array of AACProcessedEvents
         */
        fun onSuccess(batchId: String, processedEvents: Array<AACProcessedEvent>)

        /**
         * An event handler that is called if the callback did not return 20x.
         *
         * @param e An exception that describes the reason for the failure to provision all provisioned events.
         */
        fun onError(e: Exception)
    }
}
