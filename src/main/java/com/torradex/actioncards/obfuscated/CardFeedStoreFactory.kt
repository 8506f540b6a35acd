package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [StreamRegistrationRepository] implementation.
 */
internal object CardFeedStoreFactory : Function2<Scope, ParametersHolder, StreamRegistrationRepository> {
    /**
     * Six lookups by type: the service, the three DAOs, the dispatcher and the decoder must all be
     * defined in the scope.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): StreamRegistrationRepository =
        StreamRegistrationRepositoryImpl(
            apiService = p1.get(),
            cardDao = p1.get(),
            themeDao = p1.get(),
            userMetricsDao = p1.get(),
            ioDispatcher = p1.get(),
            jwtDecoder = p1.get(),
        )
}
