/*
 * View model for the feedback screen: it exposes the feed context's action source and hands out
 * the injected ThemeManager after setting its interface style from the stream container and the
 * system dark-mode flag.
 */
package com.torradex.actioncards.feed.feature.feedback

import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

class FeedbackViewModel(
    val cardFeedContext: CardFeedContext,
    val aacStreamContainer: AACStreamContainer,
    val themeManager: ThemeManager
) : BaseViewModel<FeedBackEvent>() {

    val actionSource: ActionSource
        get() = cardFeedContext.source

    /**
     * Changes and returns the same shared instance, so every holder of it sees the new style.
     */
    fun getTheme(isSystemInDarkMode: Boolean): ThemeManager {
        themeManager.updateInterfaceStyle(aacStreamContainer, isSystemInDarkMode)
        return themeManager
    }
}
