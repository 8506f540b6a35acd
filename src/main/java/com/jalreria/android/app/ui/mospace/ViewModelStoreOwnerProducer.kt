/*
 * Forwards to the wrapped owner producer on every call and returns whatever owner that function
 * yields, with no caching.
 */
package com.jalreria.android.app.ui.mospace

// Custom ViewModelStoreOwnerProducer class
class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner
) : () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = ownerProducer()
}
