package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [TokenManager].
 */
internal object TokenManagerDefinition : Function2<Scope, ParametersHolder, TokenManager> {
    /**
     * The decoder, submitter, time provider and dispatcher are each looked up by parameter type.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TokenManager =
        TokenManager(
            jwtUtil = p1.get(),
            webSocketResubscribeDelegate = p1.get(),
            timeFacade = p1.get(),
            dispatcher = p1.get(),
        )
}
