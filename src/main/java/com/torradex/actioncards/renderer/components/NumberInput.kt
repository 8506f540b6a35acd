/*
 * Shows a signed decimal number field whose value is kept in currentValue and mirrored into the
 * state manager. onCreate has to run before anything else, since it inflates the binding every
 * other method reads, and it restores a previous response or the default. render puts the user's
 * raw typed text back into the field, watches edits, and saves parsed numbers together with their
 * raw strings. Losing focus triggers validation, and the underline colour switches between the two
 * border colours that applyTheme stores. The thumbnail is loaded only after rendering, because its
 * resize uses the image view's measured size.
 */
package com.torradex.actioncards.renderer.components

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.torradex.actioncards.R
import com.torradex.actioncards.obfuscated.TextInputBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.NumberInputAttributes
import com.torradex.actioncards.renderer.lib.InlineTransformation
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

@Keep
class NumberInput(attributes: ComponentAttributes) : ValidatableComponent<Double>(attributes) {

  private var _binding: TextInputBinding? = null
  /**
   * Throws if read before onCreate has inflated the binding.
   */
  private val binding get() = _binding!!

  var props = NumberInputAttributes(attributes)
  /**
   * Starts at the default and is overwritten in onCreate with any stored response.
   */
  var currentValue: Double? = props.defaultValue

  @ColorInt
  private var activeUnderlineColor: Int? = null

  @ColorInt
  private var inactiveUnderlineColor: Int? = null

  override val value: Double? get() {
    return currentValue
  }

  override fun onCreate() {
    super.onCreate()
    _binding = TextInputBinding.inflate(layoutInflater)

    // A stored response that is not a Double falls back to the default value.
    val currentValue = stateManager.getState(attributes.cardInstanceId).responseValues[props.name] as? Double ?: props.defaultValue
    this.currentValue = currentValue

    // Writes the restored or default value back so the state holds it even if the user never
    // types.
    if (currentValue != null) {
      stateManager.setState(props.cardInstanceId, props.name, currentValue)
    }
  }

  override fun render(): View {
    if (!props.thumbnailSrc.isBlank()) {
      binding.inputImage.visibility = View.VISIBLE
    }
    // The flags together allow a leading minus and a decimal point in numeric entry.
    binding.inputEditText.inputType =  InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
    binding.inputEditText.isSingleLine = true

    // The raw string is preferred so the field shows exactly what the user typed, not the parsed
    // Double's formatting.
    val defaultValue = stateManager.getState(attributes.cardInstanceId).rawValues[props.name] as? String ?: props.defaultValue?.toString()
    if (defaultValue != null) {
      binding.inputEditText.setText(removeTrailingZeros(defaultValue))
    }

    // The keyboard is hidden on every focus change, both gaining and losing focus.
    binding.inputEditText.setOnFocusChangeListener { view, isFocused ->
      // Dismiss keyboard
      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(binding.inputEditText.windowToken, 0)

      // Validation only runs when focus leaves the field, not on each keystroke.
      if (!isFocused) {
        validate()
      }

      // Underline style
      applyUnderlineStyle(isFocused)
    }

    binding.inputEditText.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val inputText = s.toString()
        val numberValue = convertToDouble(inputText)

        // Only parseable text reaches the state, so entering "-" leaves the last valid number in
        // state while currentValue becomes null.
        if (numberValue != null) {
          stateManager.setState(props.cardInstanceId, props.name, numberValue)
          stateManager.setRawValue(props.cardInstanceId, props.name, inputText)
        }

        currentValue = numberValue
      }

      override fun afterTextChanged(s: Editable) {
      }
    })

    renderPlaceholder()
    return containerView
  }

  /**
   * Runs after render because renderThumbnail sizes the image to the view's width and height.
   */
  override fun componentDidRender(rootView: View) {
    super.componentDidRender(rootView)
    renderThumbnail()
  }

  /**
   * Only the thumbnail and placeholder are refreshed; the typed text and current value stay as
   * they are.
   */
  override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
    this.props = NumberInputAttributes(newAttributes)
    renderThumbnail()
    renderPlaceholder()
  }

  override fun displayValidationErrors(errorMessage: String) {
    binding.errorMessage.text = removeTrailingZeros(errorMessage)
    // The content description matches the visible error so screen readers announce it.
    binding.errorMessage.contentDescription = removeTrailingZeros(errorMessage)
    binding.errorMessage.visibility = View.VISIBLE
  }

  override fun hideValidationErrors() {
    binding.errorMessage.text = ""
    binding.errorMessage.visibility = View.GONE
  }

  override fun applyTheme(theme: ThemeManager) {
    super.applyTheme(theme)

    theme.applyTextStyling(binding.errorMessage, Text.error, TextColor.error)
    theme.applyTextStyling(binding.inputEditText, Text.primary, TextColor.primary)

    binding.root.findViewById<View>(R.id.aac_subviewComponentDivider)!!.setBackgroundColor(theme.getBorderColor(BorderColor.component))
    binding.inputEditText.setHintTextColor(theme.getTextColor(TextColor.hint))
    binding.inputEditText.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.component))

    // Both colours are kept because the focus listener picks between them later; before a theme is
    // applied they are null and the underline is left unchanged.
    inactiveUnderlineColor = theme.getBorderColor(BorderColor.inputInactive)
    activeUnderlineColor = theme.getBorderColor(BorderColor.inputActive)

    // Applies the colour that matches the field's current focus instead of always assuming it is
    // unfocused.
    applyUnderlineStyle(binding.inputEditText.isFocused)
  }

  override val containerView: View get() {
    return binding.root
  }

  private fun applyUnderlineStyle(isFocused: Boolean) {
    val underlineColor = if (isFocused) activeUnderlineColor else inactiveUnderlineColor
    if (underlineColor != null) binding.underline.setBackgroundColor(underlineColor)
  }

  private fun convertToDouble(numberString: String?): Double? {
    // A lone "." counts as 0.0 so a user starting with a decimal point still has a value; "" or
    // "-" give null.
    if (numberString == ".") {
      return 0.0
    }

    return numberString?.toDoubleOrNull()
  }

  private fun renderPlaceholder() {
    binding.inputEditText.hint = props.placeholder
    binding.inputEditText.contentDescription = props.placeholder
  }

  /**
   * Load a thumbnail image. Only loads content if `thumbnailSrc` is not blank.
   */
  private fun renderThumbnail() {
    // The image is resized to the view's current dimensions, so it must be laid out before this
    // call.
    if (props.thumbnailSrc.isNotBlank()) {
      picasso.load(props.thumbnailSrc)
        .transform(InlineTransformation(10))
        .noFade()
        .resize(binding.inputImage.width, binding.inputImage.height)
        .into(binding.inputImage)
    }
  }
}
