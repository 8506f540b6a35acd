/*
 * When invoked, hands control to the view model's onRecyclerViewFirstItemUpdate handler without
 * arguments.
 */
package com.torradex.actioncards.feed.feature.cardfeed

internal class RecyclerViewFirstItemUpdateAction(private val viewModel: CardFeedViewModel) : () -> Unit {

    override fun invoke() = viewModel.onRecyclerViewFirstItemUpdate()
}
