/*
 * Builds a headline view whose optional icon is resolved in the background and then drawn and
 * themed once its state is known. onCreate inflates the layout and, on an IO coroutine, puts the
 * icon source into svgComponentFlowState: an SVG from the icon URL, the bundled default SVG, or
 * NoSVGNeeded when a font icon or no icon applies. renderText and applyTheme each collect that
 * flow on the main thread. Rendering draws a LoadedSVG and re-emits it as RenderedSVG, which the
 * theming collector then recolors, sizes and fades. onCreate must run before render, theming or
 * invalidate, because the binding is null until it does.
 */
package com.torradex.actioncards.renderer.components

import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.torradex.actioncards.obfuscated.HeadlineComponentBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.TextComponentAttributes
import com.torradex.actioncards.renderer.components.helpers.SVGComponentState
import com.torradex.actioncards.renderer.components.helpers.SVGHelperCreator
import com.torradex.actioncards.renderer.components.helpers.SVGImageHelper
import com.torradex.actioncards.renderer.lib.icons.IconHelper
import com.torradex.actioncards.renderer.lib.icons.IconManager
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Headline component: a headline text with an optional icon.
 */
@Keep
internal class Headline(attributes: ComponentAttributes): Component(attributes) {
    /**
     * Null until onCreate inflates it; the binding getter goes through checkNotNull, so any
     * earlier access throws IllegalStateException.
     */
    private var _binding: HeadlineComponentBinding? = null
    private val binding: HeadlineComponentBinding
        get() = checkNotNull(_binding)

    /**
     * Each job holds the one live collector for its function, so a repeated call cancels the
     * previous collector instead of stacking several on the same flow.
     */
    private var renderJob: Job? = null
    private var applyThemeJob: Job? = null
    /**
     * Assigned in onCreate; reading it earlier throws. Only the NoSVGNeeded branch uses it, to
     * draw font icons.
     */
    private lateinit var iconHelper: IconHelper

    /**
     * Rebuilt in onAttributesUpdate, so collectors read the current text and icon values each time
     * a state arrives.
     */
    var props: TextComponentAttributes = TextComponentAttributes(attributes)

    override fun onCreate() {
        super.onCreate()
        _binding = HeadlineComponentBinding.inflate(layoutInflater)
        iconHelper = IconManager.getHelper()
        // Work runs on Dispatchers.IO so that opening the asset stream and building the SVG
        // helpers stays off the main thread.
        val scope = CoroutineScope(Dispatchers.IO)

        // The order of choice is: a valid SVG from iconUrl, then the font icon named in
        // props.icon, then default.svg. An empty iconUrl goes straight to NoSVGNeeded, whatever
        // props.icon holds.
        if(props.iconUrl.isNotEmpty()){
            scope.launch {
                val svgHelper = SVGHelperCreator.createSVG(props.iconUrl, context)
                if(svgHelper != null){
                    // return@launch stops the fallback branches from emitting a second state over
                    // the loaded one.
                    if(svgHelper.isValidSVGFile()){
                        svgComponentFlowState.emit(SVGComponentState.LoadedSVG(svgHelper))
                        return@launch
                    }
                }
                if(props.icon.isNotEmpty()) {
                    svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
                }else {
                    // Falls back to the bundled default icon
                    val fileStream = context.assets.open("default.svg")
                    val defaultSvgHelper = SVGHelperCreator.createSVGFomFile(fileStream)
                    if (defaultSvgHelper != null) {
                        svgComponentFlowState.emit(SVGComponentState.LoadedSVG(svgImageHelper = defaultSvgHelper))
                        return@launch
                    }
                    // Emitting null leaves the flow in its empty state, which both collectors skip
                    // through state?.let, so no icon is drawn or styled.
                    svgComponentFlowState.emit(null)
                }
            }
        }else {
            scope.launch {
                svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
            }
        }
    }

    /**
     * Initialized at construction, so it already exists when onCreate launches. It starts as null,
     * and as a StateFlow it delivers only the latest value to each collector.
     */
    val svgComponentFlowState = MutableStateFlow<SVGComponentState?>(null)

    override val containerView: View?
        get() = binding.root

    /**
     * Both conditions must hold. An empty iconUrl rejects even a valid SVG.
     */
    internal fun isValidSVG(svgHelper: SVGImageHelper): Boolean{
        return props.iconUrl.isNotEmpty() && svgHelper.isValidSVGFile()
    }

    private fun renderText() {
        renderJob?.cancel()
        renderJob = CoroutineScope(Dispatchers.Main).launch {
            // Collecting a StateFlow never completes, so this coroutine lives until renderJob is
            // cancelled. Text and padding are reapplied for every state, the initial null
            // included.
            svgComponentFlowState.collect { state ->
                binding.headlineTextView.text = props.text
                binding.headlineTextView.contentDescription = props.text

                // Only the first component outside a workflow reserves extra right padding of
                // dimensionsHelper.px(30f).
                if (index == 0 && !attributes.isWorkflow) {
                    binding.headlineTextView.setPadding(
                        binding.headlineTextView.paddingLeft,
                        binding.headlineTextView.paddingTop,
                        dimensionsHelper.px(30f),
                        binding.headlineTextView.paddingBottom
                    )
                }

                state?.let {
                    if (state is SVGComponentState.LoadedSVG) {
                        val svgHelper: SVGImageHelper = state.svgImageHelper

                        if (isValidSVG(svgHelper)) {
                            val svgFile = SVG.getFromString(svgHelper.getSVGContentString())
                            binding.icon.setSVG(svgFile)
                            binding.icon.isVisible = true
                            binding.iconContainer.isVisible = true
                            binding.iconText.isVisible = false

                            // Re-emitting as RenderedSVG hands the helper to applyTheme, which
                            // acts only on that state. This collector then sees a state that is
                            // neither LoadedSVG nor NoSVGNeeded and does nothing.
                            svgComponentFlowState.emit(SVGComponentState.RenderedSVG(svgHelper))
                        }
                    } else if (state is SVGComponentState.NoSVGNeeded) {
                        if (props.icon.isNotEmpty()) {
                            // An icon name the helper does not know yields an empty string, so the
                            // container is shown with blank text.
                            val iconString = iconHelper.getIcon(props.icon) ?: ""
                            binding.iconText.text = iconString
                            binding.iconText.typeface = iconHelper.getIconTypeface(this@Headline.context)

                            binding.iconText.isVisible = true
                            binding.iconContainer.isVisible = true
                            binding.icon.isVisible = false
                        } else {
                            // No Icon
                            if (index == 0 && !attributes.isWorkflow) {
                                // Without an icon, the text gets 8 left padding. The first
                                // non-workflow component also keeps its 30 right padding.
                                binding.headlineTextView.setPadding(
                                    dimensionsHelper.px(8f),
                                    dimensionsHelper.px(0f),
                                    dimensionsHelper.px(30f),
                                    0
                                )
                            } else {
                                binding.headlineTextView.setPadding(dimensionsHelper.px(8f), dimensionsHelper.px(0f), 0, 0)
                            }
                        }
                        svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
                    }
                }
            }
        }
    }


    /**
     * Does nothing when the theme has no icon/headline color entry. Otherwise it writes that
     * entry's opacity into every tag of the helper's SVG, reparses the result and shows it.
     */
    internal fun addOpacity(themeManager: ThemeManager, svg: SVG, svgHelper: SVGImageHelper){
        themeManager.getTheme().colors["icon"]?.get("headline")?.let {
            svgHelper.addOpacityForAllTags(it.opacity.toString())
            val resultSVG = SVG.getFromString(svgHelper.getSVGContentString())
            binding.icon.setSVG(resultSVG)
        }
    }

    /**
     * Same as addOpacity, but only tags that use currentColor receive the opacity.
     */
    internal fun addOpacityOnCurrentColor(themeManager: ThemeManager, svgHelper: SVGImageHelper){
        themeManager.getTheme().colors["icon"]?.get("headline")?.let {
            svgHelper.addOpacityForAllTagsWithCurrentColor(it.opacity.toString())
            val resultSVG = SVG.getFromString(svgHelper.getSVGContentString())
            binding.icon.setSVG(resultSVG)
        }
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        applyThemeJob?.cancel()
        // Text styling waits for RenderedSVG or NoSVGNeeded, so a theme applied before the icon
        // resolves takes effect once the state arrives.
        applyThemeJob = CoroutineScope(Dispatchers.Main).launch {
            svgComponentFlowState.collect { state ->
                state?.let {
                    if (state is SVGComponentState.RenderedSVG) {
                        val svgHelper = state.svgImageHelper
                        if (isValidSVG(svgHelper)) {
                            theme.applyTextStyling(binding.headlineTextView, Text.headline, TextColor.headline)

                            val hasNoFill = svgHelper.hasNoFill()
                            val hasCurrentColor = svgHelper.hasCurrentColorValue()

                            val iconHeight = theme.getTheme().typography["headline"]?.size
                            var addOpacity = false

                            // A theme icon color, for example "#FF0000", replaces currentColor and
                            // enables opacity. Without it, the headline text color is used, or
                            // "black" if that is missing too.
                            if (hasCurrentColor) {
                                var colorToSubstitute = theme.getTheme().colors["icon"]?.get("headline")?.color
                                if (colorToSubstitute.isNullOrEmpty()) {
                                    colorToSubstitute = theme.getTheme().colors["text"]?.get("headline")?.color ?: "black"
                                } else {
                                    // Opacity is added while the tags still read currentColor,
                                    // because addOpacityOnCurrentColor finds them by that value.
                                    // The replacement comes after.
                                    addOpacityOnCurrentColor(
                                        theme, svgHelper
                                    )

                                    addOpacity = true
                                }

                                svgHelper.replaceAllTagsWithCurrentColorValueWith(colorToSubstitute)
                            }

                            // The added black fill lands only in the helper's content; the reparse
                            // that follows picks it up.
                            if (hasNoFill) {
                                // Defaulting to black.
                                svgHelper.addAllTagsWithFillColorValueOf("black")
                            } else {
                                val resultSVG = SVG.getFromString(svgHelper.getSVGContentString())
                                binding.icon.setSVG(resultSVG)
                            }

                            // Reparsing after all edits makes the displayed icon reflect both the
                            // color substitution and the fill.
                            val resultSVG = SVG.getFromString(svgHelper.getSVGContentString())
                            binding.icon.setSVG(resultSVG)

                            // Width comes from the SVG's document width and height from the
                            // typography size, both converted as dp. At density 2, a size of
                            // "24px" and a document width of 20 give a 48 by 40 pixel icon.
                            if (iconHeight != null) {
                                val docWidth: Int = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    resultSVG.documentWidth,
                                    context.resources.displayMetrics
                                ).toInt()
                                val iconValie = iconHeight
                                    .removeSuffix("px").toFloat()

                                val docHeight: Int = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    iconValie,
                                    context.resources.displayMetrics
                                ).toInt()

                                binding.icon.layoutParams.width = docWidth
                                binding.icon.layoutParams.height = docHeight
                            }

                            // Whole-document opacity is applied only when a theme icon color
                            // replaced currentColor and the helper reports the SVG as monochrome.
                            if(addOpacity){
                                if(svgHelper.isMonochrome()){
                                    addOpacity(theme, svg = resultSVG, svgHelper)
                                }
                            }
                        }
                    } else if (state is SVGComponentState.NoSVGNeeded) {
                        // Covers both font icons and the no-icon case. The icon styling then acts
                        // on the text-based icon view.
                        theme.applyTextStyling(binding.headlineTextView, Text.headline, TextColor.headline)
                        theme.applyIconStyling(binding.iconText, Text.headline, IconColor.headline)
                    }
                }
            }
        }
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)

        // Starts a fresh render collector; renderText cancels any earlier one first.
        renderText()
    }

    override fun render(): View? {
        renderText()
        return containerView
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // Props are rebuilt before renderText so the restarted collector reads the new text and
        // icon values.
        props = TextComponentAttributes(attributes)
        renderText()
    }

    override fun invalidate() {
        super.invalidate()
        // The inflated root is invalidated as well, so the headline layout itself is redrawn.
        binding.root.invalidate()
    }
}
