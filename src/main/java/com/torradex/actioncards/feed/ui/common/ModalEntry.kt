package com.torradex.actioncards.feed.ui.common

import androidx.annotation.DrawableRes

/** One row of a modal action sheet: an action or a separator. */
abstract class ModalEntry

/** A tappable row of a modal action sheet, with its icon and label. */
data class ModalAction(
    @DrawableRes val icon: Int,
    val text: String,
    val onClickEvent: () -> Unit,
) : ModalEntry()

/** Rows shown together in a modal action sheet. */
data class ModalActionGroup(val modalActions: List<ModalEntry>)
