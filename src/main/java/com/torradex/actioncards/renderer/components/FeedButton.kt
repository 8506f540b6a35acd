/*
 * Renders a feed card button as an AacIconAndTextView that shows text with an SVG icon, an
 * icon-font glyph, or text alone. onCreate builds the view and, on an IO coroutine, works out
 * which kind of icon applies, then publishes the result to svgComponentFlowState. render starts a
 * main-thread collector that fills in the icon, label and click handler, and it promotes LoadedSVG
 * to RenderedSVG. applyTheme starts a second collector that acts only on RenderedSVG or
 * NoSVGNeeded, so SVG theming waits until the render collector has drawn the image. The state flow
 * keeps its latest value, so a collector started later still receives the current state, and each
 * restart cancels the previous collector job.
 */
package com.torradex.actioncards.renderer.components

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.torradex.actioncards.feed.data.model.Color
import com.torradex.actioncards.renderer.components.attributes.ButtonComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.IButton
import com.torradex.actioncards.renderer.components.helpers.AacIconAndTextView
import com.torradex.actioncards.renderer.components.helpers.SVGComponentState
import com.torradex.actioncards.renderer.components.helpers.SVGHelperCreator
import com.torradex.actioncards.renderer.components.helpers.SVGImageHelper
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.lib.icons.IconHelper
import com.torradex.actioncards.renderer.lib.icons.IconManager
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.utils.ClippedCornerOutlineProvider
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Keep
class FeedButton(attributes: ComponentAttributes) : Component(attributes), IButton {
    /**
     * Glyph text from the icon font for props.icon, set by the render collector; applyTheme treats
     * a blank value as having no glyph icon.
     */
    private var iconText: String = ""
    /**
     * Takes props.iconUrl once an SVG has been drawn and stays empty otherwise.
     */
    private var iconUrl: String = ""
    lateinit var iconHelper: IconHelper
    private var iconTypeface: Typeface? = null
    override var props = ButtonComponentAttributes(attributes)
    lateinit var aacIconAndTextView: AacIconAndTextView
    /**
     * Generated at construction; the inner view gets its own, separately generated id in onCreate.
     */
    val id: Int = View.generateViewId()
    /**
     * These collector jobs are kept so that a repeated render or applyTheme cancels the earlier
     * collector first, leaving at most one of each running.
     */
    private var renderJob: Job? = null
    private var applyThemeJob: Job? = null
    /**
     * null until onCreate's coroutine resolves the icon. LoadedSVG means parsed but not yet drawn,
     * RenderedSVG means drawn by the render collector, and NoSVGNeeded means no SVG is shown.
     */
    var svgComponentFlowState = MutableStateFlow<SVGComponentState?>(null)

    /**
     * Sets alignment, background, border, shadow and radius, all keyed by button type and icon
     * kind, then clips to the same radius so content stays inside the rounded corners.
     */
    fun addButtonStyles(
        theme: ThemeManager,
        isPrimary: Boolean,
        hasSVGIcon: Boolean,
        hasFAIcon: Boolean,
        hasText: Boolean
    ) {
        val alignment = theme.getButtonTextAlignment(isPrimary, true)
        aacIconAndTextView.gravity = alignment
        theme.applyButtonRadiusShadowBorderAndBackground(
            aacIconAndTextView,
            isPrimary,
            true,
            hasSVGIcon,
            hasFAIcon,
            hasText
        )
        clipCorners(theme.getBorderRadius(ShapeBorderRadius.byButtonType(isPrimary, true)).toFloat())
    }

    /**
     * Styles the label, glyph view and icon container; if the theme asks for uppercase, the label
     * currently on the view is uppercased in place, so "Save" becomes "SAVE".
     */
    fun addButtonTextStyles(
        theme: ThemeManager,
        isPrimary: Boolean,
        hasSVGIcon: Boolean,
        hasFAIcon: Boolean
    ) {
        val textView = aacIconAndTextView.textView
        val iconContainer = aacIconAndTextView.iconContainer
        val iconTextView = aacIconAndTextView.iconTextView
        theme.applyButtonTextStyle(textView, iconTextView, iconContainer, isPrimary, true, hasFAIcon, hasSVGIcon)
        if (theme.isUpper(isPrimary, true)) {
            aacIconAndTextView.text = aacIconAndTextView.text.uppercase()
        }
    }

    /**
     * Primary buttons read the icon colour "action" and others read "actionSecondary". Its opacity
     * goes onto every SVG tag, and the edited markup is parsed again and shown. If the theme has
     * no such colour, nothing changes.
     */
    fun addOpacity(theme: ThemeManager, isPrimary: Boolean, svgHelper: SVGImageHelper) {
        val buttonColor = theme.getTheme().colors["icon"]?.let {
            if (isPrimary) it["action"] else it["actionSecondary"]
        }
        if (buttonColor != null) {
            svgHelper.addOpacityForAllTags(buttonColor.opacity.toString())
            val svg = SVG.getFromString(svgHelper.getSVGContentString())
            aacIconAndTextView.imageView.setSVG(svg)
        }
    }

    /**
     * Same colour lookup as addOpacity, but only tags that use currentColor receive the opacity
     * before the markup is parsed again and shown.
     */
    fun addOpacityOnCurrentColor(theme: ThemeManager, isPrimary: Boolean, svgHelper: SVGImageHelper) {
        val color = theme.getTheme().colors["icon"]?.let {
            if (isPrimary) it["action"] else it["actionSecondary"]
        }
        if (color != null) {
            svgHelper.addOpacityForAllTagsWithCurrentColor(color.opacity.toString())
            val svg = SVG.getFromString(svgHelper.getSVGContentString())
            aacIconAndTextView.imageView.setSVG(svg)
        }
    }

    /**
     * The outline provider alone shapes only the shadow; clipToOutline also crops the view's
     * drawing to the rounded outline.
     */
    private fun clipCorners(radius: Float) {
        aacIconAndTextView.outlineProvider = ClippedCornerOutlineProvider(radius)
        aacIconAndTextView.clipToOutline = true
    }

    /**
     * Both checks must pass, so a valid helper is still rejected when props.iconUrl is empty.
     */
    fun isValidSVG(svgHelper: SVGImageHelper): Boolean = props.iconUrl.isNotEmpty() && svgHelper.isValidSVGFile()


    override fun onCreate() {
        super.onCreate()
        // The wrap_content size combined with constrainedWidth lets the view size to its content
        // while ConstraintLayout still caps its width at the constraints.
        aacIconAndTextView = AacIconAndTextView(context).apply {
            id = View.generateViewId()
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.constrainedWidth = true
            isScrollContainer = false
            layoutParams = params
            text = ""
        }
        // render, applyTheme and containerView all use the lateinit view, so onCreate must run
        // before any of them.
        iconHelper = IconManager.getHelper()
        iconTypeface = iconHelper.getIconTypeface(context)
        // The order of choices is a valid SVG from iconUrl, then the glyph when props.icon is set,
        // then the bundled default SVG; the work runs off the main thread.
        if (props.iconUrl.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val svgImageHelper = SVGHelperCreator.createSVG(props.iconUrl, context)

                if (svgImageHelper?.isValidSVGFile() == true) {
                    svgComponentFlowState.emit(
                        SVGComponentState.LoadedSVG(
                            svgImageHelper = svgImageHelper
                        )
                    )
                } else {
                    // With a failed iconUrl and a set icon name, the render collector shows the
                    // glyph instead.
                    if (props.icon.isNotEmpty()) {
                        svgComponentFlowState.emit(
                            SVGComponentState.NoSVGNeeded
                        )
                    } else {
                        // Fall back to the bundled default icon
                        val defaultSvg = context.assets.open("default.svg")
                        val defaultSvgHelper = SVGHelperCreator.createSVGFomFile(
                            defaultSvg
                        )
                        // If the asset yields no helper, null is emitted and the flow stays at
                        // null, leaving a text-only button.
                        svgComponentFlowState.emit(
                            defaultSvgHelper?.let {
                                SVGComponentState.LoadedSVG(
                                    it
                                )
                            }
                        )
                    }
                }
            }
        } else {
            // Even with no URL, the state is emitted from a coroutine, so a collector that is
            // already running sees null first and NoSVGNeeded after it.
            CoroutineScope(Dispatchers.IO).launch {
                svgComponentFlowState.emit(
                    SVGComponentState.NoSVGNeeded
                )
            }
        }
    }

    /**
     * Every emission, including the initial null, runs the body below. The RenderedSVG emitted
     * inside it runs the body once more, and that pass skips both icon branches and only refreshes
     * the label and click handling.
     */
    private fun renderButton() {
        renderJob?.cancel()
        renderJob = CoroutineScope(Dispatchers.Main).launch {
            svgComponentFlowState.collect { svgComponentState ->
                if (svgComponentState is SVGComponentState.LoadedSVG) {
                    val svgImageHelper = svgComponentState.svgImageHelper
                    // A LoadedSVG that fails this check stays LoadedSVG, which applyTheme's
                    // collector ignores, so that icon is never styled.
                    if (isValidSVG(svgImageHelper)) {

                        iconUrl = props.iconUrl
                        aacIconAndTextView.iconUrl = props.iconUrl

                        val svg = SVG.getFromString(svgImageHelper.getSVGContentString())
                        aacIconAndTextView.imageView.setSVG(svg)
                        aacIconAndTextView.imageView.visibility = View.VISIBLE
                        aacIconAndTextView.iconTextView.visibility = View.GONE

                        // RenderedSVG is the state applyTheme's collector waits for, which ensures
                        // the image view already holds the SVG before theming edits it.
                        svgComponentFlowState.emit(
                            SVGComponentState.RenderedSVG(
                                svgComponentState.svgImageHelper
                            )
                        )
                    }
                } else if (svgComponentState is SVGComponentState.NoSVGNeeded) {
                    // A blank icon name sets no icon, giving a text-only button.
                    if (props.icon.isNotBlank()) {
                        // A name the icon helper doesn't resolve gives an empty glyph, which
                        // applyTheme then treats as no icon.
                        val icon = iconHelper.getIcon(props.icon) ?: ""
                        iconText = icon
                        aacIconAndTextView.icon = iconText
                        aacIconAndTextView.imageView.visibility = View.GONE
                        aacIconAndTextView.iconTextView.visibility = View.VISIBLE
                        svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
                    }
                }

                // This runs for every state, so the label and click handler are present even while
                // the icon is still loading.
                aacIconAndTextView.text = props.text

                // For example, text "Save" gives the description "Save button".
                aacIconAndTextView.textView.contentDescription = "${props.text} button"
                // Setting the listener again replaces the previous one, so repeated emissions
                // don't stack handlers.
                aacIconAndTextView.setOnClickListener {
                    dispatch.handleEvent(Event("click", this@FeedButton, attributes))
                }

            }
        }
    }

    /**
     * Returns the inner view at once, while the icon content arrives later through the collector.
     */
    override fun render(): View {
        renderButton()
        return containerView
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        applyThemeJob?.cancel()
        applyThemeJob = CoroutineScope(Dispatchers.Main).launch {
            svgComponentFlowState.collect { svgComponentState ->
                val isPrimaryButton = props.buttonType == "primary"
                // Reads iconText as the render collector has left it when this emission is
                // handled.
                val noIcon = iconText.isBlank()
                val isPrimary = if (isPrimaryButton) true else theme.shouldFallbackToPrimary()
                val hasText = props.text.isNotEmpty()
                when (svgComponentState) {
                    is SVGComponentState.RenderedSVG -> {
                        val svgImageHelper = svgComponentState.svgImageHelper
                        if (isValidSVG(svgImageHelper)) {
                            val iconAlignment =
                                theme.getButtonIconAlignment(isPrimary, true)
                            aacIconAndTextView.alignment = iconAlignment
                            val noFill = svgImageHelper.hasNoFill()
                            var hasOpacity = false
                            // currentColor becomes the icon colour, with its opacity, when the
                            // theme defines one. Otherwise it becomes the text colour for this
                            // button type, or opaque black if the theme has no text colours. A
                            // text colour map that lacks the key leaves currentColor unchanged.
                            if (svgImageHelper.hasCurrentColorValue()) {
                                val buttonColor = theme.getTheme().colors["icon"]?.let {
                                    if (isPrimary) it["action"] else it["actionSecondary"]
                                }
                                hasOpacity = buttonColor != null
                                val textColor = if (hasOpacity) {
                                    addOpacityOnCurrentColor(theme, isPrimary, svgImageHelper)
                                    buttonColor
                                } else {
                                    val textColors = theme.getTheme().colors["text"]
                                    if (textColors == null) {
                                        Color("#000000", 1.0f)
                                    } else if (isPrimary) {
                                        textColors["action"]
                                    } else {
                                        textColors["actionSecondary"]
                                    }
                                }
                                textColor?.let { svgImageHelper.replaceAllTagsWithCurrentColorValueWith(it.color) }
                            }
                            // A fill-less SVG gets fill black added; either way the markup is
                            // parsed again below, so the final setSVG shows every edit.
                            if (noFill) {
                                svgImageHelper.addAllTagsWithFillColorValueOf("black")
                            } else {
                                val svg = SVG.getFromString(svgImageHelper.getSVGContentString())
                                aacIconAndTextView.imageView.setSVG(svg)
                            }

                            val svg = SVG.getFromString(svgImageHelper.getSVGContentString())
                            aacIconAndTextView.imageView.setSVG(svg)
                            // The SVG document width and height are read as dp and converted to
                            // pixels for the current density.
                            val svgWidth = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                svg.documentWidth, context.resources.displayMetrics
                            ).toInt()
                            val svgHeight = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                svg.documentHeight, context.resources.displayMetrics
                            ).toInt()
                            // This holds the action typography size: "16px"
                            // loses its suffix and is read as 16 dp, 32 px at density 2.0. A value
                            // that is not numeric after the suffix is removed throws
                            // NumberFormatException.
                            val themeActionFontSize = theme.getTheme().typography["action"]?.size?.let {
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    it.removeSuffix("px").toFloat(),
                                    context.resources.displayMetrics
                                ).toInt()
                            } ?: 0

                            // At density 2.0, with an action size of "16px" and a 12-wide SVG,
                            // constraintSize is 32 and size is 24; a 20-wide SVG gives 40, which
                            // exceeds 32, so size becomes 32. With no typography size, the SVG's
                            // pixel height becomes the limit.
                            val constraintSize = if (themeActionFontSize == 0) svgHeight else themeActionFontSize

                            val size =
                                if (svgWidth <= constraintSize && svgWidth > 0) svgWidth else constraintSize


                            aacIconAndTextView.addAndConstraintTextViews(
                                constraintSize,
                                size
                            )
                            // Only monochrome SVGs whose currentColor took a theme icon colour
                            // also get that opacity on every tag.
                            if (hasOpacity && svgImageHelper.isMonochrome()) {
                                addOpacity(theme, isPrimary, svgImageHelper)
                            }
                            addButtonStyles(theme, isPrimary, true, false, hasText)
                            addButtonTextStyles(theme, isPrimary, true, false)
                        }
                    }

                    is SVGComponentState.NoSVGNeeded -> {
                        // Glyph branch, which runs only if the render collector resolved a
                        // non-blank glyph.
                        if (!noIcon) {
                            aacIconAndTextView.icon = iconText
                            val iconAlignment =
                                theme.getButtonIconAlignment(
                                    isPrimary,
                                    true
                                )
                            aacIconAndTextView.alignment = iconAlignment
                            aacIconAndTextView.addAndConstraintTextViews(0, 0)
                            theme.applyButtonIconStyling(aacIconAndTextView.iconTextView, isPrimary, true)
                            addButtonStyles(theme, isPrimary, false, true, hasText)
                            addButtonTextStyles(theme, isPrimary, false, true)
                        } else {
                            addButtonTextStyles(theme, isPrimary, false, false)
                            aacIconAndTextView.addAndConstraintTextViews(0, 0)
                            addButtonStyles(theme, isPrimary, false, false, hasText)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Returns the lateinit view, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override val containerView: View
        get() = aacIconAndTextView

    override fun invalidate() {
        super.invalidate()
        // The inner view is invalidated too, so it is redrawn.
        aacIconAndTextView.invalidate()
    }

    /**
     * Restarting the render collector replays the flow's current state, which applies the label
     * and icon again; only onCreate resolves the icon, so it is not loaded again here.
     */
    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        this.props = ButtonComponentAttributes(attributes)
        renderButton()
    }
}
