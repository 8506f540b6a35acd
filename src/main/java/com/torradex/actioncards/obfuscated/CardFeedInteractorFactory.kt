/*
 * Assembles CardFeedInteractorImpl from dependencies resolved in the Koin scope, plus a decoder of
 * its own.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [CardFeedInteractor] implementation.
 */
internal object CardFeedInteractorFactory : Function2<Scope, ParametersHolder, CardFeedInteractor> {
    /**
     * The JwtDecoder is constructed here rather than resolved, so each interactor gets its own
     * decoder, separate from any instance Koin holds.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CardFeedInteractor =
        CardFeedInteractorImpl(
            api = scope.get(),
            remoteEvent = scope.get(),
            cardFeedDb = scope.get(),
            aacAnalyticsFactory = scope.get(),
            jwtUtil = JwtDecoder(),
        )
}
