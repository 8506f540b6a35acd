/*
 * A themed button component builds a ConstraintLayout that holds an icon-and-text view with a
 * progress bar laid over it. onCreate loads any SVG icon on the IO dispatcher and publishes the
 * outcome as a state on a shared flow that replays one value. renderButton reads the current state
 * on the main thread, sets the text and icon visibility, then re-emits RenderedSVG or NoSVGNeeded.
 * applyTheme collects that flow and restyles the button for each state it receives. onCreate must
 * run before render, applyTheme and the progress methods, since they all touch lateinit views it
 * creates.
 */
package com.torradex.actioncards.renderer.components

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar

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
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.theme.ThemeName
import com.torradex.actioncards.renderer.utils.ClippedCornerOutlineProvider
import com.caverock.androidsvg.SVG

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Keep
class SubviewButton(attributes: ComponentAttributes) : Component(attributes),
  IButton {
  /**
   * Replaced wholesale by onAttributesUpdate; every rendering and styling step reads values from
   * here rather than from the constructor argument.
   */
  override var props: ButtonComponentAttributes = ButtonComponentAttributes(attributes)

  lateinit var aacIconAndTextView: AacIconAndTextView
  private lateinit var progressIndicatorView: ProgressBar
  private lateinit var buttonAndProgressIndicatorView: ConstraintLayout
  /**
   * Font icon glyph resolved in renderButton and read later by applyTheme and hideProgress; it
   * stays empty when there is no font icon or the lookup returns null.
   */
  private var iconText: String = ""
  private lateinit var iconHelper: IconHelper
  private lateinit var iconTypeface: Typeface
  private var iconUrl: String = ""
  /**
   * Set by applyTheme from the theme so that hideProgress restores the label in the same case that
   * was shown before the spinner.
   */
  private var isUpperText = false
  /**
   * With replay of one, a collector that starts after an emit still receives the latest state, and
   * both renderButton's first() and applyTheme's collect depend on that; a null value means the
   * default icon could not be loaded.
   */
  private val svgComponentFlowState = MutableSharedFlow<SVGComponentState?>(replay = 1)
  /**
   * Both jobs are kept so that a second call cancels the earlier coroutine instead of leaving two
   * of them working on the same views.
   */
  private var applyThemeJob: Job? = null
  private var renderJob: Job? = null

  /**
   * Applies alignment and background through the theme, then clips the whole container to the
   * radius for this button type, so the overlaid progress bar shares the button's rounded shape.
   */
  private fun addButtonStyles(
    theme: ThemeManager,
    isPrimary: Boolean,
    hasSVGIcon: Boolean,
    hasFAIcon: Boolean,
    hasText: Boolean,
  ) {
    aacIconAndTextView.setGravity(theme.getButtonTextAlignment(isPrimary, false))
    theme.applyButtonRadiusShadowBorderAndBackground(
      view = aacIconAndTextView,
      isPrimary = isPrimary,
      isFeedView = false,
      hasSVGIcon = hasSVGIcon,
      hasFAIcon = hasFAIcon,
      hasText = hasText
    )
    clipCorners(theme.getBorderRadius(ShapeBorderRadius.byButtonType(isPrimary, false)).toFloat())
  }

  /**
   * Picks the theme's icon colour for primary or secondary buttons; when the theme has none it
   * does nothing, otherwise it writes that opacity into every tag and re-parses the SVG into the
   * image view.
   */
  private fun addOpacity(theme: ThemeManager, svgHelper: SVGImageHelper, isPrimary: Boolean) {
    val buttonColor =
      if (isPrimary) theme.getTheme().colors["icon"]?.get("button") else theme.getTheme().colors["icon"]?.get(
        "buttonSecondary"
      )
    if (buttonColor != null) {
      svgHelper.addOpacityForAllTags(buttonColor.opacity.toString())
      val svg = SVG.getFromString(svgHelper.getSVGContentString())
      aacIconAndTextView.imageView.setSVG(svg)
    }
  }

  /**
   * Same lookup as addOpacity, but the opacity is written only onto tags that use currentColor.
   */
  private fun addOpacityOnCurrentColor(
    theme: ThemeManager,
    svgHelper: SVGImageHelper,
    isPrimary: Boolean,
  ) {
    val buttonColor =
      if (isPrimary) theme.getTheme().colors["icon"]?.get("button") else theme.getTheme().colors["icon"]?.get(
        "buttonSecondary"
      )
    if (buttonColor != null) {
      svgHelper.addOpacityForAllTagsWithCurrentColor(buttonColor.opacity.toString())
      val svg = SVG.getFromString(svgHelper.getSVGContentString())
      aacIconAndTextView.imageView.setSVG(svg)
    }
  }

  private fun clipCorners(borderRadius: Float) {
    // Clipping to the outline also crops the children, which here are the text view and the
    // progress bar.
    buttonAndProgressIndicatorView.outlineProvider = ClippedCornerOutlineProvider(borderRadius)
    buttonAndProgressIndicatorView.clipToOutline = true
  }

  private fun isValidSVG(svgHelper: SVGImageHelper): Boolean {
    // Requires the current props to hold a URL as well, so after an attribute update that clears
    // iconUrl a previously loaded SVG is no longer treated as valid.
    return props.iconUrl.isNotEmpty() && svgHelper.isValidSVGFile()
  }

  override val containerView: View
    get() = buttonAndProgressIndicatorView

  /**
   * Undoes showProgress by restoring the label, upper-cased when the theme asked for it, and the
   * font glyph, then hides the spinner.
   */
  fun hideProgress() {
    aacIconAndTextView.text = if (isUpperText) props.text.uppercase() else props.text
    aacIconAndTextView.icon = iconText
    progressIndicatorView.visibility = View.GONE
  }

  override fun invalidate() {
    super.invalidate()
    buttonAndProgressIndicatorView.invalidate()
  }

  /**
   * Only the props and the render are refreshed; the SVG is not fetched again, because loading
   * happens only in onCreate.
   */
  override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
    props = ButtonComponentAttributes(newAttributes)
    renderButton()
  }

  override fun onCreate() {
    super.onCreate()
    // The text view fills the width and wraps its height; the progress bar below matches the
    // parent on both axes, so it covers the button area exactly.
    aacIconAndTextView = AacIconAndTextView(context).apply {
      id = View.generateViewId()
      layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
      )
      isScrollContainer = false
      text = ""
    }
    progressIndicatorView = ProgressBar(context).apply {
      id = View.generateViewId()
      layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
      )
      visibility = View.GONE
    }
    // constrainedWidth lets the wrap-content container shrink to its constraints instead of
    // growing past them when the label is long.
    buttonAndProgressIndicatorView = ConstraintLayout(context).apply {
      id = View.generateViewId()
      layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        constrainedWidth = true
      }
      isScrollContainer = false
      addView(aacIconAndTextView)
      addView(progressIndicatorView)
    }
    iconHelper = IconManager.getHelper()
    iconTypeface = iconHelper.getIconTypeface(context)

    // Loading runs on the IO dispatcher because it may read from the network or from assets.
    val coroutineParent = CoroutineScope(Dispatchers.IO)
    // With a URL, a valid SVG gives LoadedSVG; if the SVG fails and no font icon is set, the
    // bundled default is tried; if a font icon is set, NoSVGNeeded lets the glyph be used. Without
    // a URL, NoSVGNeeded is emitted straight away.
    if (props.iconUrl.isNotEmpty()) {
      coroutineParent.launch {
        val svgHelper = SVGHelperCreator.createSVG(props.iconUrl, context)
        if (svgHelper != null && svgHelper.isValidSVGFile()) {
          svgComponentFlowState.emit(SVGComponentState.LoadedSVG(svgHelper))
          return@launch
        }
        if (props.icon.isEmpty()) {
          // Fall back to the bundled default icon; a null state is emitted if it cannot be loaded
          val inputStream = context.assets.open("default.svg")
          val helper = SVGHelperCreator.createSVGFomFile(inputStream)
          svgComponentFlowState.emit(helper?.let { SVGComponentState.LoadedSVG(it) })
          return@launch
        }
        svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
      }
    } else {
      coroutineParent.launch {
        svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
      }
    }
  }

  private fun renderButton() {
    // Cancels any earlier render, then waits on the main thread for the first available state.
    renderJob?.cancel()
    renderJob = CoroutineScope(Dispatchers.Main).launch {
      // Returns the replayed latest state; once a render has run this may be RenderedSVG, which
      // reaches the else branch and only updates text and the click listener.
      val state = svgComponentFlowState.first()
      aacIconAndTextView.text = props.text
      aacIconAndTextView.textView.contentDescription = props.text
      when (state) {
        is SVGComponentState.LoadedSVG -> {
          val svgHelper = state.svgImageHelper
          if (isValidSVG(svgHelper)) {
            iconUrl = props.iconUrl
            aacIconAndTextView.iconUrl = props.iconUrl
            val svg = SVG.getFromString(svgHelper.getSVGContentString())
            aacIconAndTextView.imageView.setSVG(svg)
            aacIconAndTextView.imageView.visibility = View.VISIBLE
            aacIconAndTextView.iconTextView.visibility = View.GONE
            // Re-emitting as RenderedSVG wakes the applyTheme collector so it can size and colour
            // the SVG; LoadedSVG itself is ignored there.
            svgComponentFlowState.emit(SVGComponentState.RenderedSVG(state.svgImageHelper))
          }
        }

        is SVGComponentState.NoSVGNeeded -> {
          // The glyph is resolved here, and NoSVGNeeded is emitted again so that applyTheme
          // re-runs and sees the non-empty iconText; with a blank icon nothing is re-emitted.
          if (props.icon.isNotBlank()) {
            iconText = iconHelper.getIcon(props.icon) ?: ""
            aacIconAndTextView.imageView.visibility = View.GONE
            aacIconAndTextView.iconTextView.visibility = View.VISIBLE
            svgComponentFlowState.emit(SVGComponentState.NoSVGNeeded)
          }
        }

        else -> {}
      }
      // Each click dispatches a "click" event carrying this component and its attributes.
      aacIconAndTextView.setOnClickListener {
        dispatch.handleEvent(Event("click", this@SubviewButton, attributes))
      }
    }
  }

  /**
   * Styles the button again for every state that is emitted, so it reacts to the re-emits in
   * renderButton as well as to the first state from onCreate.
   */
  override fun applyTheme(theme: ThemeManager) {
    super.applyTheme(theme)
    applyThemeJob?.cancel()
    applyThemeJob = CoroutineScope(Dispatchers.Main).launch {
      svgComponentFlowState.collect {
        svgComponentState ->
        var isPrimary = props.buttonType == "primary"
        val hasNoIconText = iconText.isBlank()
        val hasText = props.text.isNotEmpty()
        // The theme name is set to workflow before any values are read, so every lookup below uses
        // that theme.
        theme.setThemeName(ThemeName.workflow)
        if (!isPrimary) {
          // A secondary button may still be styled as primary when the theme requests that
          // fallback.
          isPrimary = theme.shouldFallbackToPrimary()
        }
        theme.applyProgressBarColor(
          progressIndicatorView,
          theme.getTextColor(TextColor.button)
        )
        isUpperText = theme.isUpper(isPrimary, false)
        if (isUpperText) {
          aacIconAndTextView.text = aacIconAndTextView.text.uppercase()
        }
        when (svgComponentState) {
          is SVGComponentState.RenderedSVG -> {
            val svgHelper = svgComponentState.svgImageHelper
            if (isValidSVG(svgHelper)) {
              theme.applyButtonTextStyle(
                textView = aacIconAndTextView.textView,
                iconTextView = aacIconAndTextView.iconTextView,
                svgIcon = aacIconAndTextView.iconContainer,
                isPrimary = isPrimary,
                isFeedView = false,
                hasFAIcon = false,
                hasSVGIcon = true
              )
              aacIconAndTextView.alignment = theme.getButtonIconAlignment(isPrimary, false)
              val hasNoFill = svgHelper.hasNoFill()
              var needsOpacity = false
              // For currentColor icons, the theme's icon colour is used and its opacity applied;
              // if that colour is missing, the button text colour is used, or white at full
              // opacity, and every currentColor is replaced with the chosen value.
              if (svgHelper.hasCurrentColorValue()) {
                var color = if (isPrimary) theme.getTheme().colors["icon"]?.get("button")
                else theme.getTheme().colors["icon"]?.get("buttonSecondary")
                if (color != null) {
                  needsOpacity = true
                  addOpacityOnCurrentColor(theme, svgHelper, isPrimary)
                } else {
                  val iconColor = if (isPrimary) theme.getTheme().colors["text"]?.get("button")
                  else theme.getTheme().colors["text"]?.get("buttonSecondary")
                  color = iconColor ?: Color("#FFFFFF", 1.0f)
                }
                svgHelper.replaceAllTagsWithCurrentColorValueWith(color.color)
              }

              // Icons with no fill get an explicit black fill added before they are drawn.
              if (hasNoFill) {
                svgHelper.addAllTagsWithFillColorValueOf(value = "black")
                val svg = SVG.getFromString(svgHelper.getSVGContentString())
                aacIconAndTextView.imageView.setSVG(svg)
              } else {
                val svg = SVG.getFromString(svgHelper.getSVGContentString())
                aacIconAndTextView.imageView.setSVG(svg)
              }
              // The SVG is parsed again from the edited content to read its document size in dp.
              val svg = SVG.getFromString(svgHelper.getSVGContentString())
              val pxWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, svg.documentWidth,
                context.resources.displayMetrics
              ).toInt()
              val pxHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, svg.documentHeight,
                context.resources.displayMetrics
              ).toInt()
              val themeActionFontSize =
                TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP,
                  theme.getTheme().typography["action"]?.size?.removeSuffix("px")?.toFloat() ?: 0f,
                  context.resources.displayMetrics
                ).toInt()
              // Example: a 24x24 SVG at density 2 gives pxWidth 48; a theme action size of "16px"
              // gives 32, so actionSize is 32 and width drops from 48 to 32. With no typography
              // size, actionSize falls back to pxHeight, here 48.
              val actionSize = if (themeActionFontSize != 0) {
                themeActionFontSize
              } else {
                pxHeight
              }
              // Use the action size when the SVG width is missing or larger than it
              val width = if (pxWidth > actionSize || pxWidth <= 0) {
                actionSize
              } else {
                pxWidth
              }

              aacIconAndTextView.addAndConstraintTextViews(
                iconHeight = actionSize,
                iconWith = width,
                isFeed = false
              )
              // A second opacity pass runs only for monochrome icons that already took the theme
              // colour above.
              if (needsOpacity && svgHelper.isMonochrome()) {
                addOpacity(theme, svgHelper, isPrimary)
              }
              addButtonStyles(theme, isPrimary, true, false, hasText)
            }
          }

          is SVGComponentState.NoSVGNeeded -> {
            // With no glyph, the layout is text only and the icon area is set to zero size.
            if (hasNoIconText) {
              aacIconAndTextView.addAndConstraintTextViews(0, 0, false)
              addButtonStyles(theme, isPrimary, false, false, hasText)
              theme.applyButtonTextStyle(
                textView = aacIconAndTextView.textView,
                iconTextView = aacIconAndTextView.iconTextView,
                svgIcon = aacIconAndTextView.iconContainer,
                isPrimary = isPrimary,
                isFeedView = false,
                hasFAIcon = false,
                hasSVGIcon = false
              )
            } else {
              // With a glyph, the font-icon style is applied and the icon is laid out with zero
              // SVG size.
              aacIconAndTextView.icon = iconText
              aacIconAndTextView.alignment = theme.getButtonIconAlignment(isPrimary, false)
              theme.applyButtonTextStyle(
                textView = aacIconAndTextView.textView,
                iconTextView = aacIconAndTextView.iconTextView,
                svgIcon = aacIconAndTextView.iconContainer,
                isPrimary = isPrimary,
                isFeedView = false,
                hasFAIcon = true,
                hasSVGIcon = false
              )
              aacIconAndTextView.addAndConstraintTextViews(0, 0, false)
              theme.applyButtonIconStyling(aacIconAndTextView.iconTextView, isPrimary, false)
              addButtonStyles(theme, isPrimary, false, true, hasText)
            }
          }

          else -> {}
        }
      }
    }
  }

  override fun render(): View {
    // Rendering is asynchronous: the container is returned at once and filled in when the state
    // arrives.
    renderButton()
    return containerView
  }

  fun showProgress() {
    // Clearing the label and glyph leaves only the spinner visible; the high elevation keeps it
    // drawn above its sibling text view.
    aacIconAndTextView.text = ""
    aacIconAndTextView.icon = ""
    progressIndicatorView.elevation = 999f
    progressIndicatorView.visibility = View.VISIBLE
  }
}
