/*
 * Supplies creation extras for a view model, taking them from the given producer or else from the
 * host activity.
 */
package com.jalreria.android.app.ui.mospace

import androidx.fragment.app.Fragment

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val fragment: Fragment
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    /**
     * The fallback applies only when no producer was passed, because the producer's result is
     * non-null; requireActivity throws if the fragment is detached.
     */
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
