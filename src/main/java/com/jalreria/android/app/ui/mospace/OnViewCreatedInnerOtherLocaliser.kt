/*
 * Returns the fragment's localiseString result for the given resource id.
 */
package com.jalreria.android.app.ui.mospace

internal class OnViewCreatedInnerOtherLocaliser(private val fragment: MoSpaceFragment) : (Int) -> String {
    override fun invoke(resId: Int): String = fragment.localiseString(resId)
}
