/*
 * Registers two Koin ViewModel factories, told apart by their result type, each looking up a
 * stream container in AACStreamContainerRepository before building its ViewModel.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import com.torradex.actioncards.feed.data.model.CardActions
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.feature.overlay.CardModalActionDialogViewModel
import com.torradex.actioncards.feed.feature.overlay.ModalCardActionOverlayViewModel
import com.torradex.actioncards.renderer.theme.ThemeManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object ModalCardActionModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { (context: CardFeedContext) ->
            val repo = get<AACStreamContainerRepository>()

            // Throws NullPointerException when the context has no containerInstanceId; the overlay
            // reuses the context's own themeManager.
            val container = repo.get(context.containerInstanceId!!)
            ModalCardActionOverlayViewModel(context, container, context.themeManager)
        }

        // Parameters bind by position, so callers must pass theme manager, instance id and
        // CardActions in that order; the instance id string is the repository key.
        module.viewModel { (themeManager: ThemeManager, aacCardInstanceId: String, cardTitle: CardActions) ->
            val repo = get<AACStreamContainerRepository>()

            val container = repo.get(aacCardInstanceId)

            CardModalActionDialogViewModel(container, themeManager, cardTitle)
        }
    }
}
