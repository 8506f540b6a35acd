/*
 * Creates SdkAnalyticsTracker from four scope-resolved dependencies: an analytics repository, a
 * remote-event source, a JWT decoder and a dispatcher.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [SdkAnalyticsTracker].
 */
internal object SdkAnalyticsTrackerDefinition : Function2<Scope, ParametersHolder, SdkAnalyticsTracker> {
    /**
     * Koin must hold a definition for each of these types, or resolution throws.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SdkAnalyticsTracker =
        SdkAnalyticsTracker(
            analyticsRepository = scope.get(),
            remoteEvent = scope.get(),
            jwtUtil = scope.get(),
            dispatcher = scope.get(),
        )
}
