/*
 * Refreshes and reads the stored theme of one stream container. loadState takes the stored theme's
 * eTag, sends it with the environment id, container id and header instance id to the feed API, and
 * wraps the outcome in an OperationRecord. A fetched theme is saved and read back, a theme with no
 * getTheme() becomes an HttpErrorResult, and other results pass through. getTheme reads only the
 * DAO and styles the result for dark mode.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.db.ThemeDao
import com.torradex.actioncards.obfuscated.ApiResult.DataSuccess
import com.torradex.actioncards.obfuscated.ApiResult.ExceptionResult
import com.torradex.actioncards.obfuscated.ApiResult.HttpErrorResult
import com.torradex.actioncards.obfuscated.ContainerSelector.ContainerIdSelector
import com.torradex.actioncards.feed.data.db.ThemeEntity
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDKConfig
import com.torradex.actioncards.sdk.AACStreamContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout

internal class ThemeRepositoryImpl constructor(
    private val streamContainer: AACStreamContainer,
    private val api: FeedApi,
    private val themeDao: ThemeDao,
    private val isSystemInDarkMode: Boolean,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val timeoutMillis: Long = 20_000L,
) : AuthTokenProvider(), ThemeRepository {

    fun getEnvironmentId(): String = AACSDKConfig.environmentId

    fun getContainerId(): String = streamContainer.containerId

    override suspend fun loadState(): OperationRecord {
        // A success without data leaves this initial state in place
        var state = OperationRecord.defaultInstance()
        try {
            // The lookup, fetch and save share one deadline of timeoutMillis, 20,000 ms by
            // default, and overrunning it throws into the catch below.
            withTimeout(timeoutMillis) {
                val localTheme = themeDao.getThemeByStreamContainerIdBlocking(getContainerId())
                val etag = localTheme?.eTag ?: ""
                val instanceId = streamContainer.headerInstanceId
                state = when (val result = api.fetchStreamContainer(getEnvironmentId(), getContainerId(), etag, instanceId)) {
                    is DataSuccess -> {
                        // If data holds another type, the cast throws and the catch turns it into
                        // an ExceptionResult.
                        val themeEntity = result.data as ThemeEntity? ?: return@withTimeout
                        if (themeEntity.theme?.getTheme() == null) {
                            OperationRecord(HttpErrorResult(null), Offline(), ContainerIdSelector(streamContainer.containerId))
                        } else {
                            themeDao.insertTheme(themeEntity)
                            // Reading back after the insert puts the stored row in the record
                            // rather than the fetched object.
                            val insertedTheme = themeDao.getThemeByStreamContainerIdBlocking(getContainerId())
                            OperationRecord(DataSuccess(insertedTheme), Offline(), ContainerIdSelector(streamContainer.containerId))
                        }
                    }
                    else -> OperationRecord(result, Offline(), ContainerIdSelector(streamContainer.containerId))
                }
            }
        } catch (e: Throwable) {
            Logger.error(e, "Error calling getAndRefreshTheme: ${e.cause?.message}")
            // Any failure, a timeout included, yields an ExceptionResult marked Blocked, unlike
            // the Offline records above.
            state = OperationRecord(ExceptionResult(), Blocked(), ContainerIdSelector(streamContainer.containerId))
        }
        return state
    }

    override suspend fun getTheme(): ThemeEntity? {
        return themeDao.getThemeByStreamContainerIdBlocking(getContainerId())?.also {
            // The style is applied on every read, using the dark-mode flag fixed at construction.
            it.theme?.updateInterfaceStyle(streamContainer, isSystemInDarkMode)
        }
    }
}
