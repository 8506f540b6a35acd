/*
 * Loads a stored theme for a stream container and posts progress, success or failure as
 * LoadThemeEvent values. onResume and onRetryClick launch fetchTheme on the injected dispatcher
 * with NonCancellable, so a started fetch keeps running even if viewModelScope is cancelled.
 * fetchTheme stores the loaded OperationRecord in aacsdkResult, onLoadThemeError reads it to pick
 * the error event, and onPause resets it to the default record.
 */
package com.torradex.actioncards.feed.feature.loadtheme

import androidx.lifecycle.viewModelScope

import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.obfuscated.ApiResult
import com.torradex.actioncards.obfuscated.OperationRecord
import com.torradex.actioncards.obfuscated.SdkAnalyticsTracker
import com.torradex.actioncards.obfuscated.ThemeRepository
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

internal class LoadThemeViewModel(
    val streamContainer: AACStreamContainer,
    private val aacsdkRepository: ThemeRepository,
    private val miniAnalytics: SdkAnalyticsTracker,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<LoadThemeEvent>(){

    internal var aacsdkResult: OperationRecord = OperationRecord.defaultInstance()

    suspend fun fetchTheme() {
        postEvent(LoadThemeEvent.ThemeLoadInProgress)

        // A null state falls back to the default record, so result is always read from a non-null
        // record.
        aacsdkResult = aacsdkRepository.loadState() ?: OperationRecord.defaultInstance()

        when(val themeResult = aacsdkResult.result) {
            is ApiResult.DataSuccess, is ApiResult.EmptySuccess -> {
                val theme = aacsdkRepository.getTheme()?.theme

                // A success without a theme posts nothing after the in-progress event.
                if (theme != null) {
                    postEvent(LoadThemeEvent.ThemeLoadSuccess(ThemeManager(theme)))
                }
            }
            is ApiResult.HttpErrorResult -> {
                // Call details are sent to analytics only when present, before the error event is
                // posted.
                themeResult.apiCallDetails?.let { miniAnalytics.onApiCall(it) }
                onLoadThemeError()
            }
            else -> onLoadThemeError()
        }
    }

    fun onLoadThemeError() {
        // An ExceptionResult posts Offline, an HttpErrorResult posts ThemeLoadError, and any other
        // result posts nothing.
        when(aacsdkResult.result) {
            is ApiResult.ExceptionResult -> {
                postEvent(LoadThemeEvent.Offline)
            }
            is ApiResult.HttpErrorResult -> {
                postEvent(LoadThemeEvent.ThemeLoadError)
            }
            else -> {
                return
            }
        }
    }

    fun onPause() {
        aacsdkResult = OperationRecord.defaultInstance()
    }

    fun onRetryClick() {
        viewModelScope.launch(dispatcher+ NonCancellable) {
            fetchTheme()
        }
    }

    fun onResume() {
        viewModelScope.launch(dispatcher+ NonCancellable) {
            fetchTheme()
        }
    }
}
