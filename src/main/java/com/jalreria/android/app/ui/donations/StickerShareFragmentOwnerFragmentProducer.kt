/*
 * Returns the wrapped fragment unchanged, making that fragment the owner source.
 */
package com.jalreria.android.app.ui.donations

import androidx.fragment.app.Fragment

internal class StickerShareFragmentOwnerFragmentProducer(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
