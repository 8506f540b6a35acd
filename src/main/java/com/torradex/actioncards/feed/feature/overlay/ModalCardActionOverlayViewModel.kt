/*
 * Holds the card context, stream container and theme manager injected for one overlay, and exposes
 * them read-only. getCardId turns a null id into "", which keeps the string cast in parseResult
 * from failing.
 */
package com.torradex.actioncards.feed.feature.overlay

import com.torradex.actioncards.feed.data.model.CardActions
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

internal class ModalCardActionOverlayViewModel(
    private val cardFeedContext: CardFeedContext,
    private val aacStreamContainer: AACStreamContainer,
    private val themeManager: ThemeManager
) : BaseViewModel<ModalCardActionOverlayEvent>() {

    fun getCardActions(): CardActions = cardFeedContext.cardActions
    fun getAacStreamContainer(): AACStreamContainer = aacStreamContainer
    fun getThemeManager(): ThemeManager = themeManager
    fun getCardId(): String = cardFeedContext.cardId ?: ""
}
