/*
 * The ViewModel turns fragment lifecycle and theme calls into posted events, and drives a separate
 * card-feed update event from the scheduler. The scheduler is created in onViewCreated, started in
 * onResume, stopped in onPause and dropped in onDestroyView. A null card-feed value marks updates
 * as disabled.
 */
package com.torradex.actioncards.feed.feature.aacsdk_fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.lib.SingleLiveEvent
import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

class AACSDKViewModel(
    val aacStreamContainer: AACStreamContainer,
    private val _liveThemeManager: MutableLiveData<ThemeManager>,
    var updateScheduler: AACSDKUpdateEventsScheduler? = null
) : BaseViewModel<AACSDKEvent>() {

    // Events
    private val _cardFeedUpdateEvent = SingleLiveEvent<AACSDKCardFeedUpdateEvent>()
    val cardFeedUpdateEvent: LiveData<AACSDKCardFeedUpdateEvent> get() = _cardFeedUpdateEvent

    private fun requestDisabled() { updateCardFeedUpdateEvent(null) }
    private fun updateCardFeedUpdateEvent(event: AACSDKCardFeedUpdateEvent?) {
        _cardFeedUpdateEvent.postValue(event)
    }

    // Only requests an update while events are enabled
    private fun requestUpdate() {
        // postValue applies asynchronously, so this reads the last applied value. requestIdle
        // posts without this check, so once an Idle value is applied, the next tick can request an
        // update again.
        if(cardFeedUpdateEvent.value != null) { updateCardFeedUpdateEvent(AACSDKCardFeedUpdateEvent.UpdateRequested) }
    }

    private fun requestIdle() {
        updateCardFeedUpdateEvent(AACSDKCardFeedUpdateEvent.Idle)
    }

    // Filtering
    var filteredCardId : String? = null
    var filteredLimit : Int? = null


    fun onViewCreated() {
        // A scheduler passed to the constructor, or one left from an earlier call, is kept rather
        // than replaced.
        if (updateScheduler == null)
            updateScheduler = AACSDKUpdateEventsScheduler(
                aacStreamContainer.cardListRefreshInterval,
                this::requestUpdate,
                this::requestIdle
            )
    }

    fun onCardFeedDisplayed() {
        postEvent(AACSDKEvent.CardFeedDisplayed)
    }

    fun onLoadThemeRequested() {
        postEvent(AACSDKEvent.OnLoadThemeRequested)
    }

    fun onLoadThemeError() {
        postEvent(AACSDKEvent.OnLoadThemeError)
    }

    fun onThemeLoaded(tm : ThemeManager) {
        // The theme manager is posted before ThemeLoaded, so observers of that event can read it.
        _liveThemeManager.postValue(tm)
        postEvent(AACSDKEvent.ThemeLoaded)
    }

    fun onCreate() {
        postEvent(AACSDKEvent.AACSDKFragmentInitialized)
    }

    fun onResume() {
        updateScheduler?.start()
    }

    fun onPause() {
        updateScheduler?.stop()
        // Stopping first removes pending ticks, so a queued runnable can't post a new request
        // after OnPause.
        updateCardFeedUpdateEvent(AACSDKCardFeedUpdateEvent.OnPause)
    }

    fun onUpdateVariablesRequested() {
        updateCardFeedUpdateEvent(AACSDKCardFeedUpdateEvent.UpdateRuntimeVariablesRequested)
    }
    fun onFilterCardsByIdRequested(id: String, limit: Int) {
        // An empty id clears both filter fields. For ("", 5), filteredCardId and filteredLimit
        // become null, but the event still carries "" and 5.
        filteredCardId = id.ifEmpty {
            null
        }
        filteredLimit = if(id.isEmpty()) null else limit
        updateCardFeedUpdateEvent(AACSDKCardFeedUpdateEvent.OnFilterByIdRequested(id, limit))
    }

    override fun onCleared() {
        super.onCleared()
        Logger.debug("‼️ AACSDK AACSDKViewModel.onCleared() ")
    }

    /**
     * The reference is cleared after stopping, so the next onViewCreated builds a fresh scheduler.
     * The null post disables further update requests.
     */
    fun onDestroyView() {
        updateScheduler?.stop()
        requestDisabled()
        updateScheduler = null
        aacStreamContainer.onDestroyView()
    }

    /**
     * This stays null until a posted theme manager has been applied.
     */
    val themeManager: ThemeManager? get() { return _liveThemeManager.value }
    val streamContainerId: String get() {
        return this.aacStreamContainer.containerId
    }
}
