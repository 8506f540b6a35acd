/*
 * Gives Koin a new JwtDecoder on every call, and it takes no dependencies.
 */
package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [JwtDecoder].
 */
internal object JwtDecoderDefinition : Function2<Scope, ParametersHolder, JwtDecoder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): JwtDecoder = JwtDecoder()
}
