package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [FeedApi] implementation.
 */
internal object FeedRepositoryFactory : Function2<Scope, ParametersHolder, FeedApi> {
    /**
     * Callers depend only on FeedApi. FeedApiImpl is the concrete type returned.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): FeedApi =
        FeedApiImpl(
            apiService = p1.get(),
            decoder = p1.get(),
        )
}
