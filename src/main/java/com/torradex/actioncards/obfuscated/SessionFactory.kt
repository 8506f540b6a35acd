package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [TokenManager].
 */
internal object SessionFactory : Function2<Scope, ParametersHolder, TokenManager> {
    /**
     * The decoder, submitter, time provider and dispatcher are each looked up by parameter type.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TokenManager =
        TokenManager(
            jwtDecoder = p1.get(),
            tokenSubmitter = p1.get(),
            timeProvider = p1.get(),
            dispatcher = p1.get(),
        )
}
