/*
 * Creates a TimeProvider with no dependencies, a new one on each call of this definition.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [TimeProvider].
 */
internal object TimeProviderDefinition : Function2<Scope, ParametersHolder, TimeProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TimeProvider = TimeProvider()
}
