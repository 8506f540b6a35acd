/*
 * Shows markdown text with an optional SVG icon. onCreate inflates the binding and, on an IO
 * coroutine, resolves the icon into svgComponentFlowState: a parsed SVG from iconUrl, the bundled
 * default when iconUrl fails and no icon name is set, or NoSVGNeeded. render and
 * onAttributesUpdate call renderText, whose main-thread job hands that state to
 * RenderTextCollector. applyTheme hands the same state to ThemeSvgStateCollector and draws the
 * text through Markwon. Link callbacks turn subview or plain links into click events for dispatch.
 * onCreate must run before anything that reads binding.
 */
package com.torradex.actioncards.renderer.components

import android.view.View
import androidx.annotation.IntRange
import androidx.annotation.Keep
import com.torradex.actioncards.feed.data.model.LayoutNode
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.TextComponentBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.TextComponentAttributes
import com.torradex.actioncards.renderer.components.helpers.SVGComponentState
import com.torradex.actioncards.renderer.components.helpers.SVGHelperCreator
import com.torradex.actioncards.renderer.components.helpers.SVGImageHelper
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.lib.icons.IconManager
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.caverock.androidsvg.SVG
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.OrderedListItemSpan
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@Keep
class Text(
    attributes: ComponentAttributes
) : Component(attributes) {
    private var props = TextComponentAttributes(attributes)
    private var _binding: TextComponentBinding? = null
    /**
     * Throws if read before onCreate has assigned _binding.
     */
    internal val binding
        get() = _binding!!

    /**
     * Null means the icon is not resolved yet. A StateFlow keeps its latest value, so collectors
     * started after the IO coroutine has emitted still receive the result.
     */
    internal val svgComponentFlowState = MutableStateFlow<SVGComponentState?>(null)
    /**
     * Held so that each new render cancels the previous collector instead of running several at
     * once.
     */
    private var renderJob: Job? = null
    /**
     * Same role as renderJob, for the collector started by applyTheme.
     */
    private var applyThemeJob: Job? = null

    override fun onCreate() {
        super.onCreate()

        _binding = TextComponentBinding.inflate(layoutInflater)

        if (props.iconUrl.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val iconUrl = props.iconUrl
                val svgHelperFromUrl = SVGHelperCreator.createSVG(iconUrl, context)

                // A URL that downloads but fails isValidSVGFile is handled the same as one that
                // returns null.
                if (svgHelperFromUrl != null && svgHelperFromUrl.isValidSVGFile()) {
                    svgComponentFlowState.emit(SVGComponentState.LoadedSVG(svgHelperFromUrl))
                } else if (props.icon.isEmpty()) {
                    // No icon name given: fall back to the bundled default icon
                    val fileHelper = context.assets.open("default.svg")
                        .let { SVGHelperCreator.createSVGFomFile(it) }
                    // If the bundled file cannot be parsed, null is emitted, which leaves the
                    // state at unresolved.
                    svgComponentFlowState.emit(if (fileHelper != null) SVGComponentState.LoadedSVG(fileHelper) else null)
                } else {
                    // An icon name is set, so no SVG is loaded here; the collectors receive
                    // NoSVGNeeded.
                    svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
                }
            }
        } else {
            // Emitting even without a URL lets the collectors move past the null state.
            CoroutineScope(Dispatchers.IO).launch {
                svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
            }
        }
    }

    override val containerView: View
        get() {
            return binding.root
        }

    override fun render(): View {
        renderText()
        return containerView
    }

    override fun invalidate() {
        super.invalidate()
        binding.root.invalidate()
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        props = TextComponentAttributes(newAttributes)
        renderText()
    }

    private fun renderText() {
        val icon = props.icon
        val iconManageHelp = IconManager.getHelper()
        // The local copy is captured by the coroutine below.
        val binding = binding

        renderJob?.cancel()
        renderJob = CoroutineScope(Dispatchers.Main).launch {

            // Only the first component outside a workflow gets this change. The right padding
            // becomes px(30f), and left, top and bottom keep their current values.
            if (this@Text.index == 0 && !attributes.isWorkflow) {
                val currentPaddingLeft = binding.aacTextContent.paddingLeft
                val currentPaddingTop = binding.aacTextContent.paddingTop
                val currentPaddingBottom = binding.aacTextContent.paddingBottom
                binding.aacTextContent.setPadding(
                    currentPaddingLeft,
                    currentPaddingTop,
                    dimensionsHelper.px(30f),
                    currentPaddingBottom
                )
            }

            // Collecting a StateFlow never completes, so this job runs until it is cancelled by
            // the next renderText call.
            svgComponentFlowState.collect(RenderTextCollector(this@Text, binding, icon, iconManageHelp))
        }
    }

    /**
     * Takes the opacity of the theme's icon body color and writes it into the helper's SVG markup,
     * then parses that markup again and shows it. Nothing changes when the theme has no icon or
     * body entry.
     */
    internal fun addOpacity(theme: ThemeManager, svg: SVG, svgHelper: SVGImageHelper) {
        val border = theme.getTheme().colors["icon"]?.get("body")

        if (border != null) {
            val opacity = border.opacity
            svgHelper.addOpacityForAllTags(value = opacity.toString())
            val newSVG = SVG.getFromString(svgHelper.getSVGContentString())
            binding.aacTextContentImageIcon.setSVG(newSVG)
        }
    }

    /**
     * Same flow as addOpacity, but it uses the helper call that handles currentColor tags.
     */
    internal fun addOpacityOnCurrentColor(theme: ThemeManager, svgHelper: SVGImageHelper) {
        val border = theme.getTheme().colors["icon"]?.get("body")
        if (border != null) {
            val opacity = border.opacity
            svgHelper.addOpacityForAllTagsWithCurrentColor(opacity.toString())
            val newSVG = SVG.getFromString(svgHelper.getSVGContentString())
            binding.aacTextContentImageIcon.setSVG(newSVG)
        }
    }

    /**
     * True only when an icon URL is set and the helper holds a valid SVG.
     */
    internal fun isValidSVG(svgHelper: SVGImageHelper): Boolean {
        return (props.iconUrl.isNotEmpty() && svgHelper.isValidSVGFile())
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)

        val binding = binding
        applyThemeJob?.cancel()
        // Re-collects the current icon state, so the theme is applied to the icon whenever the
        // state changes.
        applyThemeJob = CoroutineScope(Dispatchers.Main).launch {
            svgComponentFlowState.collect(ThemeSvgStateCollector(this@Text, theme, binding))
        }

        // A new Markwon instance is built on each applyTheme call, so the markdown plugin always
        // sees the latest theme.
        val markwon = Markwon.builder(context)
            .usePlugin(MarkwonInlineParserPlugin.create())
            .usePlugin(MarkdownParserPlugin(theme, binding, this@Text))
            .build()

        markwon.setMarkdown(binding.aacTextContent, props.text)
    }

    internal fun openSubViewFromLink(link: String) {
        // The prefix check ignores case. For example, "SubView:abc" passes and gives a subViewId
        // of "abc".
        if (link.regionMatches(0, SUBVIEW_PREFIX, 0, SUBVIEW_PREFIX.length, ignoreCase = true)) {
            val subViewId = link.substring(SUBVIEW_PREFIX.length)

            // Modeled as a linkButton click whose layoutId is the subview id, tied to this card's
            // instance and runtime variables.
            val linkButtonElement = LayoutNode(
                "linkButton",
                attributes = hashMapOf("layoutId" to subViewId)
            )

            val componentAttributes = ComponentAttributes(
                node = linkButtonElement,
                cardInstanceId = attributes.cardInstanceId,
                runtimeVariables = attributes.runtimeVariables
            )

            dispatch.handleEvent(Event("click", this, componentAttributes))
        } else {
            // When the prefix does not match, no event is dispatched.
            Logger.error(null, msg = "SubViewId is in the wrong format: $link")
        }
    }

    internal fun sendLinkViaClickEvent(link: String) {
        // Any link is forwarded unchanged as the url of a markdownLinkButton click.
        val linkButtonElement = LayoutNode(
            type = "markdownLinkButton",
            attributes = hashMapOf("url" to link)
        )

        val componentAttributes = ComponentAttributes(
            node = linkButtonElement,
            cardInstanceId = attributes.cardInstanceId,
            runtimeVariables = attributes.runtimeVariables
        )

        dispatch.handleEvent(Event("click", this, componentAttributes))
    }

    companion object {
        const val SUBVIEW_PREFIX = "subview:"
    }

    class ExtendedBulletListItemSpan(
        val theme: MarkwonTheme,
        @IntRange(from = 0)
        level: Int,
        val gapWidth: Int
    ) : BulletListItemSpan(theme, level) {

        /**
         * Every nesting level gets the same indent. For example, a gapWidth of 12 gives a margin
         * of 24.
         */
        override fun getLeadingMargin(first: Boolean): Int {
            return gapWidth * 2
        }
    }

    class ExtendedOrderListItemSpan(
        val theme: MarkwonTheme,
        number: String,
        val gapWidth: Int
    ) : OrderedListItemSpan(theme, number) {

        override fun getLeadingMargin(first: Boolean): Int {
            // Adds gapWidth to the default margin of the ordered list item.
            return super.getLeadingMargin(first) + gapWidth
        }
    }
}
