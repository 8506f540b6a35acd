package com.torradex.actioncards.feed.feature.subview

import android.graphics.PorterDuff
import com.torradex.actioncards.feed.ui.common.gone
import com.torradex.actioncards.feed.ui.common.visible
import com.torradex.actioncards.obfuscated.ActionCardSubviewBinding
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.ShadowColor
import com.torradex.actioncards.renderer.theme.ShapeBlur
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

internal fun ActionCardSubviewBinding.applyTheme(theme: ThemeManager) {
    errorBanner.applyTheme(theme)
    theme.applyTextStyling(toolbarTitle, Text.navigationTitle, TextColor.navigationTitle)
    // SRC_IN recolours the icon's pixels to the navigation action colour and keeps their alpha.
    backArrowIcon.setColorFilter(theme.getTextColor(TextColor.navigationAction), PorterDuff.Mode.SRC_IN)
    appBar.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.navigation))
    contentScroll.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.Default))
    dropShadow.setColorFilter(theme.getShadowColor(ShadowColor.navigation), PorterDuff.Mode.SRC_IN)
    // The shadow's height comes from the navigation shadow blur, so the blur value sets how thick
    // the shadow is.
    dropShadow.layoutParams.height = theme.getBlur(ShapeBlur.navigationShadow)
}

/**
 * Toggles the same two views as showToolbar, so the two functions must change together.
 */
internal fun ActionCardSubviewBinding.hideToolbar() {
    dropShadow.gone()
    backArrow.gone()
}

/**
 * The banner is made visible before its text is set and it is shown.
 */
internal fun ActionCardSubviewBinding.showErrorBanner(message: String) {
    errorBanner.visible()
    errorBanner.setInfoText(message)
    errorBanner.show()
}

internal fun ActionCardSubviewBinding.showToolbar() {
    backArrow.visible()
    dropShadow.visible()
}
