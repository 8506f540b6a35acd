/*
 * Creates NotificationRegistrationService from two dependencies, miniAACAnalytics and repository,
 * each resolved from the Koin scope by the constructor's parameter type.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [NotificationRegistrationService].
 */
internal object NotificationRegistrationServiceDefinition : Function2<Scope, ParametersHolder, NotificationRegistrationService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NotificationRegistrationService =
        NotificationRegistrationService(
            miniAACAnalytics = scope.get(),
            repository = scope.get(),
        )
}
