/*
 * Builds CardFeedViewModel on demand via Koin. The owner producer supplies the ViewModelStore,
 * extras come from the optional producer, and the fragment's Koin scope resolves the instance.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class CardFeedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // A null extrasProducer falls back to the fragment's default extras.
        val creationExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        // The qualifier and parameters are forwarded as given, and both may be null.
        return resolveViewModel(
            CardFeedViewModel::class, viewModelStore, extras = creationExtras, qualifier = qualifier,
            scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
