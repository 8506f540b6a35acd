/*
 * Registers Koin factories for VideoPlayerViewModel and MediaViewModel, and both resolve their
 * container from the CardFeedContext's containerInstanceId, which must be non-null. Only the video
 * player gets a CardEventTracker, built new for each ViewModel.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.feature.media.MediaViewModel
import com.torradex.actioncards.feed.feature.videoplayer.VideoPlayerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object VideoPlayerModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The four parameters bind by position: aacId becomes uri, aacCardInstanceId becomes
        // description and isLazyHolder becomes isTopView.
        module.viewModel { (aacId: String, aacCardInstanceId: String, context: CardFeedContext, isLazyHolder: Boolean) ->
            val container = get<AACStreamContainerRepository>().get(context.containerInstanceId!!)
            val eventTracker = CardEventTracker(
                aacStreamContainer = container,
                jwtUtil = get(),
                analyticsRepository = get(),
                remoteEvent = get(),
                dispatcher = get(),
            )

            VideoPlayerViewModel(
                uri = aacId,
                description = aacCardInstanceId,
                cardFeedContext = context,
                isTopView = isLazyHolder,
                aacAnalytics = eventTracker,
                aacStreamContainer = container,
            )
        }
        // Parameters bind by position and aacId may be null, so callers still keep its slot
        // between context and url.
        module.viewModel { (context: CardFeedContext, aacId: String?, url: String) ->
            val repo = get<AACStreamContainerRepository>()

            val container = repo.get(context.containerInstanceId!!)
            val themeManager = context.themeManager

            MediaViewModel(
                aacStreamContainer = container,
                themeManager = themeManager,
                src = aacId ?: "",
                description = url,
            )
        }
    }
}
