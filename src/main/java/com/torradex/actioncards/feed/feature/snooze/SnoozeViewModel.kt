/*
 * Holds the card context for the snooze options view and reports when those options are displayed
 * or cancelled to the event tracker. The private getters read CardFeedContext on every access and
 * substitute 0 or an empty string for missing values, so both tracking calls send the same card
 * position, status and lengths. getTheme updates the interface style of the shared ThemeManager
 * for this container before handing it back.
 */
package com.torradex.actioncards.feed.feature.snooze

import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.obfuscated.CardEventTracker
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

internal class SnoozeViewModel(
    private val cardFeedContext: CardFeedContext,
    val aacStreamContainer: AACStreamContainer,
    private val aacAnalytics: CardEventTracker,
    private val themeManager: ThemeManager
) : BaseViewModel<SnoozeEvent>() {

    private val cardPositionInStream get() = cardFeedContext.cardPositionInStream ?: 0
    private val cardStatus get() = cardFeedContext.cardStatus ?: ""
    private val streamLength get() = cardFeedContext.streamLength ?: 0
    /**
     * Outside a multi-card feed only one card counts as visible, so a streamLength of 5 is
     * reported with a visible length of 1.
     */
    private val streamLengthVisible get() = if (isMultiCardFeed) streamLength else 1

    private val isMultiCardFeed: Boolean get() = aacStreamContainer.isMultiCardFeed

    val actionSource: ActionSource get() = cardFeedContext.source
    val cardId: String get() = cardFeedContext.cardId.orEmpty()
    val expires: String get() = cardFeedContext.expires

    fun getTheme(isSystemInDarkMode: Boolean): ThemeManager {
        themeManager.updateInterfaceStyle(aacStreamContainer, isSystemInDarkMode)
        return themeManager
    }

    fun onCancel() {
        aacAnalytics.trackSnoozeOptionsCanceled(cardId, cardStatus, true, cardPositionInStream, streamLength, streamLengthVisible)
    }

    fun onCreate() {
        aacAnalytics.trackSnoozeOptionsDisplayed(cardId, cardStatus, true, cardPositionInStream, streamLength, streamLengthVisible)
    }

}
