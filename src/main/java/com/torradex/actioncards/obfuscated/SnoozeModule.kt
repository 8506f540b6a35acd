/*
 * Registers a Koin factory for SnoozeViewModel that resolves the container named by the passed
 * CardFeedContext and gives the ViewModel its own CardEventTracker.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.feature.snooze.SnoozeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object SnoozeModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { (context: CardFeedContext) ->
            val containerRepository = get<AACStreamContainerRepository>()
            // Fails with NullPointerException if containerInstanceId is null, before anything else
            // is built.
            val container = containerRepository.get(context.containerInstanceId!!)
            SnoozeViewModel(
                cardFeedContext = context,
                aacStreamContainer = container,
                aacAnalytics = CardEventTracker(
                    aacStreamContainer = container,
                    jwtUtil = get(),
                    analyticsRepository = get(),
                    remoteEvent = get(),
                    dispatcher = get(),
                ),
                themeManager = context.themeManager,
            )
        }
    }
}
