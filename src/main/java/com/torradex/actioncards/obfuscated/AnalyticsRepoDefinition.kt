/*
 * Builds the AnalyticsRepo as an AnalyticsRepoImpl, wiring in an API, the analytics storage and
 * the analytics scheduler, each resolved from the Koin scope by type.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [AnalyticsRepo] implementation.
 */
internal object AnalyticsRepoDefinition : Function2<Scope, ParametersHolder, AnalyticsRepo> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnalyticsRepo =
        AnalyticsRepoImpl(
            api = scope.get(),
            analyticsDb = scope.get(),
            analyticsScheduler = scope.get(),
        )
}
