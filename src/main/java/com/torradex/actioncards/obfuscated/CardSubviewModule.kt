/*
 * Builds a card subview view model for each request: the stream container is looked up in the
 * repository by the context's instance id, and that one container is given to both the view model
 * and its event tracker. The theme manager comes from the context, and the remaining dependencies
 * are resolved from Koin.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.feature.subview.CardSubviewViewModel
import com.torradex.actioncards.sdk.AACStreamContainer
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module providing a new CardSubviewViewModel for each request,
 * built from the CardFeedContext passed as a parameter.
 */
internal val CardSubviewModule: Module = module {
    factory { (context: CardFeedContext) ->
        val streamContainerRepository : AACStreamContainerRepository = get()
        // The !! throws a NullPointerException when the context has no containerInstanceId, so
        // callers must pass a context that has one set.
        val container : AACStreamContainer = streamContainerRepository.get(context.containerInstanceId!!)

        CardSubviewViewModel(
            cardFeedContext = context,
            aacStreamContainer = container,
            cardFeedRepository = get(),
            themeManager = context.themeManager,
            aacAnalytics = CardEventTracker(
                aacStreamContainer = container,
                jwtUtil = get(),
                analyticsRepository = get(),
                remoteEvent = get(),
                dispatcher = get()
            )
        )
    }
}
