package com.torradex.actioncards.renderer.components

import android.util.TypedValue
import com.torradex.actioncards.obfuscated.TextComponentBinding
import com.torradex.actioncards.renderer.components.helpers.SVGComponentState
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for SVG component state changes from the theme flow.
 *
 * This class watches the SVG component state flow for changes related
 * to SVG content and applies appropriate styles, colors, or graphical
 * effects based on the state of the SVG.
 *
 * It handles both the rendering of themed SVG and typical text styling
 * when no SVG is needed.
 *
 * @param text The `Text` composite view for which the SVG is being styled.
 * @param theme The theme manager to retrieve colors and styles from.
 * @param binding The binding object containing UI elements for the text.
 */
internal class ThemeSvgStateCollector(
    private val text: Text,
    private val theme: ThemeManager,
    private val binding: TextComponentBinding
) : FlowCollector<SVGComponentState?> {
    override suspend fun emit(state: SVGComponentState?) {
        // A null state carries nothing to style, so it is ignored rather than treated as
        // NoSVGNeeded.
        if (state == null) return

        when (state) {
            is SVGComponentState.RenderedSVG -> {
                val svgImageHelper = state.svgImageHelper

                // An SVG that fails validation leaves the text and icon views unstyled.
                if (text.isValidSVG(svgImageHelper)) {
                    theme.applyTextStyling(
                        binding.aacTextContent,
                        com.torradex.actioncards.renderer.theme.Text.body,
                        TextColor.body
                    )

                    // Both checks read the SVG before the currentColor rewrite and the black fill
                    // below change its content, so they describe the SVG as loaded.
                    val noColorsUsed = svgImageHelper.hasNoFill()
                    val useCurrentColor = svgImageHelper.hasCurrentColorValue()

                    var hasOpacity = false

                    val textContentTypography =
                        theme.getTheme().typography["body"]
                    val textContentSize = textContentTypography?.size

                    if (useCurrentColor) {
                        val iconColors = theme.getTheme().colors["icon"]
                        var iconColorBody = iconColors?.get("body")?.color ?: ""

                        // With no themed icon body colour, the text body colour is used, then
                        // "black". Opacity is only applied when an icon colour came from the
                        // theme.
                        if (iconColorBody.isEmpty()) {
                            val textColors = theme.getTheme().colors["text"]
                            iconColorBody = textColors?.get("body")?.color ?: "black"
                        } else {
                            text.addOpacityOnCurrentColor(theme, svgImageHelper)
                            hasOpacity = true
                        }

                        svgImageHelper.replaceAllTagsWithCurrentColorValueWith(iconColorBody)
                    }
                    // With no fill, black is added to the content; the drawable is set below.
                    if (noColorsUsed) {
                        svgImageHelper.addAllTagsWithFillColorValueOf("black")
                    } else {
                        val newDrawable = SVG.getFromString(svgImageHelper.getSVGContentString())
                        binding.aacTextContentImageIcon.setSVG(newDrawable)
                    }

                    // Parsed after all rewrites, so sizing and opacity work on the final content.
                    val svg = SVG.getFromString(svgImageHelper.getSVGContentString())
                    binding.aacTextContentImageIcon.setSVG(svg)

                    // Width comes from the SVG document width and height from the body font size,
                    // both treated as dp. For example, "16px" becomes 16 dp, which is 32 px at
                    // density 2.
                    if (textContentSize != null) {
                        // MAP TO DP THE DOC WIDTH -------------------------------------------------
                        val newWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            svg.documentWidth,
                            text.context.resources.displayMetrics
                        ).toInt()
                        // -------------------------------------------------------------------------


                        // MAP TO DP THE DOC HEIGHT FROM TEXT SIZE ---------------------------------
                        val newHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            textContentSize.removeSuffix("px").toFloat(),
                            text.context.resources.displayMetrics
                        ).toInt()
                        // -------------------------------------------------------------------------

                        // SET THE VALUES IN PX ----------------------------------------------------
                        text.binding.aacTextContentImageIcon.layoutParams.width = newWidth
                        text.binding.aacTextContentImageIcon.layoutParams.height = newHeight
                        // -------------------------------------------------------------------------
                    }


                    // Needs both a themed icon colour and a single-colour SVG.
                    if (hasOpacity && svgImageHelper.isMonochrome())
                        text.addOpacity(theme, svg, svgImageHelper)
                }
            }

            is SVGComponentState.NoSVGNeeded -> {
                theme.applyTextStyling(
                    binding.aacTextContent,
                    com.torradex.actioncards.renderer.theme.Text.body,
                    TextColor.body
                )
                theme.applyIconStyling(
                    binding.aacTextContentIcon,
                    com.torradex.actioncards.renderer.theme.Text.body,
                    IconColor.body
                )
            }

            else -> {}
        }
    }
}
