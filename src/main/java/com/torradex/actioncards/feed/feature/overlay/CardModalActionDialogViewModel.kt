/*
 * Holds the stream container, theme manager and card actions that the bottom sheet fragment reads
 * while building its entries, adding no behaviour beyond its base class.
 */
package com.torradex.actioncards.feed.feature.overlay

import com.torradex.actioncards.feed.data.model.CardActions
import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

class CardModalActionDialogViewModel(
    val streamContainer: AACStreamContainer,
    val themeManager: ThemeManager,
    val cardActions: CardActions
) :
    BaseViewModel<CardModalActionDialogEvent>()
