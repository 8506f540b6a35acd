/*
 * Supplies view-model creation extras from the given producer, falling back to the host activity's
 * defaults.
 */
package com.jalreria.android.app.ui.donations

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class StickerShareFragmentActivityExtrasProducer(val extrasProducer: (() -> CreationExtras?)?, val fragment: Fragment) : () -> CreationExtras {
    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
