/*
 * Casts the producer's result to a ViewModelStoreOwner, throwing if it is null or another type.
 */
package com.jalreria.android.app.ui.newsfeed

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider2(private val ownerProducer: () -> Any?) : () ->
    ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = (ownerProducer() as ViewModelStoreOwner)
}
