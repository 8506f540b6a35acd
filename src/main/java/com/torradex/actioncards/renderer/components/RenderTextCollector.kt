package com.torradex.actioncards.renderer.components

import android.view.View
import com.torradex.actioncards.obfuscated.TextComponentBinding
import com.torradex.actioncards.renderer.components.helpers.SVGComponentState
import com.torradex.actioncards.renderer.lib.icons.IconHelper
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class for rendering SVG or icon content for a [Text] component.
 * It reacts to the SVG component flow state emitted by the `Text` composite view.
 *
 * - If the state is [SVGComponentState.LoadedSVG], it renders the provided SVG content.
 * - If the state is [SVGComponentState.NoSVGNeeded], it applies plain text or icon rendering.
 *
 * @property text The `Text` Composite view that contains the content.
 * @property binding The binding for UI elements
 * @property iconName The name of the icon the `Text` Composite view will display.
 * @property iconHelper The helper that contains the information of the icons.
 *
 */
internal class RenderTextCollector(
    private val text: Text,
    private val binding: TextComponentBinding,
    private val iconName: String,
    private val iconHelper: IconHelper
) : FlowCollector<SVGComponentState?> {
    override suspend fun emit(state: SVGComponentState?) {
        // Null, RenderedSVG and any other state are ignored, so re-emitting RenderedSVG below does
        // not re-enter this branch.
        when (state) {
            is SVGComponentState.LoadedSVG -> {
                val svgImageHelper = state.svgImageHelper

                // An invalid SVG shows nothing and emits nothing further, so theme styling never
                // runs for it.
                if (text.isValidSVG(svgImageHelper)) {
                    val svg = SVG.getFromString(svgImageHelper.getSVGContentString())

                    binding.aacTextContentImageIcon.setSVG(svg)
                    binding.aacTextContentImageIcon.visibility = View.VISIBLE
                    binding.aacIcon.visibility = View.VISIBLE
                    binding.aacTextContentIcon.visibility = View.GONE

                    // Passes the rendered SVG on for theme styling (colour, size, opacity) once it
                    // is visible.
                    text.svgComponentFlowState.emit(
                        SVGComponentState.RenderedSVG(
                            state.svgImageHelper
                        )
                    )
                }
            }

            SVGComponentState.NoSVGNeeded -> {
                if (iconName.isNotBlank()) {
                    // An unknown icon name shows an empty glyph, but the icon views still become
                    // visible.
                    binding.aacTextContentIcon.text = iconHelper.getIcon(iconName) ?: ""
                    binding.aacTextContentIcon.visibility = View.VISIBLE
                    binding.aacTextContentIcon.typeface = iconHelper.getIconTypeface(text.context)
                    binding.aacTextContentImageIcon.visibility = View.GONE
                    binding.aacIcon.visibility = View.VISIBLE

                } else {

                    // The first text that is not part of a workflow, with no icon, reserves extra
                    // right padding. All other texts get no right padding.
                    if (text.index == 0 && !text.attributes.isWorkflow) {
                        binding.aacTextContent.setPadding(
                            text.dimensionsHelper.px(8f),
                            text.dimensionsHelper.px(0f),
                            text.dimensionsHelper.px(30f),
                            0
                        )
                    } else {
                        binding.aacTextContent.setPadding(
                            text.dimensionsHelper.px(8f),
                            text.dimensionsHelper.px(0f),
                            0,
                            0
                        )
                    }
                }

                // Emitted whether or not an icon is shown, so that text and icon styling are
                // always applied.
                text.svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
            }

            else -> {}
        }
    }
}
