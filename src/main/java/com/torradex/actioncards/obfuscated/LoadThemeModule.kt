/*
 * Registers a Koin ViewModel factory that pairs the caller's container with a new
 * ThemeRepositoryImpl bound to that same container, while api, themeDao and analytics come from
 * the Koin graph.
 */
package com.torradex.actioncards.obfuscated

import android.content.res.Configuration
import com.torradex.actioncards.feed.feature.loadtheme.LoadThemeViewModel
import com.torradex.actioncards.sdk.AACStreamContainer
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object LoadThemeModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { (resolvedContainer: AACStreamContainer) ->
            val context = androidContext()

            // Auto-detecta dark mode do device
            val isDarkMode = (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            LoadThemeViewModel(
                streamContainer = resolvedContainer,
                aacsdkRepository = ThemeRepositoryImpl(
                    streamContainer = resolvedContainer,
                    api = get(),
                    themeDao = get(),
                    isSystemInDarkMode = isDarkMode
                ),
                miniAnalytics = get()
            )
        }
    }
}
