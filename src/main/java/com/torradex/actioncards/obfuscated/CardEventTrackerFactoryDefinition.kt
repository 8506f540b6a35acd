/*
 * Supplies Koin with a new CardEventTrackerFactory whose four constructor arguments are resolved
 * from the scope.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardEventTrackerFactoryDefinition : (
    Scope,
    ParametersHolder
) -> CardEventTrackerFactory {
    override fun invoke(scope: Scope, parametersOf: ParametersHolder): CardEventTrackerFactory {
        // The types are inferred from the constructor parameters, so each must match a registered
        // definition.
        return CardEventTrackerFactory(
            jwtUtil = scope.get(),
            analyticsRepository = scope.get(),
            remoteEvent = scope.get(),
            dispatcher = scope.get()
        )
    }
}
