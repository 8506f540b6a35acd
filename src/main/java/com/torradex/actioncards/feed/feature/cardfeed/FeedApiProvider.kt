/*
 * Fetches FeedApi from the Koin scope tied to the given component callbacks, performing a lookup
 * on each call.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.content.ComponentCallbacks
import com.torradex.actioncards.obfuscated.FeedApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class FeedApiProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FeedApi {
    override fun invoke(): FeedApi {
        // The type argument of get is inferred from the FeedApi return type.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
