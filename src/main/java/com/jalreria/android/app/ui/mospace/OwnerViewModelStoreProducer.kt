/*
 * Gives the view model store of the owner held in a lazy delegate, resolving that owner on the
 * first call.
 */
package com.jalreria.android.app.ui.mospace

class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore = ownerDelegate.value.viewModelStore
}
