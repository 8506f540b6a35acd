/*
 * Lazily resolves CardSubviewViewModel through Koin, bound to this activity's ViewModelStore and
 * Koin scope, for use as a property delegate. The optional qualifier and parameters are passed
 * through unchanged.
 */
package com.torradex.actioncards.feed.feature.subview

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal fun ComponentActivity.cardSubviewViewModel(
    qualifier: Qualifier? = null,
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: (() -> ParametersHolder)? = null
): Lazy<CardSubviewViewModel> = lazy(LazyThreadSafetyMode.NONE) {
    // This runs on first access, not at declaration, with no thread synchronisation. The
    // activity's store, extras and scope are read at that moment.
    val store = viewModelStore
    // Without an extras producer, the activity's default creation extras are used.
    val extras = extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras
    val scope = getKoinScope()
    resolveViewModel(
        vmClass = CardSubviewViewModel::class,
        viewModelStore = store,
        extras = extras,
        qualifier = qualifier,
        scope = scope,
        parameters = parameters
    )
}
