package com.torradex.actioncards.obfuscated

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedRepositoryDefinition : (
    Scope,
    ParametersHolder
) -> FeedRepository {
    override fun invoke(scope: Scope, parametersOf: ParametersHolder): FeedRepository {
        // Each type is inferred from its constructor parameter, so changing a parameter's type
        // changes which definition is fetched.
        return StreamFactory(
            jwtUtil = scope.get(),
            analyticsRepository = scope.get(),
            remoteEvent = scope.get(),
            dispatcher = scope.get()
        )
    }
}
