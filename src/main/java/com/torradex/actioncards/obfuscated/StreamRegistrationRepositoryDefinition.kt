package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [StreamRegistrationRepository] implementation.
 */
internal object StreamRegistrationRepositoryDefinition : Function2<Scope, ParametersHolder, StreamRegistrationRepository> {
    /**
     * Six lookups by type: the service, the three DAOs, the dispatcher and the decoder must all be
     * defined in the scope.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): StreamRegistrationRepository =
        CardFeedRepository(
            api = p1.get(),
            cardFeedDb = p1.get(),
            themeDb = p1.get(),
            userMetricsDao = p1.get(),
            dispatcher = p1.get(),
            jwtUtil = p1.get(),
        )
}
