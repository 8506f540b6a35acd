package com.torradex.actioncards.feed.feature.loadtheme

import com.torradex.actioncards.feed.ui.common.BaseEvent
import com.torradex.actioncards.renderer.theme.ThemeManager

/**
 * Events that are sent to the view and need to be reacted to.
 */
sealed class LoadThemeEvent : BaseEvent {

    object ThemeLoadError : LoadThemeEvent()
    object ThemeLoadInProgress : LoadThemeEvent()
    /**
     * Carries the loaded theme so the fragment can pass it to the parent view model.
     */
    class ThemeLoadSuccess(val themeManager: ThemeManager) : LoadThemeEvent()
    object Offline : LoadThemeEvent()
}
