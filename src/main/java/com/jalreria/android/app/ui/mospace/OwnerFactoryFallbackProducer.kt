/*
 * Picks the owner's default view model factory when the owner provides one, otherwise the
 * fragment's own default factory.
 */
package com.jalreria.android.app.ui.mospace

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OwnerFactoryFallbackProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value resolves the lazy owner on the first call.
        val owner = ownerDelegate.value
        return (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
