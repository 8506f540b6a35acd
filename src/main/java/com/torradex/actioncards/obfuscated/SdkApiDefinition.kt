/*
 * Wraps a scope-resolved API in SdkApiImpl and hands it to Koin as the SdkApi.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [SdkApi] implementation.
 */
internal object SdkApiDefinition : Function2<Scope, ParametersHolder, SdkApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SdkApi =
        SdkApiImpl(
            api = scope.get(),
        )
}
