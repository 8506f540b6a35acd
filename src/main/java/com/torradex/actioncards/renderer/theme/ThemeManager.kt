/*
 * Reads a theme payload and turns its colour, shape and typography maps into Android colours,
 * sizes, paddings, typefaces and drawables, then applies them to text views, buttons, checkboxes,
 * icons, image views and progress bars. Every lookup goes through getTheme, which picks the feed
 * or workflow sub-theme by themeName. Colour strings are parsed and cached by getThemeColor, and
 * size strings such as "12px" are parsed by stringSizeToInt. Most public getters catch any
 * failure, log it and return a fixed default, so a missing key never stops rendering. Text sizes
 * and line spacing are cached per text style and font scale. The top-level extension functions
 * scan a theme for secondary-button keys so that shouldFallbackToPrimary can report when no
 * secondary styling exists.
 */
package com.torradex.actioncards.renderer.theme

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Parcelable
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.torradex.actioncards.feed.data.db.FontFamilyEntity
import com.torradex.actioncards.feed.data.model.Color as ThemeColor
import com.torradex.actioncards.feed.data.model.FontFamily
import com.torradex.actioncards.feed.data.model.Theme
import com.torradex.actioncards.feed.data.model.ThemePayload
import com.torradex.actioncards.feed.data.model.Typography
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.AacsdkGlobal
import com.torradex.actioncards.obfuscated.EmbeddedFontRegistry
import com.torradex.actioncards.obfuscated.SdkMessageException
import com.torradex.actioncards.renderer.components.helpers.AacButtonDrawable
import com.torradex.actioncards.renderer.lib.DimensionsHelper
import com.torradex.actioncards.sdk.AACFontWeight
import com.torradex.actioncards.sdk.AACStreamContainer

import kotlin.math.round

import kotlinx.parcelize.Parcelize

/**
 * Only the three constructor properties are written to the parcel. The caches, dimensionsHelper
 * and embeddedFonts below are rebuilt empty when an instance is restored. Typefaces loaded from a
 * remote source come from fontTypefaces, which updateFonts replaces wholesale.
 */
@Parcelize
open class ThemeManager(private val theme: ThemePayload,
                            private var themeName: ThemeName? = null,
                            private var fontTypefaces: List<FontFamilyEntity> = mutableListOf()
) : Parcelable {
    /**
     * Parsed ARGB ints keyed by the raw colour string joined with its opacity. The key does not
     * include the colour group, so two groups that share the same value share one entry.
     */
    private val colorCache = mutableMapOf<String, Int>()
    /**
     * Line-spacing extras in the units returned by dimensionsHelper.px, keyed as "<Text
     * name>@<fontScale>". Only successful computations are stored.
     */
    private val lineSpacingCache = mutableMapOf<String, Float>()
    /**
     * Final text sizes after scaling and clamping, keyed like lineSpacingCache, so the same style
     * read at font scale 1.0 and 1.3 is cached under two separate entries.
     */
    private val textSizeCache = mutableMapOf<String, Int>()
    /**
     * Built from the system display metrics rather than from any view's context, so every
     * conversion here uses the same metrics regardless of which view is being styled.
     */
    private val dimensionsHelper = DimensionsHelper(Resources.getSystem().displayMetrics)
    /**
     * Shared registry of bundled fonts taken from the global SDK object. getTypeface checks it
     * before it looks at fontTypefaces.
     */
    private val embeddedFonts: EmbeddedFontRegistry = AacsdkGlobal.factory.sdk.embeddedFonts

    /**
     * Runs after the constructor assignments, so every new or restored instance reads the feed
     * sub-theme until setThemeName is called.
     */
    init {
        themeName = ThemeName.feed
    }

    /**
     * When the theme has no matching background entry, or it cannot be parsed, the colour falls
     * back by role. Active and action backgrounds borrow the "card" background, switch and button
     * backgrounds become black, and everything else becomes white.
     */
    open fun getBackgroundColor(colorName: BackgroundColor): Int {
        return try {
            this.getThemeColor(Colors.background, colorName.toString())
        } catch (error: Exception) {
            Logger.error(Error("Could not find theme background color: $colorName"))
            when (colorName) {
                BackgroundColor.buttonActive,
                BackgroundColor.action,
                BackgroundColor.actionSecondary -> this.getThemeColor(Colors.background, "card")
                BackgroundColor.switchOn,
                BackgroundColor.switchOff,
                BackgroundColor.button,
                BackgroundColor.buttonSecondary -> Color.BLACK
                else -> Color.WHITE
            }
        }
    }

    /**
     * The "options" entry of the background group is returned as an unparsed colour model. It is
     * null when either level is absent, and getTheme can still throw if no sub-theme matches.
     */
    open fun getBackgroundColorOptions(): ThemeColor? {
        return this.getTheme().colors["background"]?.get("options")
    }

    /**
     * The shape value is stringified and parsed as a px size with a default of 0. "4px" gives 4
     * before the px call, while "4" or "4.5px" gives 0. A missing key returns 0 directly.
     */
    open fun getBlur(blurName: ShapeBlur): Int {
        try {
            val value = this.getTheme().shape["blur"]?.get(blurName.toString())
            if (value !== null) return this.dimensionsHelper.px(
                this.stringSizeToInt(
                    value.toString(),
                    0
                )
            )
            else return 0
        } catch (error: Exception) {
            Logger.error(Error("Could not find blur value: $blurName"))
            return 0
        }
    }

    /**
     * Follows the same lookup as getBlur, but in the "border" shape group. The result feeds both
     * isTransparent and the extra padding added in applyButtonRadiusShadowBorderAndBackground.
     */
    open fun getBorder(borderName: ShapeBorder): Int {
        try {
            val value = this.getTheme().shape["border"]?.get(borderName.toString())
            if (value !== null) return this.dimensionsHelper.px(
                this.stringSizeToInt(
                    value.toString(),
                    0
                )
            )
            else return 0
        } catch (error: Exception) {
            Logger.error(Error("Could not find border value: $borderName"))
            return 0
        }
    }

    /**
     * A missing or unparseable border colour falls back to white for every role.
     */
    open fun getBorderColor(colorName: BorderColor): Int {
        return try {
            this.getThemeColor(Colors.border, colorName.toString())
        } catch (error: Exception) {
            Logger.error(Error("Could not find theme border color: $colorName"))
            Color.WHITE
        }
    }

    /**
     * The result has already been passed through dimensionsHelper.px. getButtonShadow and
     * applyButtonRadiusShadowBorderAndBackground therefore use it as-is, with no second
     * conversion.
     */
    open fun getBorderRadius(borderRadiusName: ShapeBorderRadius): Int {
        try {
            val value = this.getTheme().shape["borderRadius"]?.get(borderRadiusName.toString())
            if (value !== null) return this.dimensionsHelper.px(
                this.stringSizeToInt(
                    value.toString(),
                    0
                )
            )
            else return 0
        } catch (error: Exception) {
            Logger.error(Error("Could not find border radius value: $borderRadiusName"))
            return 0
        }
    }

    /**
     * The global value is upper-cased before the enum lookup, so "center" matches CENTER. An
     * unknown value makes valueOf throw, and that is caught, so both a missing and an unknown
     * value end in LEFT.
     */
    open fun getButtonAlignment(): ButtonAlignment {
        try {
            val globalAlignment = this.getTheme().shape["buttonAlignment"]?.get("global")
            if (globalAlignment != null) return ButtonAlignment.valueOf(
                globalAlignment.toString().uppercase()
            )
        } catch (error: Exception) {
            Logger.error(Error("could not find button alignment"))
        }
        return ButtonAlignment.LEFT
    }

    /**
     * Maps the primary/secondary and feed/workflow combination onto one of four "align" keys.
     * Unlike getButtonAlignment, the value is not upper-cased, so it must match the
     * ButtonIconAlignment constant exactly. Any failure ends in left.
     */
    open fun getButtonIconAlignment(isPrimary: Boolean, isFeedView: Boolean): ButtonIconAlignment {
        try {
            val buttonType =
                if (isPrimary) if (isFeedView) "actionIcon"
                else "buttonIcon"
                else if (isFeedView) "actionIconSecondary"
                else "buttonIconSecondary"

            val alignment = this.getTheme().shape["align"]?.get(buttonType)
            if (alignment != null) return ButtonIconAlignment.valueOf(alignment.toString())
        } catch (error: Exception) {
            Logger.error(Error("count not find icon alignment"))
        }
        return ButtonIconAlignment.left
    }

    /**
     * Builds each side from a default and then applies overrides from the "padding" shape group,
     * using keys formed from the action key plus Left, Right, Top, Bottom or Width. Values that
     * cannot be parsed become the 17 default inside stringSizeToInt, not the side's own default.
     */
    open fun getButtonPadding(isPrimary: Boolean, isFeedView: Boolean): ButtonPadding {
        try {
            val theme = this.getTheme()
            // The vertical default is 1 in the feed and 15 in a workflow, and the horizontal
            // default is 2 in both. Each default is passed through dimensionsHelper.px.
            val defaultPadding = if (isFeedView) {
                1.0f
            } else {
                15.0f
            }
            val actionKey = if (isPrimary) (if (isFeedView) "action"
            else "button")
            else (if (isFeedView) "actionSecondary"
            else "buttonSecondary")
            var left = this.dimensionsHelper.px(2.0f)
            var right = this.dimensionsHelper.px(2.0f)
            var top = this.dimensionsHelper.px(defaultPadding)
            var bottom = this.dimensionsHelper.px(defaultPadding)
            val leftValue = theme.shape["padding"]?.get(actionKey + "Left")
            val equal = theme.shape["equalPaddings"]?.get(actionKey)
            if (leftValue != null) left = this.dimensionsHelper.px(
                this.stringSizeToInt(
                    leftValue.toString()
                )
            )
            // The equal-padding flag is compared with the string "true". When it matches, one
            // value (the Width entry, or else the Left entry) is copied to all four sides. For
            // example, buttonWidth "6px" gives px(6) on every side, and any Right, Top or Bottom
            // entries are ignored.
            if (equal != null && equal == "true") {
                val width = theme.shape["padding"]?.get(actionKey + "Width")
                if (width != null) left = this.dimensionsHelper.px(
                    this.stringSizeToInt(
                        width.toString()
                    )
                )
                right = left
                top = left
                bottom = left
            } else {
                val rightValue = theme.shape["padding"]?.get(actionKey + "Right")
                val topValue = theme.shape["padding"]?.get(actionKey + "Top")
                val bottomValue = theme.shape["padding"]?.get(actionKey + "Bottom")
                if (rightValue != null) right = this.dimensionsHelper.px(
                    this.stringSizeToInt(
                        rightValue.toString()
                    )
                )
                if (topValue != null) top = this.dimensionsHelper.px(
                    this.stringSizeToInt(
                        topValue.toString()
                    )
                )
                if (bottomValue != null) bottom = this.dimensionsHelper.px(
                    this.stringSizeToInt(
                        bottomValue.toString()
                    )
                )
            }
            return ButtonPadding(left, top, right, bottom)
        } catch (error: Exception) {
            Logger.error(Error("Could not get button padding"))
        }
        // Reached only when an exception was thrown. These numbers are used as they stand and are
        // not passed through dimensionsHelper.px.
        return if (isFeedView) ButtonPadding(20, 8, 20, 8) else {
            ButtonPadding(0, 0, 0, 0)
        }
    }

    /**
     * Assembles the shadow from four places: the shadow colour for the button role, the
     * XAxis/YAxis offsets, the blur under the "<type>Shadow" key, and the border radius. The
     * button type string doubles as the ShadowColor constant name, so it must match one exactly.
     */
    fun getButtonShadow(isPrimary: Boolean, isFeedView: Boolean): ButtonShadow {
        try {
            val theme = this.getTheme()
            val buttonType = if (isPrimary) {
                if (isFeedView) "action" else "button"
            } else {
                if (isFeedView) "actionSecondary" else "buttonSecondary"
            }
            val shadowColor = getShadowColor(ShadowColor.valueOf(buttonType))
            var xAxisOffset = 0.0f
            var yAxisOffset = 0.0f
            var blurRadius = 0.0f
            // A missing offset key stringifies to "null", which has no "px" to split on and so
            // parses to 0. A theme with shadowOffsets but no entry for this button therefore gives
            // zero offsets.
            theme.shape["shadowOffsets"]?.let {
                xAxisOffset = this.stringSizeToInt(
                    it["${buttonType}XAxis"].toString(), 0
                ).toFloat()
                yAxisOffset = this.stringSizeToInt(
                    it["${buttonType}YAxis"].toString(), 0
                ).toFloat()
            }
            // The shadow counts as outer unless the offset type for this button is exactly
            // "inset"; a missing value also means outer.
            val distance = if (theme.shape["shadowOffsetType"]?.get(buttonType) != "inset") {
                true
            } else {
                false
            }
            // Blur is read from the "<type>Shadow" key of the blur group. For example,
            // "actionShadow": "6px" gives a blur radius of 6 before the px conversion.
            theme.shape["blur"]?.let {
                blurRadius = this.stringSizeToInt(
                    it["${buttonType}Shadow"].toString(), 0
                ).toFloat()
            }
            val borderRadius = this.getBorderRadius(
                ShapeBorderRadius.byButtonType(
                    isPrimary,
                    isFeedView
                )
            )
            // Offsets and blur are converted here with dimensionsHelper.px. The corner radius
            // needs no conversion because getBorderRadius already applied it.
            return ButtonShadow(
                xAxisOffSet = this.dimensionsHelper.px(xAxisOffset).toFloat(),
                yAxisOffSet = this.dimensionsHelper.px(yAxisOffset).toFloat(),
                blur = this.dimensionsHelper.px(blurRadius).toFloat(),
                color = shadowColor,
                cornerRadius = borderRadius.toFloat(),
                isOuter = distance
            )
        } catch (error: Exception) {
            Logger.error(Error("Could not get button Shadow"))
            return ButtonShadow(
                xAxisOffSet = 0.0f,
                yAxisOffSet = 0.0f,
                blur = 0f,
                color = Color.TRANSPARENT,
                cornerRadius = 0f,
                isOuter = true
            )
        }
    }

    /**
     * The isFeedView flag only affects the fallback: px(10) in the feed and px(15) in a workflow.
     * A global value that is present but cannot be parsed becomes 20 before conversion, not the
     * fallback.
     */
    open fun getButtonSpacing(isFeedView: Boolean): Int {
        try {
            val value = this.getTheme().shape["buttonSpacingAfter"]?.get("global")
            if (value != null) return this.dimensionsHelper.px(
                this.stringSizeToInt(
                    value.toString(),
                    20
                )
            )
        } catch (error: Exception) {
            Logger.error(Error("could not find button spacing"))
        }
        return defaultButtonSpacing(isFeedView)
    }

    /**
     * The text alignment of the matching typography entry becomes a Gravity constant. Any value
     * other than center, left or right, and any missing entry, ends in START for the feed or
     * CENTER for a workflow.
     */
    fun getButtonTextAlignment(isPrimary: Boolean, isFeedView: Boolean): Int {
        try {
            val textType =
                if (isPrimary) if (isFeedView) Text.action
                else Text.button
                else if (isFeedView) Text.actionSecondary
                else Text.buttonSecondary
            val textAlign = this.getTypography(textType)?.align
            if (textAlign != null) {
                return when (textAlign) {
                    "center" -> Gravity.CENTER
                    "left" -> Gravity.START
                    "right" -> Gravity.END
                    else -> {
                        defaultButtonTextAlignment(isFeedView)
                    }
                }
            }
        } catch (error: Exception) {
            Logger.error(Error("could not find button text alignment"))
        }
        return defaultButtonTextAlignment(isFeedView)
    }


    /**
     * A global "buttonWidth" value is upper-cased into the enum, so "hugslabel" matches HUGSLABEL.
     * Without a usable value, a horizontal button layout hugs the label and any other layout fills
     * the container.
     */
    open fun getButtonWidth(): ButtonWidth {
        try {
            val globalWidth = this.getTheme().shape["buttonWidth"]?.get("global")
            if (globalWidth != null) return ButtonWidth.valueOf(globalWidth.toString().uppercase())
        } catch (error: Exception) {
            Logger.error(Error("could not find button width"))
        }
        return if (isHorizontalButtonLayout()) {
            ButtonWidth.HUGSLABEL
        } else {
            ButtonWidth.FILLSCONTAINER
        }
    }

    /**
     * Reads the font families from the whole payload rather than from the selected sub-theme, so
     * the result does not depend on themeName.
     */
    fun getFonts(): List<FontFamily> {
        return this.theme.getTheme()?.fontFamilies ?: mutableListOf()
    }

    /**
     * Overlay colours fall back to black for every role.
     */
    open fun getOverlayColor(colorName: OverlayColor): Int {
        return try {
            this.getThemeColor(Colors.overlay, colorName.toString())
        } catch (error: Exception) {
            Logger.error(Error("Could not find theme overlay color: $colorName"))
            Color.BLACK
        }
    }

    /**
     * When lookup fails, button and action shadows become transparent so that no shadow is drawn,
     * while other shadow roles become black.
     */
    open fun getShadowColor(colorName: ShadowColor): Int {
        return try {
            this.getThemeColor(Colors.shadow, colorName.toString())
        } catch (error: Exception) {
            Logger.error(Error("Could not find theme shadow color: $colorName"))
            when (colorName) {
                ShadowColor.action,
                ShadowColor.button,
                ShadowColor.buttonSecondary,
                ShadowColor.actionSecondary -> Color.TRANSPARENT
                else -> Color.BLACK
            }
        }
    }

    /**
     * Button text falls back to white, to contrast with the black button backgrounds used by
     * getBackgroundColor's fallback; every other text role falls back to black.
     */
    open fun getTextColor(colorName: TextColor): Int {
        return try {
            this.getThemeColor(Colors.text, colorName.toString())
        } catch (error: Exception) {
            Logger.error(Error("Could not find theme text color: $colorName"))
            when (colorName) {
                TextColor.buttonSecondary,
                TextColor.button -> Color.WHITE
                else -> Color.BLACK
            }
        }
    }

    /**
     * Compares the string form of themeName with "feed" and "workflow". A payload without a theme,
     * or any other name, throws SdkMessageException. Most getters rely on their own catch blocks
     * for this case.
     */
    fun getTheme(): Theme {
        val theme = this.theme.getTheme()
        if (theme != null) {
            if (this.themeName.toString() == "feed") return theme.feed
            else if (this.themeName.toString() == "workflow") return theme.workflow
        }
        throw SdkMessageException("There was no theme on the payload with name '" + this.themeName + "'")
    }

    /**
     * Resolves a typeface in order: a bundled font for the family, weight and style, then a
     * downloaded FontFamilyEntity matching all three, and finally a default typeface built from
     * the weight alone. A typography entry without a family skips straight to the weight-only
     * typeface.
     */
    fun getTypeface(textName: Text): Typeface {
        val typography = getTypography(textName)

        if (typography?.fontFamily != null) {
            val embeddedFont = embeddedFonts.findFont(
                FontFamily(
                    fontFamily = typography.fontFamily,
                    weight = typography.weight,
                    style = typography.style
                )
            )

            if (embeddedFont != null) {
                Logger.debug("Using embedded font: ${typography.fontFamily}")
                return embeddedFont.typeface
            }

            Logger.debug("Using remote font: ${typography.fontFamily}")

            // When no downloaded fonts have been supplied through updateFonts, the weight-only
            // typeface is returned without searching.
            if (fontTypefaces.isEmpty()) {
                return createTypefaceWithWeight(typography.weight)
            }

            // The match needs style, weight and family name all equal. A partial match, such as
            // the right family with another weight, is not used and falls through to the
            // weight-only typeface.
            fontTypefaces.firstOrNull {
                it.style == typography.style &&
                        it.weight == typography.weight &&
                        it.name == typography.fontFamily
            }?.let { return it.typeface }
        }

        return createTypefaceWithWeight(typography?.weight)
    }

    /**
     * True only when the global "buttonLayout" value equals "horizontal". A missing value or a
     * failed theme lookup gives false.
     */
    open fun isHorizontalButtonLayout(): Boolean {
        try {
            return this.getTheme().shape["buttonLayout"]?.get("global") == "horizontal"
        } catch (error: Exception) {
            Logger.error(Error("could not find button layout"))
        }
        return false
    }

    /**
     * Changes which sub-theme getTheme returns for every later call. Entries already in the three
     * caches are not cleared by this call.
     */
    open fun setThemeName(themeName: ThemeName) {
        this.themeName = themeName
    }

    /**
     * Returns true only when neither the feed nor the workflow sub-theme contains any
     * secondary-button colour, typography or shape key. A payload with no theme at all therefore
     * also returns true.
     */
    fun shouldFallbackToPrimary(): Boolean {
        val feedTheme = this.theme.getTheme()?.feed
        val workflowTheme = this.theme.getTheme()?.workflow
        val feedResults = feedTheme?.let { it.secondaryButtonPropertiesPresent() } ?: false
        val workflowResults = workflowTheme?.let { it.secondaryButtonPropertiesPresent() } ?: false
        return !feedResults && !workflowResults
    }

    /**
     * Replaces the list used by getTypeface. Styling applied before this call keeps whatever
     * typeface it was given.
     */
    fun updateFonts(fontFamilies: List<FontFamilyEntity>) {
        fontTypefaces = fontFamilies
    }

    /**
     * Delegates to the payload, which decides from the container and the system dark-mode flag
     * which colour set getTheme will return next.
     */
    fun updateInterfaceStyle(aacStreamContainer: AACStreamContainer, isSystemInDarkMode: Boolean) {
        this.theme.updateInterfaceStyle(aacStreamContainer, isSystemInDarkMode)
    }

    /**
     * Applies the full text styling with padding adjustment, then overrides the text colour with
     * the icon colour for the given role.
     */
    fun applyTextStyling(textView: TextView, textStyle: Text, iconColor: IconColor) {
        applyTextStyling(textView, textStyle, true)
        textView.setTextColor(getIconColor(iconColor))

    }

    open fun getIconColor(colorName: IconColor): Int {
        return try {
            this.getThemeColor(Colors.icon, colorName.toString())
        } catch (error: Exception) {
            Logger.error(Error("Could not find theme icon color: $colorName"))
            // Icons without their own theme color fall back to the matching text color
            when (colorName) {
                IconColor.button -> getTextColor(TextColor.button)
                IconColor.buttonSecondary -> getTextColor(TextColor.buttonSecondary)
                IconColor.action -> getTextColor(TextColor.action)
                IconColor.actionSecondary -> getTextColor(TextColor.actionSecondary)
                IconColor.category -> getTextColor(TextColor.category)
                else -> Color.BLACK
            }
        }
    }

    /**
     * Runs the shared styling first, then sets the text colour, so the colour is applied after the
     * typeface and size.
     */
    fun applyTextStyling(
        textView: TextView,
        textStyle: Text,
        textColor: TextColor,
        adjustingPadding: Boolean = true
    ) {

        applyTextStyling(textView, textStyle, adjustingPadding)
        textView.setTextColor(getTextColor(textColor))
    }

    /**
     * Picks the icon colour role from the same primary/secondary and feed/workflow combination
     * used for button text and shadows.
     */
    open fun getIconColor(isPrimary: Boolean, isFeedView: Boolean): Int {
        val colorType = if (isPrimary) if (isFeedView) IconColor.action else IconColor.button
        else if (isFeedView) IconColor.actionSecondary else IconColor.buttonSecondary
        return getIconColor(colorType)
    }

    /**
     * A button counts as transparent only when its background resolves to fully transparent and
     * its border is thinner than 1.
     */
    fun isTransparent(isPrimary: Boolean, isFeedView: Boolean): Boolean {
        val backgroundColor = getBackgroundColor(BackgroundColor.byButtonType(isPrimary, isFeedView))
        val borderSize = getBorder(ShapeBorder.byButtonType(isPrimary, isFeedView))
        return isTransparent(backgroundColor, borderSize)
    }

    /**
     * Sets line spacing, vertical padding, size, typeface and text transform for one text style.
     * Half the line-spacing extra goes above and half below the text, so the first and last lines
     * get the same extra room as the lines between them. For example, an extra of 8 gives 4 on top
     * and 4 on the bottom.
     */
    fun applyTextStyling(textView: TextView, textStyle: Text, adjustingPadding: Boolean = true) {
        var lineSpacing = getLineSpacingExtra(textStyle, textView.resources.configuration.fontScale)
        // A zero or negative extra, including the 0 that getLineSpacingExtra returns on failure,
        // is raised to 1.
        if (lineSpacing <= 0.0f) lineSpacing = 1.0f

        val addSpacing = lineSpacing / 2
        textView.setLineSpacing(lineSpacing, 1f)

        if (adjustingPadding) {
            textView.setPadding(
                textView.paddingLeft,
                addSpacing.toInt(),
                textView.paddingRight,
                addSpacing.toInt()
            )
        }

        // The size is applied in DIP rather than SP because getTextSize has already multiplied it
        // by the font scale when scaling is enabled. Using SP would apply the system scale a
        // second time.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            getTextSize(textStyle, textView.resources.configuration.fontScale).toFloat()
        )
        textView.setTypeface(getTypeface(textStyle), getFontStyle(textStyle))

        // The four button styles get no text transform here. isUpper reports their uppercase
        // setting separately.
        when (textStyle) {
            Text.action,
            Text.actionSecondary,
            Text.button,
            Text.buttonSecondary -> {

            }
            else -> {
                textView.applyTextTransform(getTypography(textStyle)?.transform.orEmpty())
            }
        }
    }


    /**
     * Only the value "uppercase" installs a transformation. Any other value leaves the view's
     * current transformation method unchanged.
     */
    private fun TextView.applyTextTransform(transform: String) {
        if (transform == "uppercase") {
            transformationMethod = object : TransformationMethod {
                override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
                    return UpperCaseSequence(source)
                }

                override fun onFocusChanged(
                    view: View?,
                    sourceText: CharSequence?,
                    focused: Boolean,
                    direction: Int,
                    previouslyFocusedRect: Rect?
                ) = Unit
            }
        }
    }

    /**
     * Length and sub-sequence come from the source by delegation, and a null source behaves as an
     * empty sequence. Only indexed reads are upper-cased.
     */
    private class UpperCaseSequence(val source: CharSequence?) : CharSequence by (source ?: "") {
        override fun get(index: Int) = this.source?.get(index)?.uppercaseChar() ?: ' '
    }

    /**
     * Reports whether the typography for the button text style has transform "uppercase". This is
     * the flag that applyTextStyling skips for those styles.
     */
    fun isUpper(isPrimary: Boolean, isFeedView: Boolean): Boolean {
        val textName = if(isFeedView){
            if(isPrimary) Text.action
            else Text.actionSecondary
        }else{
            if(isPrimary) Text.button
            else Text.buttonSecondary
        }
       return getTypography(textName)?.transform == "uppercase"
    }

    /**
     * Builds an #AARRGGBB string by putting a two-digit hex alpha in front of the theme colour
     * with its "#" removed. For example, opacity 0.5 and "#FF0000" give round(127.5) = 128, so the
     * result is "#80FF0000".
     */
    private fun convertColorToHexString(color: ThemeColor): String {
        // The multiply by 100 and then divide by 100 cancels out, so this equals opacity × 255
        // rounded. An opacity of 1.0 gives 255 ("FF").
        val alpha = round((color.opacity * 100) * 255 / 100).toInt()
        val alphaHex: String = String.format("%02X", alpha)
        return "#" + alphaHex + color.color.replace("#", "")
    }

    /**
     * A null weight, or one that AACFontWeight maps to None, gives the plain default typeface. Any
     * other weight creates a non-italic default typeface with that numeric weight.
     */
    private fun createTypefaceWithWeight(fontWeight: String?): Typeface = fontWeight?.let {
        val weight = AACFontWeight.fromString(fontWeight)
        if (weight != AACFontWeight.None) {
            Typeface.create(
                Typeface.DEFAULT,
                weight.toInt(),
                false
            )
        } else {
            Typeface.DEFAULT
        }
    } ?: Typeface.DEFAULT

    /**
     * Used by getButtonSpacing only when the theme has no global spacing value.
     */
    private fun defaultButtonSpacing(isFeedView: Boolean): Int {
        val padding = if(isFeedView) 10f else 15f
        return this.dimensionsHelper.px(padding)
    }

    private fun defaultButtonTextAlignment(isFeedView: Boolean): Int{
        return if (isFeedView){
            Gravity.START
        }else{
            Gravity.CENTER
        }
    }

    /**
     * Maps the typography weight "bold" and style "italic" onto Typeface style flags. A missing
     * typography entry throws at the !! and is caught, which yields NORMAL.
     */
    private fun getFontStyle(textName: Text): Int {
        try {
            val typography = this.getTypography(textName)
            val isBold = typography!!.weight == BOLD
            val isItalic = typography.style == ITALIC

            return when {
                isBold && isItalic -> Typeface.BOLD_ITALIC
                isBold -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
        } catch (error: Exception) {
            Logger.error(Error("Could not find theme font style: $textName"))
        }
        return Typeface.NORMAL
    }

    /**
     * Computes the line-spacing extra that makes an icon line as tall as the "lineHeight" shape
     * value times the text size. When no icon line height is set, or it cannot be parsed, it falls
     * back to the text style's own extra.
     */
    private fun getIconLineSpacingExtra(
        textName: Text,
        isPrimary: Boolean,
        isFeedView: Boolean,
        fontScale: Float
    ): Float {
        val lineHeightType = if (isPrimary) {
            if (isFeedView) {
                "actionIcon"
            } else {
                "buttonIcon"
            }
        } else {
            if (isFeedView) {
                "actionSecondaryIcon"
            } else {
                "buttonSecondaryIcon"
            }
        }
        try {
            val lineHeights = this.getTheme().shape["lineHeight"]
            val lineHeight = lineHeights?.get(lineHeightType)
            if (lineHeight != null) {
                val size = this.getTextSize(textName, fontScale)
                // The value must parse as a whole number. For example, "2" with a size of 16 gives
                // a height of 32 and an extra of px(16). A value such as "1.5" throws
                // NumberFormatException, is caught, and falls back to the text extra.
                val height = lineHeight.toString().toInt() * size
                return this.dimensionsHelper.px(height.toFloat() - size).toFloat()
            }
        } catch (error: Exception) {
            Logger.error(Error("Could not find icon line height for $lineHeightType"))
        }
        return this.getLineSpacingExtra(textName, fontScale)
    }

    /**
     * Computes the extra space added between lines: the typography line height multiplied by the
     * font size, minus the font size. For example, a lineHeight of 1.5 and a size of 16 give a
     * height of 24 and return px(8). When there is no typography entry, nothing is cached and 0 is
     * returned.
     */
    private fun getLineSpacingExtra(textName: Text, fontScale: Float): Float {
        try {
            // The font scale is part of the key because the text size it depends on changes with
            // scaling.
            val lineHeightCacheName = "${textName.name}@${fontScale}"
            val lineHeightCache = this.lineSpacingCache[lineHeightCacheName]
            if (lineHeightCache != null) return lineHeightCache
            val typography = this.getTypography(textName)

            if (typography != null) {
                val fontSize = this.getTextSize(textName, fontScale)
                val height = typography.lineHeight * fontSize
                return this.dimensionsHelper.px(height - fontSize).toFloat().also { result ->
                    this.lineSpacingCache[lineHeightCacheName] = result
                }
            }
        } catch (error: NumberFormatException) {
            Logger.error(Error("Could not format font size for '$textName'"))
        }
        return 0.0f
    }

    /**
     * Parses the typography size, multiplies it by the font scale only when scaling is enabled,
     * clamps the result to the minimum and maximum sizes, floors it at 1, truncates it to Int and
     * caches it. For example, "16px" at scale 1.3 with a maximum of "20px" gives 20.8, then 20.
     * With scaling off, the scale is ignored and the result is 16.
     */
    private fun getTextSize(textName: Text, fontScale: Float): Int {
        try {
            val typographyCacheName = "${textName.name}@${fontScale}"
            val typography = this.getTypography(textName)
            // The typography lookup above runs before the cache check, so a cached size is still
            // returned only after getTheme has succeeded.
            val typographyCache = this.textSizeCache[typographyCacheName]

            if (typographyCache != null) return typographyCache
            var size = this.stringSizeToInt(typography?.size).toFloat()

            var fontTypographyScaling = typography?.scaling?.enabled ?: false

            // A missing scaling block counts as disabled, so the system font scale has no effect
            // on that style.
            val scaleRatio = if (fontTypographyScaling != null && fontTypographyScaling == true) {
                fontScale
            } else {
                1.0f
            }

            size *= scaleRatio

            // The minimum and maximum only apply when scaling is enabled. An unscaled size of 40
            // is therefore kept even if the theme sets a maximum of 20.
            if (fontTypographyScaling != null && fontTypographyScaling == true) {
                typography?.scaling?.minimumSize?.also { minSize ->
                    val minSizeValue = this.stringSizeToInt(minSize).toFloat()
                    if (size < minSizeValue)
                        size = minSizeValue
                }

                typography?.scaling?.maximumSize?.also { maxSize ->
                    val maxSizeValue = this.stringSizeToInt(maxSize).toFloat()
                    if (size > maxSizeValue)
                        size = maxSizeValue
                }
            }

            // The floor of 1 also covers a size string of "0px".
            if (size < 1.0f)
                size = 1.0f

            size.toInt().also { result -> this.textSizeCache[typographyCacheName] = result }
                .also {
                    return it
                }

        } catch (error: Exception) {
            Logger.error(Error("Could not find theme text size: $textName"))
        }
        return Gravity.CENTER
    }

    /**
     * Looks up a colour group and then a named entry, and parses the #AARRGGBB string once per
     * distinct colour and opacity. A missing group or entry throws SdkMessageException, and
     * Color.parseColor throws on malformed strings; the public colour getters turn both cases into
     * their fallbacks.
     */
    private fun getThemeColor(colorType: Colors, colorName: String): Int {
        val colorCategory = this.getTheme().colors[colorType.toString()]
        if (colorCategory != null) {
            val color = colorCategory[colorName]
            if (color != null) {
                // For example, "#FF0000" with opacity 0.5 is stored under "#FF00000.5". The same
                // colour with another opacity gets its own entry.
                val colorCacheName = color.color + color.opacity
                if (!this.colorCache.containsKey(colorCacheName)) {
                    this.colorCache[colorCacheName] = Color.parseColor(
                        convertColorToHexString(color)
                    )
                }
                return this.colorCache[colorCacheName]!!
            }
        }
        throw SdkMessageException("There was no theme color on the payload with name '$colorType.$colorName'")
    }

    /**
     * Keys are the string forms of the Text constants. A style with no entry gives null, and
     * callers treat that as "use defaults".
     */
    private fun getTypography(textType: Text): Typography? {
        return this.getTheme().typography[textType.toString()]
    }


    /**
     * Both conditions are needed: a transparent background with a visible border still counts as a
     * drawn button.
     */
    private fun isTransparent(backgroundColor: Int, borderSize: Int): Boolean {
        return backgroundColor == Color.TRANSPARENT && borderSize < 1
    }

    /**
     * Accepts only strings that split on "px" into exactly two parts and whose first part is a
     * base-10 integer. "12px" gives 12. Null, "12", "px12px" and "null" give the default, and
     * "1.5px" logs and gives the default.
     */
    private fun stringSizeToInt(size: String?, defaultSize: Int = DEFAULT_FONT_SIZE): Int {
        return size?.let {
            val stringWithoutPx = it.split(PX)
            if (stringWithoutPx.size == 2) {
                return try {
                    stringWithoutPx[0].toInt(10)
                } catch (error: Exception) {
                    Logger.error(
                        Error(
                            "Failed to parse pixel size: $it. Reverting to default size ($defaultSize)."
                        )
                    )
                    defaultSize
                }
            } else {
                defaultSize
            }
        } ?: defaultSize
    }

    /**
     * Sizes and colours an icon text view to match the button's text size and icon colour. Line
     * spacing is left for applyButtonTextStyle to handle.
     */
    fun applyButtonIconStyling(iconTextView: TextView, isPrimary: Boolean, isFeedView: Boolean) {
        val textName = if (isPrimary) {
            if (isFeedView) {
                Text.action
            } else {
                Text.button
            }
        } else {
            if (isFeedView) {
                Text.actionSecondary
            } else {
                Text.buttonSecondary
            }
        }
        val iconSize =
            getTextSize(
                textName,
                iconTextView.resources.configuration.fontScale
            ).toFloat()
        iconTextView.setTextColor(getIconColor(isPrimary, isFeedView))
        iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iconSize)
    }

    /**
     * Resolves shadow, background, radius, border, padding, active and border colours for one
     * button role, pads the view, and sets a ripple background built on AacButtonDrawable. Only
     * inner shadows are passed to the drawable. An outer shadow leaves the shadow colour equal to
     * the background colour.
     */
    fun applyButtonRadiusShadowBorderAndBackground(
        view: View,
        isPrimary: Boolean,
        isFeedView: Boolean,
        hasSVGIcon: Boolean,
        hasFAIcon: Boolean,
        hasText: Boolean
    ) {
        val buttonShadow = getButtonShadow(isPrimary, isFeedView)
        val buttonBackgroundColor = (getBackgroundColor(BackgroundColor.byButtonType(isPrimary, isFeedView)))
        val borderRadius =
            getBorderRadius(ShapeBorderRadius.byButtonType(isPrimary, isFeedView)).toFloat()
        val borderSize = getBorder(ShapeBorder.byButtonType(isPrimary, isFeedView))
        val padding = getButtonPadding(isPrimary, isFeedView)
        // The theme padding plus the border width is added on top of the view's current padding.
        // The border therefore takes up space inside the padding instead of covering the content,
        // and each call adds to whatever padding is already there.
        view.setPadding(
            (view.paddingLeft + padding.left + borderSize),
            (view.paddingTop + padding.top + borderSize),
            (view.paddingRight + padding.right + borderSize),
            (view.paddingBottom + padding.bottom + borderSize)
        )
        val buttonActiveBackgroundColor = getBackgroundColor(BackgroundColor.byActiveButtonType(isPrimary))
        val buttonBorderColor = getBorderColor(BorderColor.byButtonType(isPrimary, isFeedView))

        val drawable = AacButtonDrawable()
        drawable.rawBorderRadius = borderRadius
        drawable.borderColor = buttonBorderColor
        drawable.borderWidth = borderSize.toFloat()
        drawable.buttonBackgroundColor = buttonBackgroundColor
        drawable.shadowColor = buttonBackgroundColor
        // The drawable gets the shadow values only when the shadow reports that it has one and it
        // is inset.
        if (buttonShadow.hasShadow() && !buttonShadow.isOuter) {
            drawable.hasInnerShadow = true
            drawable.shadowRadius = buttonShadow.blur
            drawable.shadowColor = buttonShadow.color
            drawable.shadowOffsetY = buttonShadow.yAxisOffSet
            drawable.shadowOffsetX = buttonShadow.xAxisOffSet
        }
        // A visible button ripples over its own drawable in the active background colour. A
        // transparent button has no content, so a black ColorDrawable is supplied as the mask to
        // give the ripple its bounds.
        val ripple: RippleDrawable = if (!this.isTransparent(buttonBackgroundColor, borderSize)) {
            RippleDrawable(ColorStateList.valueOf(buttonActiveBackgroundColor), drawable, null)

        } else {
            val mask = ColorDrawable(Color.BLACK)
            RippleDrawable(ColorStateList.valueOf(buttonActiveBackgroundColor), null, mask)
        }

        view.background = ripple
    }

    /**
     * Chooses which line-spacing extra the button text uses so that text, Font Awesome icon and
     * SVG icon rows line up. Whichever of the text extra and the icon extra is larger wins, and
     * the SVG container is padded by half of it. For example, a text extra of 8 and an icon extra
     * of 12 give the text a spacing of 12 and the SVG 6 on top and bottom. Returns the typeface
     * the text view ends up with.
     */
    fun applyButtonTextStyle(
        textView: TextView,
        iconTextView: TextView,
        svgIcon: LinearLayout,
        isPrimary: Boolean,
        isFeedView: Boolean,
        hasFAIcon: Boolean = false,
        hasSVGIcon: Boolean = false
    ): Typeface {
        val textName = if (isPrimary) {
            if (isFeedView) {
                Text.action
            } else {
                Text.button
            }
        } else {
            if(isFeedView){
                Text.actionSecondary
            }else{
                Text.buttonSecondary
            }

        }
        val textColorName = if (isPrimary) {
            if (isFeedView) {
                TextColor.action
            } else {
                TextColor.button
            }
        } else {
            if(isFeedView){
                TextColor.actionSecondary
            }else{
                TextColor.buttonSecondary
            }
        }

        // A label counts as present only when the text view already has text, so the text must be
        // set before this is called.
        val hasFullCustomLabel = textView.text.isNotEmpty()
        val iconLineSpacingExtra =
            getIconLineSpacingExtra(
                textName,
                isPrimary,
                isFeedView,
                textView.resources.configuration.fontScale
            )

        val textLineSpacingExtra = getLineSpacingExtra(
            textName,
            textView.resources.configuration.fontScale
        )

        // With no label and neither icon flag set, this branch is entered but neither inner case
        // matches, so the text view is left unstyled.
        if (!hasFullCustomLabel || hasSVGIcon || hasFAIcon) {
            if (hasFAIcon) {
            // An icon-only button grows the SVG container's height by the icon extra instead of
            // padding it. The icon text view also gets that extra as its line spacing.
            if(!hasFullCustomLabel){
                iconTextView.setLineSpacing(iconLineSpacingExtra, 1f)
                svgIcon.layoutParams.height =
                    (svgIcon.layoutParams.height + iconLineSpacingExtra).toInt()
            } else {
                // The larger extra wins so that neither the text nor the icon row is squeezed. On
                // a tie, the text extra is used.
                if (textLineSpacingExtra >= iconLineSpacingExtra) {
                    applyTextStylingBasedOnLineHeightOf(
                        textView, textName, textColorName, textLineSpacingExtra
                    )

                    svgIcon.setPadding(
                        svgIcon.paddingLeft,
                        (textLineSpacingExtra / 2).toInt(),
                        svgIcon.paddingRight,
                        (textLineSpacingExtra / 2).toInt()

                    )

                } else {
                    applyTextStylingBasedOnLineHeightOf(
                        textView, textName, textColorName, iconLineSpacingExtra)

                        svgIcon.setPadding(
                            svgIcon.paddingLeft,
                            (iconLineSpacingExtra / 2).toInt(),
                            svgIcon.paddingRight,
                            (iconLineSpacingExtra / 2).toInt()
                        )
                    }
                }
            }


        else if (hasSVGIcon){
            // The SVG-only case mirrors the Font Awesome case, except that it does not touch the
            // icon text view's line spacing.
            if(!hasFullCustomLabel){
                svgIcon.layoutParams.height =
                    (svgIcon.layoutParams.height + iconLineSpacingExtra).toInt()
            } else {
                if (textLineSpacingExtra >= iconLineSpacingExtra) {
                    applyTextStylingBasedOnLineHeightOf(
                        textView, textName, textColorName, textLineSpacingExtra
                    )

                    svgIcon.setPadding(
                        svgIcon.paddingLeft,
                        (textLineSpacingExtra / 2).toInt(),
                        svgIcon.paddingRight,
                        (textLineSpacingExtra / 2).toInt()

                    )
                } else {
                    applyTextStylingBasedOnLineHeightOf(
                        textView, textName, textColorName, iconLineSpacingExtra)
                        svgIcon.setPadding(
                            svgIcon.paddingLeft,
                            (iconLineSpacingExtra / 2).toInt(),
                            svgIcon.paddingRight,
                            (iconLineSpacingExtra / 2).toInt()
                        )

                    }
                }

            }
        }
        else {
            // A plain text label uses the style's own line-spacing extra.
            applyTextStylingBasedOnLineHeightOf(
                textView, textName, textColorName, textLineSpacingExtra
            )
        }
        // This reflects the typeface set by the calls above. In the icon-only branches, it is
        // whatever the view had before.
        return textView.typeface
    }

    /**
     * Matches applyTextStyling, but sets no vertical padding and applies the text colour directly,
     * so the checkbox's own padding is kept.
     */
    fun applyCheckBoxTextStyling(
        checkBox: CheckBox,
        textStyle: Text,
        colorName: TextColor,
    ) {
        val fontScale = checkBox.resources.configuration.fontScale
        var lineSpacing =
            getLineSpacingExtra(textStyle, fontScale)
        if (lineSpacing <= 0.0f) lineSpacing = 1.0f

        checkBox.setLineSpacing(lineSpacing, 1f)
        checkBox.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, getTextSize(
                textStyle, fontScale
            ).toFloat()
        )
        checkBox.setTypeface(getTypeface(textStyle), getFontStyle(textStyle))
        checkBox.setTextColor(getTextColor(colorName))

        when (textStyle) {
            Text.action,
            Text.actionSecondary,
            Text.button,
            Text.buttonSecondary -> {

            }
            else -> {
                checkBox.applyTextTransform(getTypography(textStyle)?.transform.orEmpty())
            }
        }
    }

    /**
     * Unlike applyTextStyling, the line-spacing extra is not raised to 1 when it is zero or
     * negative, so an unset style gives no spacing and no padding.
     */
    fun applyIconStyling(textView: TextView, textStyle: Text, iconColor: IconColor) {
        val fontScale = textView.resources.configuration.fontScale
        textView.setTextColor(getIconColor(iconColor))
        val lineSpacing =
            getLineSpacingExtra(textStyle, fontScale)
        textView.setLineSpacing(lineSpacing, 1f)

        textView.setPadding(
            textView.paddingLeft, (lineSpacing / 2).toInt(), textView.paddingRight,
            (lineSpacing / 2).toInt()
        )
        val iconSize =
            getTextSize(textStyle, fontScale).toFloat()
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            iconSize
        )

        // The width is set to 1.3 times the icon size passed through dimensionsHelper.px, for
        // example px(26) for a size of 20, giving each icon a fixed-width box. The layout params
        // must already exist.
        textView.layoutParams.width = this.dimensionsHelper.px(iconSize * 1.3f)
    }

    fun applyImageViewColor(imageView: ImageView, iconColor: IconColor) {
        val color = this.getIconColor(iconColor)
        imageView.imageTintList = ColorStateList.valueOf(color)

    }

    /**
     * SRC_IN keeps the indeterminate drawable's shape and alpha but replaces its colour with the
     * given one.
     */
    fun applyProgressBarColor(progressBar: ProgressBar, color:Int) {
        progressBar.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
    }


    /**
     * Same steps as applyTextStyling, but the caller provides the line-spacing extra instead of
     * having it computed from the style. This lets applyButtonTextStyle impose an icon's taller
     * line height on the text.
     */
    fun applyTextStylingBasedOnLineHeightOf(
        textView: TextView, textStyle: Text, textColor: TextColor,
        lineHeight: Float
    ){
        var lineSpacing = lineHeight
        if (lineSpacing <= 0.0f) lineSpacing = 1.0f

        val addSpacing = lineSpacing / 2
        textView.setLineSpacing(lineSpacing, 1f)

        textView.setPadding(
            textView.paddingLeft,
            addSpacing.toInt(),
            textView.paddingRight,
            addSpacing.toInt()
        )

        textView.setTextColor(getTextColor(textColor))
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            getTextSize(textStyle, textView.resources.configuration.fontScale).toFloat()
        )
        textView.setTypeface(getTypeface(textStyle), getFontStyle(textStyle))

        when (textStyle) {
            Text.action,
            Text.actionSecondary,
            Text.button,
            Text.buttonSecondary -> {

            }
            else -> {
                textView.applyTextTransform(getTypography(textStyle)?.transform.orEmpty())
            }
        }
    }

}

private const val DEFAULT_BACKGROUND_COLOR: Int = 0xFFFFFFFF.toInt()

private const val DEFAULT_FOREGROUND_COLOR: Int = 0xFF000000.toInt()

/**
 * Default returned by stringSizeToInt when no explicit default is passed, so a text style without
 * a parseable size renders at 17.
 */
private const val DEFAULT_FONT_SIZE = 17

private const val BOLD = "bold"

private const val ITALIC = "italic"

private const val PX = "px"

/**
 * Checks colours first, then typography, then shape, and returns true at the first group that has
 * any secondary button or action property.
 */
internal fun Theme.secondaryButtonPropertiesPresent(): Boolean {
    if (colors.secondaryButtonPropertiesPresent()) {
        return true
    }

    if (typography.typographyMapHasSecondaryButtonProperties()) {
        return true
    }

    if (shape.shapeMapHasSecondaryButtonProperties()) {
        return true
    }

    return false
}

/**
 * True when any colour group has an entry whose name matches the secondary pattern and whose
 * colour string is not empty. An entry such as "buttonSecondary" with colour "" does not count.
 */
fun Map<String, Map<String, ThemeColor>>.secondaryButtonPropertiesPresent(): Boolean {
    return this.entries.any { (_, map) ->
        map.any { (attribute, color) ->
            attribute.isSecondaryStyleAttribute() && color.isNotEmpty()
        }
    }
}

fun ThemeColor.isNotEmpty(): Boolean {
    return color.isNotEmpty()
}

/**
 * The pattern must match the whole string. "actionSecondary" and "buttonIconSecondaryLeft" match,
 * while "actionIcon" and "secondaryButton" do not. The Regex is compiled on every call.
 */
fun String.isSecondaryStyleAttribute(): Boolean {
    val secondaryPattern = Regex("(action|button).*Secondary.*")
    return secondaryPattern.matches(this)
}

/**
 * Scans every shape group except the four padding and shadow-offset containers for secondary key
 * names. It then checks those containers for the four secondary button roots, returning true as
 * soon as any evidence is found.
 */
fun Map<String, Map<String, Any>>.shapeMapHasSecondaryButtonProperties(): Boolean {
    // The padding and shadow-offset groups are skipped here because their keys (e.g.
    // "buttonSecondaryLeft") are matched against explicit root-plus-suffix names further down.
    this.forEach { nestedAttributes ->
        if (nestedAttributes.key !in listOf(
                "equalPaddings",
                "equalShadowOffsets",
                "padding",
                "shadowOffsets"
            )
        ) {
            nestedAttributes.value.forEach { attribute ->
                if (attribute.key.isSecondaryStyleAttribute()) {
                    return true
                }
            }
        }
    }

    // These roots are combined with the suffixes XAxis, YAxis, Top, Right, Bottom and Left to form
    // the exact keys checked below.
    val secondaryButtonTypes =
        listOf("actionSecondary", "buttonSecondary", "buttonActiveSecondary", "buttonHoverSecondary")

    // An equal-shadow flag for a secondary root counts only when it is the Boolean true, or when
    // an X or Y offset exists for that root.
    this["equalShadowOffsets"]?.forEach { equalShadowAttribute ->
        secondaryButtonTypes.forEach { attrRoot ->
            if (equalShadowAttribute.key == attrRoot) {
                if (equalShadowAttribute.value as? Boolean == true) {
                    return true
                } else if (this["shadowOffsets"]?.get(attrRoot + "XAxis") != null ||
                    this["shadowOffsets"]?.get(attrRoot + "YAxis") != null
                ) {
                    return true
                }
            }
        }
    }

    // An equal-padding flag for a secondary root counts only when it is the Boolean true, or when
    // any of the four side paddings exists for that root.
    this["equalPaddings"]?.forEach { equalPaddingsAttribute ->
        secondaryButtonTypes.forEach { attrRoot ->
            if (equalPaddingsAttribute.key == attrRoot) {
                if (equalPaddingsAttribute.value as? Boolean == true) {
                    return true
                } else if (this["padding"]?.get(attrRoot + "Top") != null ||
                    this["padding"]?.get(attrRoot + "Right") != null ||
                    this["padding"]?.get(attrRoot + "Bottom") != null ||
                    this["padding"]?.get(attrRoot + "Left") != null
                ) {
                    return true
                }
            }
        }
    }

    // Any side padding for a secondary root counts, whatever its value. A Width entry alone does
    // not.
    this["padding"]?.forEach { paddingAttribute ->
        secondaryButtonTypes.forEach { attrRoot ->
            if (paddingAttribute.key == (attrRoot + "Top")) {
                return true
            } else if (paddingAttribute.key == (attrRoot + "Right")) {
                return true
            } else if (paddingAttribute.key == (attrRoot + "Bottom")) {
                return true
            } else if (paddingAttribute.key == (attrRoot + "Left")) {
                return true
            }
        }
    }

    // Any X or Y shadow offset for a secondary root counts, whatever its value.
    this["shadowOffsets"]?.forEach { shadowOffsetAttribute ->
        secondaryButtonTypes.forEach { attrRoot ->
            if (shadowOffsetAttribute.key == (attrRoot + "XAxis")) {
                return true
            } else if (shadowOffsetAttribute.key == (attrRoot + "YAxis")) {
                return true
            }
        }
    }

    return false
}

/**
 * True as soon as any typography entry's name matches the secondary pattern. The entry's contents
 * are not inspected.
 */
fun Map<String, Typography>.typographyMapHasSecondaryButtonProperties(): Boolean {
    this.forEach { attribute ->
        if (attribute.key.isSecondaryStyleAttribute()) {
            return true
        }
    }
    return false
}
