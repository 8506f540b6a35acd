/*
 * Creates a TokenSubmitter with no dependencies, and every call of this definition returns a new
 * instance.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [TokenSubmitter].
 */
internal object TokenSubmitterDefinition : Function2<Scope, ParametersHolder, TokenSubmitter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TokenSubmitter = TokenSubmitter()
}
