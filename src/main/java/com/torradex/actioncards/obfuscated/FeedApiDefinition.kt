/*
 * Builds FeedApiImpl on a Retrofit provider and a JWT decoder, both resolved from the Koin scope,
 * so the decoder is whichever one the container supplies.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [FeedApi] implementation.
 */
internal object FeedApiDefinition : Function2<Scope, ParametersHolder, FeedApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FeedApi =
        FeedApiImpl(
            dynamicRetrofit = scope.get(),
            jwtUtil = scope.get(),
        )
}
