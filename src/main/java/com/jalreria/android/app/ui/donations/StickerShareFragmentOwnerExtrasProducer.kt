/*
 * Resolves creation extras for a view model scoped to a lazily supplied owner. It tries the
 * caller's producer first, then the owner's defaults, then empty extras.
 */
package com.jalreria.android.app.ui.donations

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class StickerShareFragmentOwnerExtrasProducer(val extrasProducer: (() -> CreationExtras?)?, val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        if (result != null) {
            return result
        }
        // Reading value resolves the lazy owner. An owner without a default factory falls through
        // to Empty.
        val factory = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
