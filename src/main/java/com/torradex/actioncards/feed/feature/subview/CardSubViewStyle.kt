/*
 * Extension functions that style the card subview binding and show or hide its parts. applyTheme
 * takes text styling, colours and the navigation shadow's blur from ThemeManager, and hideToolbar
 * and showToolbar switch the back arrow and drop shadow together.
 */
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
    aacSubviewErrorBanner.applyTheme(theme)
    theme.applyTextStyling(aacSubviewToolbarTitle, Text.navigationTitle, TextColor.navigationTitle)
    // SRC_IN tints the icon's opaque pixels with the navigation action text colour and keeps its
    // shape.
    aacSubviewBackArrowIcon.setColorFilter(theme.getTextColor(TextColor.navigationAction), PorterDuff.Mode.SRC_IN)
    aacActionCardSubviewAppBar.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.navigation))
    aacSubviewContent.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.Default))
    aacDropShadow.setColorFilter(theme.getShadowColor(ShadowColor.navigation), PorterDuff.Mode.SRC_IN)
    // The shadow view's height is taken from the theme's navigation shadow blur, so that value
    // sets how tall the shadow strip is.
    aacDropShadow.layoutParams.height = theme.getBlur(ShapeBlur.navigationShadow)
}

internal fun ActionCardSubviewBinding.hideToolbar() {
    aacDropShadow.gone()
    aacSubviewBackArrow.gone()
}

internal fun ActionCardSubviewBinding.showErrorBanner(message: String) {
    aacSubviewErrorBanner.visible()
    aacSubviewErrorBanner.setInfoText(message)
    aacSubviewErrorBanner.show()
}

internal fun ActionCardSubviewBinding.showToolbar() {
    aacSubviewBackArrow.visible()
    aacDropShadow.visible()
}
