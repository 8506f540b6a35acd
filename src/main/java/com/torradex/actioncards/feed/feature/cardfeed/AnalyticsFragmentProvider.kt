/*
 * Wraps a fragment as a zero-argument function returning that same instance on each call.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import androidx.fragment.app.Fragment

class AnalyticsFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
