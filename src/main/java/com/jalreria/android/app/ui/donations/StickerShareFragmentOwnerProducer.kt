/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner, throwing ClassCastException if the
 * value is not one.
 */
package com.jalreria.android.app.ui.donations

import androidx.lifecycle.ViewModelStoreOwner

internal class StickerShareFragmentOwnerProducer(val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
