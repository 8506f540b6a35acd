/*
 * Provides the coroutine IO dispatcher wherever a CoroutineDispatcher is injected.
 */
package com.torradex.actioncards.obfuscated

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IoDispatcherDefinition : (
    Scope,
    ParametersHolder
) -> CoroutineDispatcher {
    override fun invoke(scope: Scope, parametersOf: ParametersHolder): CoroutineDispatcher {
        // The same Dispatchers.IO object is returned on every call, so its thread pool is shared.
        return Dispatchers.IO
    }
}
