/*
 * Returns the host activity's ViewModelStore, so view models stored through it live as long as the
 * activity.
 */
package com.jalreria.android.app.ui.donations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class StickerShareFragmentActivityStoreProducer(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
