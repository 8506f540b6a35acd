package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.feature.feedback.FeedbackViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object FeedbackViewModelModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each resolution builds a new FeedbackViewModel for the CardFeedContext passed as the
        // parameter, on the container that context names.
        module.viewModel { (context: CardFeedContext) ->
            val container = get<AACStreamContainerRepository>().get(context.containerInstanceId!!)
            FeedbackViewModel(context, container, context.themeManager)
        }
    }
}
