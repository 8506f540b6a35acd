/*
 * Supplies StreamRegistrationRepository as a CardFeedRepository, so callers see only that
 * interface while getting a repository built from an API, feed and theme storage, a user-metrics
 * DAO, a dispatcher and a JWT decoder.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [StreamRegistrationRepository] implementation.
 */
internal object StreamRegistrationRepositoryDefinition : Function2<Scope, ParametersHolder, StreamRegistrationRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StreamRegistrationRepository =
        CardFeedRepository(
            api = scope.get(),
            cardFeedDb = scope.get(),
            themeDb = scope.get(),
            userMetricsDao = scope.get(),
            dispatcher = scope.get(),
            jwtUtil = scope.get(),
        )
}
