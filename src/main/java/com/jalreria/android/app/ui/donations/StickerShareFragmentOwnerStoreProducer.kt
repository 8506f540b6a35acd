/*
 * Returns the ViewModelStore of the lazily resolved owner, initialising that owner on the first
 * call if it is still pending.
 */
package com.jalreria.android.app.ui.donations

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StickerShareFragmentOwnerStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
