package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [SdkAnalyticsTracker].
 */
internal object SdkAnalyticsTrackerDefinition : Function2<Scope, ParametersHolder, SdkAnalyticsTracker> {
    /**
     * All four dependencies come from the scope. If any one has no definition, resolution fails.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): SdkAnalyticsTracker =
        SdkAnalyticsTracker(
            analyticsRepository = p1.get(),
            remoteEvent = p1.get(),
            jwtUtil = p1.get(),
            dispatcher = p1.get(),
        )
}
