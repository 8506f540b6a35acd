package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each dependency is looked up from the scope when this runs, so a type with no Koin definition
 * throws here, not at startup.
 */
internal object ActionCardsServiceDefinition : (
    Scope,
    parametersOf: ParametersHolder
) -> ActionCardsService {
    override fun invoke(scope: Scope, parametersOf: ParametersHolder): ActionCardsService {
        return ActionCardsService.create(
            analytics = scope.get<AnalyticsRepo>(),
            cardsContainer = scope.get<AACStreamContainerRepository>(),
            streamRegistry = scope.get<StreamRegistrationRepository>(),
            feedRepository = scope.get<CardFeedRepository2>(),
            tokenManager = scope.get<TokenManager>(),
            tracker = scope.get<SdkAnalyticsTracker>()
        )
    }
}
