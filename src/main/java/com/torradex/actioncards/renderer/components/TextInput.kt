/*
 * Renders an editable text field whose text is kept in the card's shared state under the field's
 * name for this card instance. onCreate inflates the layout and seeds the value from stored state,
 * falling back to the default. render configures the line count, hint and length limit, fills in
 * the text, and wires listeners so every edit updates both the state and currentValue. Losing
 * focus triggers validation. applyTheme stores the underline colours that the focus listener
 * reuses. onCreate must run before render or applyTheme, since both read the binding.
 */
package com.torradex.actioncards.renderer.components

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import com.torradex.actioncards.R
import com.torradex.actioncards.obfuscated.TextInputBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.TextInputProps
import com.torradex.actioncards.renderer.lib.InlineTransformation
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

@Keep
class TextInput(attributes: ComponentAttributes) : ValidatableComponent<String>(attributes) {

    /**
     * Set only in onCreate; reading binding before that throws a NullPointerException from the
     * non-null assertion.
     */
    private var _binding: TextInputBinding? = null
    private val binding: TextInputBinding
        get() = _binding!!

    var props: TextInputProps = TextInputProps(attributes)
    /**
     * Stays null when neither stored state nor the default supplies a string.
     */
    var currentValue: String? = null

    /**
     * Null is reported as an empty string, so validation never receives null.
     */
    override val value: String
        get() = currentValue ?: ""

    override fun onCreate() {
        super.onCreate()
        _binding = TextInputBinding.inflate(this.layoutInflater)
        // A stored value that is not a String is ignored by the safe cast, and the default is used
        // instead.
        currentValue = stateManager.getState(attributes.cardInstanceId).responseValues[props.name] as? String
            ?: props.defaultValue
        // Writes a non-blank starting value back to state, so it is recorded even if the user
        // never edits; a default of "abc" is stored as "abc".
        if (currentValue.isNullOrBlank().not()) {
            stateManager.setState(props.cardInstanceId, props.name, currentValue as String)
        }
        // An empty value is also stored, but a whitespace-only value such as "  " matches neither
        // branch and is not written.
        if (currentValue != null && currentValue!!.isEmpty()) {
            stateManager.setState(props.cardInstanceId, props.name, "")
        }
    }

    override fun render(): View {
        if (props.thumbnailSrc.isNotBlank()) {
            binding.inputImage.visibility = View.VISIBLE
        }

        applyNumberOfLines()
        renderPlaceholder()
        applyMaxLength()
        // The text watcher is attached after this setText, so filling in the initial value does
        // not write to state again.
        binding.inputEditText.setText(value)
        binding.inputEditText.contentDescription = props.placeholder
        // Hides the soft keyboard on every focus change and recolours the underline for the new
        // focus state.
        binding.inputEditText.setOnFocusChangeListener { _, gainedFocus ->
            val imgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imgr.hideSoftInputFromWindow(binding.inputEditText.windowToken, 0)
            applyUnderlineStyle(gainedFocus)
            if (!gainedFocus) {
                validate()
            }
        }
        // Each keystroke writes the full current text to state, keeping state and currentValue in
        // step.
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                stateManager.setState(props.cardInstanceId, props.name, s.toString())
                currentValue = s.toString()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        return containerView
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderThumbnail()
    }

    override val containerView: View get() {
        return binding.root
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        props = TextInputProps(this.attributes)
        renderPlaceholder()
        renderThumbnail()
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        theme.applyTextStyling(binding.errorMessage, Text.error, TextColor.error)
        theme.applyTextStyling(binding.inputEditText, Text.primary, TextColor.primary)
        // Throws if the inflated layout has no divider view with this id.
        binding.root.findViewById<View>(R.id.aac_subviewComponentDivider)!!.setBackgroundColor(theme.getBorderColor(BorderColor.component))
        binding.inputEditText.setHintTextColor(theme.getTextColor(TextColor.hint))
        val bgColor = theme.getBackgroundColor(BackgroundColor.component)
        binding.spacerBottom.setBackgroundColor(bgColor)
        binding.inputEditText.setBackgroundColor(bgColor)
        binding.spacerTop.setBackgroundColor(bgColor)
        // Saved so the focus listener can recolour the underline later; the call below applies
        // them to the current focus at once.
        inactiveUnderlineColor = theme.getBorderColor(BorderColor.inputInactive)
        activeUnderlineColor = theme.getBorderColor(BorderColor.inputActive)
        applyUnderlineStyle(binding.inputEditText.isFocused)
    }

    private var inactiveUnderlineColor: Int? = null
    private var activeUnderlineColor: Int? = null

    /**
     * Before applyTheme both colours are null, so the underline is left untouched.
     */
    private fun applyUnderlineStyle(isFocused: Boolean) {
        when (isFocused) {
            true -> this.activeUnderlineColor
            false -> this.inactiveUnderlineColor
        }?.let {
            binding.underline.setBackgroundColor(it)
        }
    }

    /**
     * A maxNumberOfLines of 0 falls back to numberOfLines. With 3 and 0, the field shows exactly 3
     * lines with spacers. With 1 and 0 it stays single-line. A numberOfLines of 0 lets the field
     * grow up to 999 lines.
     */
    private fun applyNumberOfLines() {
        val numberOfLines = props.numberOfLines
        val maxNumberOfLines = if (props.maxNumberOfLines != 0) {
            props.maxNumberOfLines
        } else {
            numberOfLines
        }
        if (numberOfLines == 1 && maxNumberOfLines <= 1) {
            return
        }

        binding.inputEditText.setSingleLine(false)
        if (numberOfLines != 0) {
            binding.inputEditText.setLines(numberOfLines)
            binding.inputEditText.setMaxLines(maxNumberOfLines)
            setupLayoutForNonExpandingMultiLineText()
        } else {
            binding.inputEditText.setMaxLines(999)
        }
    }

    private fun renderPlaceholder() {
        binding.inputEditText.hint = props.placeholder
    }

    private fun applyMaxLength() {
        val maxLength = props.maxLength
        // A zero or negative limit leaves the existing input filters unchanged.
        if (maxLength > 0) {
            binding.inputEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * Sizes the image to the view's current width and height, which is why it is called from
     * componentDidRender and attribute updates rather than from render.
     */
    private fun renderThumbnail() {
        if (props.thumbnailSrc.isNotBlank()) {
            picasso.load(props.thumbnailSrc)
                .transform(InlineTransformation(10))
                .noFade()
                .resize(binding.inputImage.width, binding.inputImage.height)
                .into(binding.inputImage)
        }
    }

    override fun displayValidationErrors(errorMessage: String) {
        binding.errorMessage.text = errorMessage
        binding.errorMessage.visibility = View.VISIBLE
    }

    override fun hideValidationErrors() {
        binding.errorMessage.text = ""
        binding.errorMessage.visibility = View.GONE
    }

    /**
     * Shows the top and bottom spacers and pins the text to the top for fixed-height multi-line
     * fields.
     */
    private fun setupLayoutForNonExpandingMultiLineText() {
        binding.spacerTop.visibility = View.VISIBLE
        binding.spacerBottom.visibility = View.VISIBLE
        binding.inputEditText.gravity = Gravity.TOP
    }
}
