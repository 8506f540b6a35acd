package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [NotificationRegistrationService].
 */
internal object NotificationRegistrationServiceDefinition : Function2<Scope, ParametersHolder, NotificationRegistrationService> {
    /**
     * Both the tracker and SdkApi are looked up in the same scope when this service is created.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): NotificationRegistrationService =
        NotificationRegistrationService(
            miniAACAnalytics = p1.get(),
            repository = p1.get(),
        )
}
