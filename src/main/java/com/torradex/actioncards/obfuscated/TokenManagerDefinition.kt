/*
 * Builds TokenManager from a JWT decoder, a web-socket resubscribe delegate, a time source and a
 * dispatcher, all resolved from the Koin scope by type.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [TokenManager].
 */
internal object TokenManagerDefinition : Function2<Scope, ParametersHolder, TokenManager> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TokenManager =
        TokenManager(
            jwtUtil = scope.get(),
            webSocketResubscribeDelegate = scope.get(),
            timeFacade = scope.get(),
            dispatcher = scope.get(),
        )
}
