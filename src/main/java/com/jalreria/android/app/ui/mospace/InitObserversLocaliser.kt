/*
 * Looks up localised text for a resource id through the given fragment.
 */
package com.jalreria.android.app.ui.mospace

internal class InitObserversLocaliser(private val fragment: MoSpaceFragment) : (Int) -> String {
    override fun invoke(resId: Int): String = fragment.localiseString(resId)
}
