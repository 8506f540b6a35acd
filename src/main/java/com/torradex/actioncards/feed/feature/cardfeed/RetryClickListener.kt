/*
 * A click listener that ignores the clicked view and runs the given retry handler.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.view.View

internal class RetryClickListener(private val retryHandler: () -> Unit) : (View) -> Unit {

    override fun invoke(view: View) = retryHandler()
}
