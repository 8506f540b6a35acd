/*
 * Supplies the host activity's default view-model factory. requireActivity throws if the fragment
 * is not attached at call time.
 */
package com.jalreria.android.app.ui.donations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class StickerShareFragmentActivityFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
