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
        CardFeedInteractorImpl(
            api = p1.get(),
            remoteEvent = p1.get(),
            cardFeedDb = p1.get(),
            aacAnalyticsFactory = p1.get(),
            jwtUtil = JwtDecoder(),
        )
}
