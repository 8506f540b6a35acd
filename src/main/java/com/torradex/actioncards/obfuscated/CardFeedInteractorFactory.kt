package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [CardFeedInteractor] implementation.
 */
internal object CardFeedInteractorFactory : Function2<Scope, ParametersHolder, CardFeedInteractor> {
    /**
     * The decoder is built here rather than looked up in the scope, so it is a separate instance
     * from the scope's JwtDecoder.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CardFeedInteractor =
        CardFeedRepository(
            apiService = p1.get(),
            twoWayClient = p1.get(),
            cardDao = p1.get(),
            streamFactory = p1.get(),
            jwtDecoder = JwtDecoder(),
        )
}
