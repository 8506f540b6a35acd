/*
 * Styles and switches the card feed screen through extension functions on its view binding.
 * applyTheme selects the feed theme on the view model's ThemeManager, then applies its colors,
 * text styles and sizes to the toolbar, spinners, banners, empty-state views and error views.
 * changeUIState maps each CardFeedFragmentUIState to one of the display helpers, which show or
 * hide the progress bar, error overlay, empty-state views and feed frame. Several helpers act only
 * on a multi-card feed, while enableSingleCardView removes the header and status views.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torradex.actioncards.feed.ui.common.gone
import com.torradex.actioncards.feed.ui.common.invisible
import com.torradex.actioncards.feed.ui.common.visible
import com.torradex.actioncards.obfuscated.ActionCardFeedBinding
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShadowColor
import com.torradex.actioncards.renderer.theme.ShapeBlur
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.theme.ThemeName
import com.torradex.actioncards.sdk.PresentationMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun ActionCardFeedBinding.applyTheme(
    listAdapter: ActionCardListAdapter,
    swipeRefreshLayout: SwipeRefreshLayout?,
    isMultiCardFeed: Boolean,
    viewModel: CardFeedViewModel,
    tryAgainButtonTitle: String
) {
    val themeManager: ThemeManager = viewModel.themeManager


    // The theme name is set first so that every lookup below reads feed values.
    themeManager.setThemeName(ThemeName.feed)

    // Forces the adapter to rebind every row once the feed theme has been selected.
    listAdapter.notifyDataSetChanged()

    // Both spinner calls are skipped when no SwipeRefreshLayout is passed.
    swipeRefreshLayout?.setColorSchemeColors(
        themeManager.getIconColor(IconColor.loadingSpinner)
    )

    swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(
        themeManager.getBackgroundColor(BackgroundColor.loadingSpinner)
    )

    // A single-card feed gets a transparent container so whatever lies behind it shows through,
    // while a multi-card feed paints the theme's default background.
    if (isMultiCardFeed) {
        feedContainer.setBackgroundColor(
            themeManager.getBackgroundColor(BackgroundColor.Default)
        )
    } else {
        feedContainer.setBackgroundColor(Color.TRANSPARENT)
    }
    toolbar.setBackgroundColor(
        themeManager.getBackgroundColor(BackgroundColor.navigation)
    )

    themeManager.applyTextStyling(
        textView = toolBarTitle,
        textStyle = Text.navigationTitle,
        textColor = TextColor.navigationTitle,
    )

    toolBarTitle.text = viewModel.aacStreamContainer.cardListTitle

    infoToast.applyTheme(themeManager)
    noInternetBanner.applyTheme(themeManager)

    themeManager.applyTextStyling(
        textView = noInternetFirstLoadMessage.errorOverlayAction,
        textStyle = Text.errorOverlayAction,
        textColor = TextColor.errorOverlayAction
    )

    themeManager.applyTextStyling(
        textView = noInternetFirstLoadMessage.errorOverlayTitle,
        textStyle = Text.errorOverlayTitle,
        textColor = TextColor.errorOverlayTitle
    )

    themeManager.applyTextStyling(
        textView = emptyResult.emptyResultText,
        textStyle = Text.listEmptyState,
        textColor = TextColor.listEmptyState
    )

    themeManager.applyTextStyling(
        textView = emptyResultOnboarding.emptyResultOnboardingText,
        textStyle = Text.listEmptyState,
        textColor = TextColor.listEmptyState
    )

    themeManager.applyImageViewColor(
        imageView = emptyResult.emptyResultIcon,
        iconColor = IconColor.listEmptyState
    )

    themeManager.applyImageViewColor(
        imageView = emptyResultOnboarding.emptyResultOnboardingIcon,
        iconColor = IconColor.listEmptyState
    )

    // Message shown when all cards are completed
    viewModel
        .aacStreamContainer
        .allCardsCompleted
        ?.apply { emptyResult.emptyResultText.text = this }

    // Message shown while awaiting the first card
    viewModel
        .aacStreamContainer
        .awaitingFirstCard
        ?.apply { emptyResultOnboarding.emptyResultOnboardingText.text = this }

    // The action button is made visible and wired up only in WITH_ACTION_BUTTON mode. In any other
    // mode its visibility is left as the layout set it. Clicks pass the tapped view to the
    // container's actionDelegate.
    if (viewModel.aacStreamContainer.presentationStyle == PresentationMode.WITH_ACTION_BUTTON) {
        customAction.run {
            visibility = View.VISIBLE
            setColorFilter(
                themeManager.getTextColor(TextColor.navigationAction),
                PorterDuff.Mode.SRC_IN
            )
            setOnClickListener {
                viewModel
                    .aacStreamContainer
                    .actionDelegate(it)
            }
        }
    }

    noInternetFirstLoadMessage.errorOverlayAction.text = tryAgainButtonTitle

    dropShadow.run {
        setColorFilter(
            themeManager.getShadowColor(ShadowColor.navigation),
            PorterDuff.Mode.SRC_IN
        )
        layoutParams.run {
            // The navigation shadow's height is taken from the theme's blur value, so a larger
            // blur gives a taller shadow strip.
            height = themeManager.getBlur(ShapeBlur.navigationShadow)
        }
    }

    // The indeterminate progress bar is tinted with the same loadingSpinner icon color as the
    // swipe-refresh spinner.
    progressBar.indeterminateDrawable.colorFilter =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            themeManager.getIconColor(IconColor.loadingSpinner),
            BlendModeCompat.SRC_IN
        )
}

/**
 * Any pending pull-to-refresh indicator is stopped before the new state is drawn. NetworkError and
 * DataError share the first-load overlay, which shows messageForState. The OnSwipe errors show the
 * banner and leave the feed as it was. EmptyFeed and NonEmptyFeed pass onBoardingEnabled through,
 * and NonEmptyFeed also hides the empty views before the feed is shown. Reauthenticated and
 * NoNewCards only show the feed.
 */
internal fun ActionCardFeedBinding.changeUIState(
    isMultiCardFeed: Boolean,
    state: CardFeedFragmentUIState,
    swipeRefreshLayout: SwipeRefreshLayout?,
    messageForState: String,
) {

    hideSwipeRefresh(swipeRefreshLayout)

    when (state) {
        is CardFeedFragmentUIState.Loading -> {
            displayLoading(isMultiCardFeed)
        }

        is CardFeedFragmentUIState.NetworkError,
        is CardFeedFragmentUIState.DataError -> {
            showFirstLoadError(messageForState)
        }

        is CardFeedFragmentUIState.EmptyFeed -> {
            updateEmptyFeedVisibility(
                isMultiCardFeed = isMultiCardFeed,
                visible = true,
                onBoarding = state.onBoardingEnabled
            )
        }

        is CardFeedFragmentUIState.NetworkErrorOnSwipe -> {
            showBanner(messageForState)
        }

        is CardFeedFragmentUIState.DataErrorOnSwipe -> {
            showBanner(messageForState)
        }

        is CardFeedFragmentUIState.NonEmptyFeed -> {
            updateEmptyFeedVisibility(
                isMultiCardFeed = isMultiCardFeed,
                visible = false,
                onBoarding = state.onBoardingEnabled
            )
            displayCardFeed()
        }

        is CardFeedFragmentUIState.Reauthenticated,
        CardFeedFragmentUIState.NoNewCards -> {
            displayCardFeed()
        }
    }
}

/**
 * Hides the spinner and error overlay and shows the feed frame. The empty-state views are left as
 * they are.
 */
internal fun ActionCardFeedBinding.displayCardFeed() {
    progressBar.gone()
    noInternetFirstLoadMessage.errorOverlay.invisible()
    feedFrame.visible()
}

/**
 * Has no effect on a single-card feed, so no spinner is ever shown there. Otherwise the spinner
 * replaces the overlay, the empty views and the feed.
 */
internal fun ActionCardFeedBinding.displayLoading(isMultiCardFeed: Boolean) {
    if (!isMultiCardFeed) return
    progressBar.visible()
    noInternetFirstLoadMessage.errorOverlay.invisible()
    emptyResult.root.invisible()
    emptyResultOnboarding.root.invisible()
    feedFrame.invisible()
}

/**
 * Removes only the app bar and its shadow, so the status and empty views stay available.
 */
internal fun ActionCardFeedBinding.enableMulticardViewWithoutHeader() {
    appBar.gone()
    dropShadow.gone()
}

/**
 * Removes the header, shadow, status banners, overlays and spinner, and sets the list's padding to
 * zero so the card has no inset.
 */
internal fun ActionCardFeedBinding.enableSingleCardView(feedRecyclerView: RecyclerView) {
    noInternetFirstLoadMessage.root.gone()
    appBar.gone()
    dropShadow.gone()
    emptyResult.root.gone()
    emptyResultOnboarding.root.gone()
    noInternetBanner.gone()
    infoToast.gone()
    progressBar.gone()
    feedRecyclerView.run {
        setPadding(0, 0, 0, 0)
    }
}

internal fun ActionCardFeedBinding.hideSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout?) {
    if (swipeRefreshLayout == null) return
    swipeRefreshLayout.isRefreshing = false
}

internal fun ActionCardFeedBinding.showBanner(title: String) {
    progressBar.gone()
    noInternetFirstLoadMessage.errorOverlay.invisible()
    noInternetBanner.visible()
    noInternetBanner.setInfoText(title)
    // show() is launched on the main dispatcher after the banner has been made visible and given
    // its text.
    GlobalScope.launch(Dispatchers.Main) {
        noInternetBanner.show()
    }
}

/**
 * Used for first-load failures. The overlay takes the whole area because the feed frame is hidden,
 * unlike showBanner, which keeps the feed on screen.
 */
internal fun ActionCardFeedBinding.showFirstLoadError(
    message: String,
) {
    progressBar.gone()
    noInternetFirstLoadMessage.errorOverlay.visible()
    noInternetFirstLoadMessage.errorOverlayTitle.text = message
    feedFrame.invisible()
}

/**
 * No-op for a single-card feed. In every multi-card case the feed frame stays visible. For
 * example, visible=true with onBoarding=true shows the onboarding view and hides the plain empty
 * view, and visible=false hides both.
 */
internal fun ActionCardFeedBinding.updateEmptyFeedVisibility(
    isMultiCardFeed: Boolean,
    visible: Boolean,
    onBoarding: Boolean
) {
    if (isMultiCardFeed.not()) return
    progressBar.invisible()
    noInternetFirstLoadMessage.errorOverlay.invisible()
    feedFrame.visible()
    if (!visible) {
        emptyResultOnboarding.root.invisible()
        emptyResult.root.invisible()
        return
    }
    if (onBoarding) {
        emptyResultOnboarding.root.visible()
        emptyResult.root.invisible()
    } else {
        emptyResultOnboarding.root.invisible()
        emptyResult.root.visible()
    }
}
