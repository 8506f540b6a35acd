/*
 * Builds the ActionCardsService for Koin by resolving six collaborators from the calling scope and
 * passing them as named arguments to AacsdkGlobal.create.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActionCardsServiceDefinition : (
    Scope,
    ParametersHolder
) -> ActionCardsService {
    override fun invoke(scope: Scope, parametersOf: ParametersHolder): ActionCardsService {
        // Each get resolves by its explicit type argument, so every one of these types must be
        // registered in the container before this definition runs.
        return AacsdkGlobal.create(
            analyticsRepository = scope.get<AnalyticsRepo>(),
            aacStreamContainerRepository = scope.get<AACStreamContainerRepository>(),
            microRepository = scope.get<StreamRegistrationRepository>(),
            cardFeedRepository = scope.get<CardFeedInteractor>(),
            sessionDelegate = scope.get<TokenManager>(),
            miniAACAnalytics = scope.get<SdkAnalyticsTracker>()
        )
    }
}
