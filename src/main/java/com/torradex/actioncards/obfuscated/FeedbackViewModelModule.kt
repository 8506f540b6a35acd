package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.feature.feedback.FeedbackViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object FeedbackViewModelModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Takes no parameters or dependencies; each resolution builds a new FeedbackViewModel.
        module.viewModel {
            FeedbackViewModel()
        }
    }
}
