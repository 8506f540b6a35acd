/*
 * Gives Koin a fresh AACStreamContainerRepository on each call; it needs nothing from the scope,
 * so whether it is shared depends on how this definition is registered.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [AACStreamContainerRepository].
 */
internal object StreamContainerRepositoryFactory : Function2<Scope, ParametersHolder, AACStreamContainerRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AACStreamContainerRepository = AACStreamContainerRepository()
}
