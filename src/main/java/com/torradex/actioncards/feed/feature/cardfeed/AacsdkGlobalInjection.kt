/*
 * Works as a deferred provider. Each call to invoke looks up the Koin scope of the stored
 * component and resolves an AacsdkGlobal with the stored qualifier and parameter factory, so
 * nothing is resolved before the first call.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.content.ComponentCallbacks
import com.torradex.actioncards.obfuscated.AacsdkGlobal
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an [AacsdkGlobal] from the Koin scope of the given component.
 */
@OptIn(KoinInternalApi::class)
internal class AacsdkGlobalInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AacsdkGlobal {

    override fun invoke(): AacsdkGlobal {
        return callbacks.getKoinScope()
            .get(qualifier, parameters)
    }
}
