package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [SdkApi] implementation.
 */
internal object SdkApiDefinition : Function2<Scope, ParametersHolder, SdkApi> {
    /**
     * Only the API service is needed. Callers see the SdkApi interface.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): SdkApi =
        SdkApiImpl(
            api = p1.get(),
        )
}
