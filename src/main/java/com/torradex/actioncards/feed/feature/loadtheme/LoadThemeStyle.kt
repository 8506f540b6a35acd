package com.torradex.actioncards.feed.feature.loadtheme

import android.graphics.PorterDuff
import com.torradex.actioncards.feed.ui.common.gone
import com.torradex.actioncards.feed.ui.common.visible
import com.torradex.actioncards.obfuscated.LoadThemeFragmentBinding
import com.torradex.actioncards.sdk.AACStreamContainer

/**
 * Applies the stream container's colours; a null message or button title keeps the layout's
 * default text.
 */
internal fun LoadThemeFragmentBinding.applyTheme(streamContainer: AACStreamContainer, isMulticardFeed: Boolean) {
    aacProgressBar.indeterminateDrawable.setColorFilter(streamContainer.launchLoadingColor, PorterDuff.Mode.SRC_IN)
    layout.setBackgroundColor(streamContainer.launchBackgroundColor)

    apiErrorText.setTextColor(streamContainer.launchTextColor)
    apiErrorButton.setTextColor(streamContainer.launchButtonColor)
    networkErrorText.setTextColor(streamContainer.launchTextColor)
    networkErrorButton.setTextColor(streamContainer.launchButtonColor)

    streamContainer.noInternetMessage?.let { networkErrorText.text = it }
    streamContainer.apiErrorMessage?.let { apiErrorText.text = it }
    // One title is shared by both retry buttons.
    streamContainer.tryAgainButtonTitle?.let { buttonTitle ->
        apiErrorButton.text = buttonTitle
        networkErrorButton.text = buttonTitle
    }

    // Single-card feeds show none of the loading or error views.
    if (!isMulticardFeed) {
        aacApiError.gone()
        aacNoNetworkError.gone()
        aacProgressBar.gone()
    }
}

/**
 * Each display function leaves exactly one of the three views visible.
 */
internal fun LoadThemeFragmentBinding.displayConnectionError() {
    this.aacProgressBar.gone()
    this.aacApiError.gone()
    this.aacNoNetworkError.visible()
}

internal fun LoadThemeFragmentBinding.displayServerError() {
    this.aacProgressBar.gone()
    this.aacNoNetworkError.gone()
    this.aacApiError.visible()
}

internal fun LoadThemeFragmentBinding.displayThemeLoadInProgress() {
    this.aacProgressBar.visible()
    this.aacNoNetworkError.gone()
    this.aacApiError.gone()
}
