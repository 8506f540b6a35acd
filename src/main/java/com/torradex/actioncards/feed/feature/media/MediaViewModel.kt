/*
 * Holds the container, theme manager, image URL and description that MediaActivity uses. getTheme
 * sets the interface style on the shared ThemeManager and returns that same instance.
 */
package com.torradex.actioncards.feed.feature.media

import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

class MediaViewModel(
    val aacStreamContainer: AACStreamContainer,
    val themeManager: ThemeManager,
    val src: String,
    val description: String,
) : BaseViewModel<MediaEvent>() {

    fun getTheme(isSystemInDarkMode: Boolean): ThemeManager {
        // apply changes the injected manager itself, so each call changes state seen by any other
        // holder of it.
        return themeManager.apply { updateInterfaceStyle(aacStreamContainer, isSystemInDarkMode) }
    }
}
