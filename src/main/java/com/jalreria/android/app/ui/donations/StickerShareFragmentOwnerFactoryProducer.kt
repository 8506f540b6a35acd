/*
 * Picks the view-model factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner provides one, and otherwise the fragment's own default factory.
 */
package com.jalreria.android.app.ui.donations

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class StickerShareFragmentOwnerFactoryProducer(val fragment: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value.let { it as? HasDefaultViewModelProviderFactory })?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
