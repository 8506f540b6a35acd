package com.torradex.actioncards.feed.feature.aacsdk_fragment

import com.torradex.actioncards.feed.ui.common.BaseEvent

/**
 * Events the [AACSDKViewModel] sends to its [AACSDKFragment].
 */
sealed class AACSDKEvent : BaseEvent {
    object AACSDKFragmentInitialized : AACSDKEvent()
    object OnLoadThemeRequested : AACSDKEvent()
    object OnLoadThemeError : AACSDKEvent()
    object ThemeLoaded : AACSDKEvent()
    object CardFeedDisplayed : AACSDKEvent()
}

/**
 * Requests the [AACSDKViewModel] passes on to the card feed it hosts.
 */
sealed class AACSDKCardFeedUpdateEvent {
    object Idle : AACSDKCardFeedUpdateEvent()
    object UpdateRequested : AACSDKCardFeedUpdateEvent()
    object OnPause : AACSDKCardFeedUpdateEvent()
    object UpdateRuntimeVariablesRequested : AACSDKCardFeedUpdateEvent()
    class OnFilterByIdRequested(val id: String, val limit: Int) : AACSDKCardFeedUpdateEvent()
}
