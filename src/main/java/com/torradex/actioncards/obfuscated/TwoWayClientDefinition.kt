/*
 * Builds TwoWayClient from a factory provider and two dispatchers taken from the Koin scope.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [TwoWayClient] singleton.
 */
internal object TwoWayClientDefinition : Function2<Scope, ParametersHolder, TwoWayClient> {
    /**
     * Both dispatchers come from unqualified get() calls, so each is chosen only by its parameter
     * type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TwoWayClient =
        TwoWayClient(
            twoWayFactoryProvider = scope.get(),
            normalDispatcher = scope.get(),
            limitedDispatcher = scope.get(),
        )
}
