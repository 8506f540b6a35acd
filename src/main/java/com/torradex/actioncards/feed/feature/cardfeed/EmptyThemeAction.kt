/*
 * When invoked, passes control to the view model's onEmptyTheme handler.
 */
package com.torradex.actioncards.feed.feature.cardfeed

internal class EmptyThemeAction(private val viewModel: CardFeedViewModel) : () -> Unit {

    override fun invoke() = viewModel.onEmptyTheme()
}
