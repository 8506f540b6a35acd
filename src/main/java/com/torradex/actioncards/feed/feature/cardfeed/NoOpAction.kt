/*
 * A shared callback that does nothing, for places that require an action.
 */
package com.torradex.actioncards.feed.feature.cardfeed

internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
