/*
 * Chooses creation extras in this order: the supplied producer's result, then the owner's default
 * extras, then empty extras.
 */
package com.jalreria.android.app.ui.mospace

class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reading value resolves the lazy owner only when no producer was given.
        val owner = ownerDelegate.value
        // Owners that offer no default factory get CreationExtras.Empty.
        return (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
