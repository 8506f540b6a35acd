/*
 * Looks up Picasso in the Koin scope of the given component callbacks each time it is invoked,
 * passing the optional qualifier and parameters.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PicassoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Picasso {
    override fun invoke(): Picasso {
        // The generic type of get is inferred as Picasso from the return type.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
