/*
 * Renders one labelled checkbox whose box look comes from the theme. The look depends on whether
 * the box is checked. onCreate inflates the binding, render fills the label and checked state, and
 * applyTheme stores the theme and draws the box. Each click redraws the box for the new state and
 * reports the key and state to the owner's callback.
 */
package com.torradex.actioncards.renderer.components

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.obfuscated.CheckboxItemBinding
import com.torradex.actioncards.renderer.components.attributes.CheckBoxItemAttributes
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShapeBorder
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.theme.isNotEmpty

@Keep
class CheckBoxItem(attributes: ComponentAttributes,
                        val key: String,
                        val clickEvent: (key: String, checked: Boolean) -> Unit) :
  Component(attributes) {

  /**
   * Parsed again from new attributes by onAttributesUpdate; the views only pick up the change the
   * next time render runs.
   */
  var props: CheckBoxItemAttributes = CheckBoxItemAttributes(attributes, key)
  private var _binding: CheckboxItemBinding? = null
  /**
   * Throws if read before onCreate; containerView and the text styling in updateCheckBoxTheme both
   * rely on it.
   */
  private val binding: CheckboxItemBinding get() = _binding!!
  private var theme: ThemeManager? = null

  /**
   * The theme getter is used only when the theme has a non-empty entry under background for this
   * type's name. Otherwise the default is parsed, for example "#FFFFFF" gives opaque white.
   */
  private fun getBackgroundColor(type: BackgroundColor, defaultColor: String): Int {
    val color = theme?.getTheme()?.colors?.get("background")?.get(type.name);
    return if (color != null && color.isNotEmpty()) theme?.getBackgroundColor(type) ?: Color.parseColor(defaultColor) else Color.parseColor(defaultColor)
  }

  private fun getBorderColor(type: BorderColor, defaultColor: String): Int {
    val color = theme?.getTheme()?.colors?.get("border")?.get(type.name);
    return if (color != null && color.isNotEmpty()) theme?.getBorderColor(type) ?: Color.parseColor(defaultColor) else Color.parseColor(defaultColor)
  }

  /**
   * Falls back to 4 when the theme has no borderRadius entry for the type; the value is later used
   * as the corner radius in pixels.
   */
  private fun getBorderRadius(type: ShapeBorderRadius): Int {
    return if (theme?.getTheme()?.shape?.get("borderRadius")?.get(type.name) == null) {
      4
    } else {
      theme?.getBorderRadius(type) ?: 4
    }
  }

  /**
   * Falls back to 1 when the theme has no border entry for the type; the value becomes the stroke
   * width in pixels.
   */
  private fun getBorderWidth(type: ShapeBorder): Int {
    return if (theme?.getTheme()?.shape?.get("border")?.get(type.name) == null) {
      1
    } else {
      theme?.getBorder(type) ?: 1
    }
  }

  /**
   * The check mark defaults to white unless the theme sets a non-empty icon colour for the type.
   */
  private fun getCheckMark(type: IconColor): Int {
    val color = theme?.getTheme()?.colors?.get("icon")?.get(type.name);
    return if (color != null && color.isNotEmpty()) theme?.getIconColor(type) ?: Color.parseColor("#FFFFFF") else Color.parseColor("#FFFFFF")
  }

  private fun updateCheckBoxTheme(theme: ThemeManager?, isChecked: Boolean) {
    val checkBoxDrawable = ContextCompat.getDrawable(context, R.drawable.aac_check_items)
    // mutate on the newly loaded drawable keeps the colour, stroke and alpha changes below off
    // other checkboxes that use the same resource. Because a fresh drawable is loaded on each
    // call, a check mark hidden for the unchecked state does not carry into a later checked draw.
    val checkBoxView = checkBoxDrawable?.mutate() as LayerDrawable
    val bgRectShape = checkBoxView.findDrawableByLayerId(R.id.checkbox_bg) as GradientDrawable
    val checkMark = checkBoxView.findDrawableByLayerId(R.id.checkbox_checkmark)
    val borderColor: Int
    val borderWidth: Int
    val borderRadius: Int
    val iconColor: Int
    val backgroundColor: Int
    if (isChecked) {
      borderColor = getBorderColor(BorderColor.checkedCheckbox, "#000001") // Fallback differs slightly from the unchecked border fallback
      borderWidth = getBorderWidth(ShapeBorder.checkedCheckbox)
      borderRadius = getBorderRadius(ShapeBorderRadius.checkedCheckbox)
      iconColor = getCheckMark(IconColor.checkedCheckbox)
      backgroundColor = getBackgroundColor(BackgroundColor.checkedCheckbox, "#000000")
    } else {
      borderColor = getBorderColor(BorderColor.uncheckedCheckbox, "#000000")
      borderWidth = getBorderWidth(ShapeBorder.uncheckedCheckbox)
      borderRadius = getBorderRadius(ShapeBorderRadius.uncheckedCheckbox)
      backgroundColor = getBackgroundColor(BackgroundColor.uncheckedCheckbox, "#FFFFFF")
      // A colour of 0 is fully transparent, so the SRC_IN filter below leaves no visible mark.
      iconColor = 0
      checkMark.setAlpha(0 and 0xff)  // Hide the check mark while unchecked
    }
    checkMark.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    bgRectShape.color = ColorStateList.valueOf(backgroundColor)
    bgRectShape.setStroke(borderWidth, borderColor);
    bgRectShape.cornerRadius = borderRadius.toFloat()
    this._binding?.checkbox?.buttonDrawable = checkBoxView;
    // Label styling is applied again on every redraw, including each click.
    theme?.applyTextStyling(binding.textField, Text.primary, TextColor.primary);
  }

  override fun applyTheme(theme: ThemeManager) {
    super.applyTheme(theme)
    this.theme = theme
    // A shown checkbox keeps its current checked state; before render the attribute value is used.
    updateCheckBoxTheme(theme, _binding?.checkbox?.isChecked ?: props.checked);
  }

  override fun componentDidRender(rootView: View) {
    super.componentDidRender(rootView)
  }

  override val containerView: View get() {
    return binding.root;
  }

  override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
    this.props = CheckBoxItemAttributes(newAttributes, this.key)
  }

  override fun onCreate() {
    super.onCreate()
    this._binding = CheckboxItemBinding.inflate(layoutInflater)
  }

  /**
   * Needs onCreate first; otherwise the safe calls set nothing, and containerView throws through
   * the binding getter.
   */
  override fun render(): View {
    this._binding?.textField?.text = this.props.label;
    this._binding?.checkbox?.isChecked = this.props.checked;
    this._binding?.checkbox?.contentDescription = this.props.label
    // A CheckBox flips its state before the click listener runs, so isChecked here is the new
    // state.
    this._binding?.checkbox?.setOnClickListener {
      val value = this._binding?.checkbox?.isChecked ?: false
      this.updateCheckBoxTheme(this.theme, value);
      this.clickEvent(this.key, value);
    }
    return this.containerView
  }
}
