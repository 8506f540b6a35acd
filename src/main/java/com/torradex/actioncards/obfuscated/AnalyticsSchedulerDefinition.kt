/*
 * Creates an AnalyticsScheduler bound to the Android context held by the Koin scope.
 */
package com.torradex.actioncards.obfuscated

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [AnalyticsScheduler].
 */
internal object AnalyticsSchedulerDefinition : Function2<Scope, ParametersHolder, AnalyticsScheduler> {
    /**
     * Resolution fails here if Koin was started without androidContext.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnalyticsScheduler = AnalyticsScheduler(context = scope.androidContext())
}
