/*
 * Extension functions on the fragment's binding that style the loading screen from the stream
 * container's colors and texts and switch between three status views: progress bar, API error and
 * no-network error. applyTheme runs once when the view is created. Each display function shows one
 * view and hides the other two, so exactly one is visible after any of them runs.
 */
package com.torradex.actioncards.feed.feature.loadtheme

import android.graphics.PorterDuff
import com.torradex.actioncards.feed.ui.common.gone
import com.torradex.actioncards.feed.ui.common.visible
import com.torradex.actioncards.obfuscated.LoadThemeFragmentBinding
import com.torradex.actioncards.sdk.AACStreamContainer

internal fun LoadThemeFragmentBinding.applyTheme(streamContainer: AACStreamContainer, isMulticardFeed: Boolean) {
    // SRC_IN tints the spinner with the loading color while keeping the drawable's shape.
    progressBar.indeterminateDrawable.setColorFilter(streamContainer.launchLoadingColor, PorterDuff.Mode.SRC_IN)
    layout.setBackgroundColor(streamContainer.launchBackgroundColor)

    apiErrorText.setTextColor(streamContainer.launchTextColor)
    apiErrorButton.setTextColor(streamContainer.launchButtonColor)
    networkErrorText.setTextColor(streamContainer.launchTextColor)
    networkErrorButton.setTextColor(streamContainer.launchButtonColor)

    // A null message keeps the text defined in the layout.
    streamContainer.noInternetMessage?.let { networkErrorText.text = it }
    streamContainer.apiErrorMessage?.let { apiErrorText.text = it }
    // One title is used for both retry buttons.
    streamContainer.tryAgainButtonTitle?.let { buttonTitle ->
        apiErrorButton.text = buttonTitle
        networkErrorButton.text = buttonTitle
    }

    // Single-card feeds show none of the status views, only the background.
    if (!isMulticardFeed) {
        apiError.gone()
        noNetworkError.gone()
        progressBar.gone()
    }
}

internal fun LoadThemeFragmentBinding.displayConnectionError() {
    this.progressBar.gone()
    this.apiError.gone()
    this.noNetworkError.visible()
}

internal fun LoadThemeFragmentBinding.displayServerError() {
    this.progressBar.gone()
    this.noNetworkError.gone()
    this.apiError.visible()
}

internal fun LoadThemeFragmentBinding.displayThemeLoadInProgress() {
    this.progressBar.visible()
    this.noNetworkError.gone()
    this.apiError.gone()
}
