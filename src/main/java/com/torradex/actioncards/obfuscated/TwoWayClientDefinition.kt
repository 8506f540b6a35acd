package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [TwoWayClient] singleton.
 */
internal object TwoWayClientDefinition : Function2<Scope, ParametersHolder, TwoWayClient> {
    /**
     * Each dependency is looked up in the scope by its parameter type, and the parameters holder
     * is not used.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TwoWayClient =
        TwoWayClient(
            twoWayFactoryProvider = p1.get(),
            normalDispatcher = p1.get(),
            limitedDispatcher = p1.get(),
        )
}
