/*
 * Calls the feed API for stream containers, user settings and user metrics, and clears the local
 * Room caches for themes, stream containers and user metrics. Each network call runs under a
 * 20-second timeout with a token from getToken and the configured environment id. Each network
 * method turns any thrown error, timeouts included, into a logged null result. User metrics are
 * cached under a key taken from the token, so their eTag can be sent on the next fetch and the
 * stored value returned when the API answers EmptySuccess.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.db.CardFeedDao
import com.torradex.actioncards.feed.data.db.ThemeDao
import com.torradex.actioncards.feed.data.db.UserMetricsDao
import com.torradex.actioncards.feed.data.db.UserMetricsEntity
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDKConfig
import com.torradex.actioncards.sdk.AACUserMetrics
import com.torradex.actioncards.sdk.AACUserSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withTimeout

internal class CardFeedRepository(
    private val api: FeedApi,
    private val cardFeedDb: CardFeedDao,
    private val themeDb: ThemeDao,
    private val userMetricsDao: UserMetricsDao,
    private val dispatcher: CoroutineDispatcher,
    private val jwtUtil: JwtDecoder
) : AuthTokenProvider(),
    StreamRegistrationRepository {
    /**
     * Flushes the stored theme data.
     */
    override suspend fun clearThemes() {
        themeDb.deleteThemes()
    }

    override suspend fun clearUserMetrics() {
        // Drops the cached user metrics that fetchUserMetrics uses for its eTag and its
        // empty-response fallback.
        userMetricsDao.deleteUserMetrics()
    }

    override suspend fun fetchStreamContainer(containerId: String): ApiResult<*>? {
        return try {
            // withTimeout cancels the block after 20,000 ms and throws, and the catch below turns
            // that into null.
            withTimeout(20_000L) {
                val token = getToken()
                val environmentId = AACSDKConfig.environmentId
                // Falls back to an empty instance id when the factory has no instance.
                val instanceId = AacsdkGlobal.factory.instanceOrNull()?.instanceId ?: ""
                api.feed(siteId = environmentId,
                    auth = token,
                    eTag = "",
                    containerId = containerId,
                    instanceId = instanceId)
            }
        } catch (e: Throwable) {
            // Catching Throwable also swallows the timeout's cancellation exception, so callers
            // get null instead of an exception.
            Logger.error(e)
            null
        }
    }

    override suspend fun saveUserSettings(settings: AACUserSettings): ApiResult<*>? {
        return try {
            withTimeout(20_000L) {
                val token = getToken()
                val environmentId = AACSDKConfig.environmentId
                val payload = settings.toUpdateUserPayload()
                api.updateUser(siteId = environmentId,
                    token = token,
                    payload = payload)
            }
        } catch (e: Throwable) {
            Logger.error(e)
            null
        }
    }

    override suspend fun fetchUserMetrics(): ApiResult<*>? {
        return try {
            withTimeout(20_000L) {
                val token = getToken()
                val environmentId = AACSDKConfig.environmentId
                // The claim taken from the token keys the cached metrics, so each distinct claim
                // gets its own stored row and eTag.
                val cacheKey = jwtUtil.extractClaim(token)
                val userMetrics = userMetricsDao.getUserMetrics(cacheKey)
                val eTag = userMetrics?.eTag ?: ""
                val response = api.fetchUserMetrics(token = token, eTag = eTag, siteId = environmentId)

                // A new payload is stored with its eTag and then returned. Data that is not
                // AACUserMetrics makes the cast throw, and the catch turns that into null.
                when (response) {
                    is ApiResult.DataSuccess -> {
                        // save the result
                        userMetricsDao.insertUserMetrics(
                            UserMetricsEntity(
                                cacheKey,
                                response.eTag,
                                response.data as AACUserMetrics
                            )
                        )
                        response
                    }
                    is ApiResult.EmptySuccess -> {
                        // Return as data success if metrics has a value, otherwise null
                        userMetrics?.userMetrics?.let { ApiResult.DataSuccess(it) }
                    }
                    else -> response
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
            null
        }
    }

    override suspend fun clearStreamContainers() {
        cardFeedDb.deleteStreamContainers()
    }
}
