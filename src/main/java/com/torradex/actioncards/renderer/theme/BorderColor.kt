/*
 * Border color roles, each keyed by its constant name under colors/border in ThemeHelper.
 */
package com.torradex.actioncards.renderer.theme

@Suppress("EnumEntryName", "CanBeParameter")
enum class BorderColor {
  card,
  component,
  sheetItemDivider,
  inputActive,
  inputInactive,
  action,
  actionSecondary,
  button,
  buttonSecondary,
  media,
  mediaThumb,
  checkedCheckbox,
  uncheckedCheckbox;

  companion object {

    @JvmStatic
    fun byButtonType(isPrimary: Boolean, isFeedView: Boolean): BorderColor {
      return if (isPrimary)
        if (isFeedView) action else button
      else if (isFeedView) actionSecondary else buttonSecondary
    }
  }
}
