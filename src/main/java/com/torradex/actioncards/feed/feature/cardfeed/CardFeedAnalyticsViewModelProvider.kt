/*
 * Resolves CardFeedAnalyticsViewModel through Koin as a zero-argument function. Each call reads a
 * ViewModelStore from the owner producer, picks creation extras, and asks resolveViewModel to
 * resolve the instance using the fragment's Koin scope.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class CardFeedAnalyticsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is produced at call time, so the store comes from whatever owner the producer
        // returns, not necessarily this fragment.
        val viewModelStore: ViewModelStore = ownerProducer().viewModelStore

        // Without an extras producer, the fragment's default creation extras are used.
        val creationExtras: CreationExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras

        // The qualifier and parameters are forwarded unchanged, and either may be null.
        return resolveViewModel(
            CardFeedAnalyticsViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
