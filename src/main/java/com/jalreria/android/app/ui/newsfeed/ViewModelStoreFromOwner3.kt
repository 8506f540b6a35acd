/*
 * Returns the view-model store of the lazily resolved owner, forcing that owner on the first call.
 */
package com.jalreria.android.app.ui.newsfeed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreFromOwner3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () ->
    ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
