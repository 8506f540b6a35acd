/*
 * A modal entry that draws a divider, with an optional color.
 */
package com.torradex.actioncards.feed.ui.common

data class ModalSeparator(
    val sheetItemDividerColor: Int?,
) : ModalEntry()
