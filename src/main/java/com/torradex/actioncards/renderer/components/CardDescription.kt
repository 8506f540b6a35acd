/*
 * Shows a card's description text with an optional leading icon that comes from a remote SVG, a
 * bundled default SVG or an icon-font glyph. svgComponentFlowState carries the icon through its
 * stages. onCreate loads the SVG on an IO coroutine and emits LoadedSVG, NoSVGNeeded or null.
 * renderText collects the flow on the main thread, draws text and icon, and promotes LoadedSVG to
 * RenderedSVG, while applyTheme styles text and recolors the SVG only once it is RenderedSVG.
 * Because a StateFlow hands each new collector its current value, render, applyTheme and the load
 * may finish in any order, but onCreate must run first.
 */
package com.torradex.actioncards.renderer.components

import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import com.torradex.actioncards.obfuscated.CardDescriptionBinding
import com.torradex.actioncards.renderer.components.attributes.CardDescriptionAttributes
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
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

@Keep
internal class CardDescription(attributes: ComponentAttributes) : Component(attributes) {

    /**
     * onAttributesUpdate only rebuilds this and reruns renderText, so the icon state loaded in
     * onCreate stays as it was.
     */
    var props: CardDescriptionAttributes = CardDescriptionAttributes(attributes)
    private var _binding: CardDescriptionBinding? = null
    /**
     * Throws IllegalStateException if read before onCreate inflates the layout; render,
     * containerView and invalidate rely on that.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Each job holds the one running collector of its kind; relaunching cancels the old one so two
     * collectors never write the same views or emit RenderedSVG twice.
     */
    private var renderJob: Job? = null
    private var applyThemeJob: Job? = null
    private lateinit var iconHelper : IconHelper
    /**
     * Stays null until the IO load in onCreate emits; both collectors skip null, so nothing is
     * drawn while it is null.
     */
    internal val svgComponentFlowState = MutableStateFlow<SVGComponentState?>(null)

    /**
     * The bundled default passes this check too, because onCreate only loads it when iconUrl is
     * set.
     */
    private fun isValidSVG(svgHelper: SVGImageHelper): Boolean = props.iconUrl.isNotEmpty() && svgHelper.isValidSVGFile()

    private fun renderText() {
        renderJob?.cancel()
        // Uses the Main dispatcher because the collector writes to views. Cancelling first keeps
        // repeat calls from render, componentDidRender and onAttributesUpdate down to one
        // collector.
        renderJob = CoroutineScope(Dispatchers.Main).launch {
            svgComponentFlowState.collect { svgComponentState ->
                svgComponentState?.let {
                    binding.description.text = props.text
                    binding.description.contentDescription = "Card title ${props.text}"
                    // For the first component outside a workflow, the right padding becomes
                    // px(30f) while the current left, top and bottom padding are read back and
                    // kept.
                    if (index == 0 && !attributes.isWorkflow) {
                        val pLeftSave = binding.description.paddingLeft
                        val pTopSave = binding.description.paddingTop
                        val pBottomSave = binding.description.paddingBottom
                        binding.description.setPadding(pLeftSave, pTopSave, dimensionsHelper.px(30f), pBottomSave)
                    }

                    // RenderedSVG matches neither branch, so its delivery after the emit below
                    // only refreshes text and padding.
                    if (svgComponentState is SVGComponentState.LoadedSVG) {
                        val svg = svgComponentState.svgImageHelper
                        // An invalid helper leaves the state at LoadedSVG, so no icon is shown
                        // here and applyTheme never styles one.
                        if (isValidSVG(svg)) {
                            val svgImage = svg.getSVGContentString()
                            val image = SVG.getFromString(svgImage)
                            binding.icon.setSVG(image)
                            binding.icon.visibility = View.VISIBLE
                            binding.iconText.visibility = View.GONE
                            binding.iconContainer.visibility = View.VISIBLE
                            // Signals the theme collector that the SVG is on screen and can be styled
                            svgComponentFlowState.emit(SVGComponentState.RenderedSVG(svgComponentState.svgImageHelper))
                        }
                    }
                    else if (svgComponentState is SVGComponentState.NoSVGNeeded) {
                        // A non-empty icon name is drawn as a glyph in iconText with the helper's
                        // typeface; an unknown name gives an empty glyph instead of an error.
                        if (props.icon.isNotEmpty()) {
                            val icon = iconHelper.getIcon(props.icon) ?: ""
                            binding.iconText.text = icon
                            binding.iconText.typeface = iconHelper.getIconTypeface(context)
                            binding.iconText.visibility = View.VISIBLE
                            binding.icon.visibility = View.GONE
                            binding.iconContainer.visibility = View.VISIBLE
                        } else {
                            // With no icon at all, the text gets px(8f) on left, top and right and
                            // 0 at the bottom, except that the first non-workflow component keeps
                            // a right padding of px(30f).
                            if (index == 0 && !attributes.isWorkflow) {
                                binding.description.setPadding(dimensionsHelper.px(8f), dimensionsHelper.px(8f), dimensionsHelper.px(30f), 0)
                            } else {
                                binding.description.setPadding(dimensionsHelper.px(8f), dimensionsHelper.px(8f), dimensionsHelper.px(8f), 0)
                            }
                        }
                        // The state already is NoSVGNeeded here, and a StateFlow does not
                        // redeliver an equal value, so applyTheme styles the glyph from the value
                        // it already received.
                        svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
                    }
                }
            }
        }
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        applyThemeJob?.cancel()
        // Cancelling the previous job means the most recently applied theme is the only one still
        // restyling on later state changes.
        applyThemeJob = CoroutineScope(Dispatchers.Main).launch {
            svgComponentFlowState.collect { svgComponentState ->
                if (svgComponentState is SVGComponentState.RenderedSVG) {
                    val svg = svgComponentState.svgImageHelper

                    theme.applyTextStyling(binding.description, Text.category, TextColor.category)

                    if (isValidSVG(svg)) {
                        svg.isMonochrome()
                        val hasNoFill = svg.hasNoFill()
                        val hasCurrentColorValue = svg.hasCurrentColorValue()
                        val typography = theme.getTheme().typography["category"]

                        val iconSize = typography?.size

                        var mustAddOpacity = false
                        // currentColor tags take the theme's icon category color; if that is
                        // missing or empty, they take the text category color, then black.
                        if (hasCurrentColorValue) {
                            var colorToAdd = theme.getTheme().colors["icon"]?.get("category")?.color ?: ""
                            if (colorToAdd.isEmpty()) {
                                colorToAdd = theme.getTheme().colors["text"]?.get("category")?.color ?: "black"
                            } else {
                                // Opacity is added while the tags still read currentColor, so this
                                // must run before the replacement below; mustAddOpacity then
                                // requests a second, whole-icon pass.
                                addOpacityOnCurrentColor(theme, svg)
                                mustAddOpacity = true
                            }
                            svg.replaceAllTagsWithCurrentColorValueWith(colorToAdd)
                        }
                        // An SVG with no fill gets black fill on its fill tags.
                        if (hasNoFill) {
                            svg.addAllTagsWithFillColorValueOf("black")
                        } else {
                            val newSVG = SVG.getFromString(svg.getSVGContentString())
                            binding.icon.setSVG(newSVG)
                        }

                        // Reparses the helper's content so the view shows every edit made above;
                        // newSVG's document width feeds the sizing below.
                        val newSVG = SVG.getFromString(svg.getSVGContentString())
                        binding.icon.setSVG(newSVG)

                        // Sizing runs only when the category typography has a size. Width is the
                        // document width as dp, and height is that size as dp after dropping a px
                        // suffix. For example, "16px" at density 2.0 gives 32 px high, and a
                        // 24-wide document gives 48 px wide. A size that is not a plain number
                        // throws NumberFormatException.
                        if (iconSize != null) {
                            val newWidth = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                newSVG.documentWidth,
                                context.resources.displayMetrics).toInt()

                            val sizeValueToPX = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                iconSize.removeSuffix("px").toFloat(),
                                context.resources.displayMetrics).toInt()

                            binding.icon.layoutParams.width = newWidth
                            binding.icon.layoutParams.height = sizeValueToPX
                        }

                        // The whole-icon opacity pass runs only when the icon color came from the
                        // theme and the SVG is monochrome.
                        if (mustAddOpacity && svg.isMonochrome()) {
                            addOpacity(theme, newSVG, svg)
                        }
                    }
                }
                else if (svgComponentState is SVGComponentState.NoSVGNeeded) {
                    theme.applyTextStyling(binding.description, Text.category, TextColor.category)
                    theme.applyIconStyling(binding.iconText, Text.category, IconColor.category)
                }
            }
        }
    }

    /**
     * Applies the icon category opacity to currentColor tags and redraws from the edited content;
     * with no such theme color nothing changes.
     */
    internal fun addOpacityOnCurrentColor(theme: ThemeManager, svg: SVGImageHelper) {
        theme.getTheme().colors["icon"]?.get("category")?.let {
            svg.addOpacityForAllTagsWithCurrentColor(it.opacity.toString())
            val newSVG = SVG.getFromString(svg.getSVGContentString())
            binding.icon.setSVG(newSVG)
        }
    }

    /**
     * Applies the icon category opacity to every tag of the helper and redraws from its edited
     * content; nothing happens without that theme color.
     */
    internal fun addOpacity(theme: ThemeManager, newSVG: SVG, svg: SVGImageHelper) {
        theme.getTheme().colors["icon"]?.get("category")?.let {
            svg.addOpacityForAllTags(it.opacity.toString())
            val newSVGAux = SVG.getFromString(svg.getSVGContentString())
            binding.icon.setSVG(newSVGAux)
        }
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderText()
    }

    override val containerView: View get() = binding.root

    override fun invalidate() {
        super.invalidate()
        binding.root.invalidate()
    }

    /**
     * New text or glyph are shown against the current icon state, but a changed iconUrl is not
     * fetched.
     */
    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        props = CardDescriptionAttributes(newAttributes)
        renderText()
    }

    override fun onCreate() {
        super.onCreate()
        _binding = CardDescriptionBinding.inflate(layoutInflater)
        iconHelper = IconManager.getHelper()

        // Picks the icon source off the main thread: the SVG at iconUrl if it is valid, otherwise
        // the glyph when props.icon is set, otherwise the bundled default.svg.
        if (props.iconUrl.isNotEmpty()) {
           CoroutineScope(Dispatchers.IO).launch {
               val svg = SVGHelperCreator.createSVG(props.iconUrl, context)
               if (svg != null && svg.isValidSVGFile()) {
                   svgComponentFlowState.emit(SVGComponentState.LoadedSVG(svg))
               }
               else {
                   if (props.icon.isEmpty()) {
                       // No usable remote SVG and no font icon: fall back to the bundled default icon
                       val defaultSVG = SVGHelperCreator.createSVGFomFile(context.assets.open("default.svg"))
                       // If the default also fails, null is emitted and both collectors ignore it,
                       // so neither text nor icon is ever drawn.
                       svgComponentFlowState.emit(defaultSVG?.let { SVGComponentState.LoadedSVG(it) })
                   }
                   else {
                       svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
                   }
               }
           }
        } else {
            // Even with no URL, the state is set from a coroutine, so it stays null for a moment
            // and nothing is drawn until the emit lands.
            CoroutineScope(Dispatchers.IO).launch {
                svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
            }
        }
    }

    /**
     * Returns the root at once; text and icon fill in once the flow delivers a non-null state.
     */
    override fun render(): View {
        renderText()
        return containerView
    }
}
