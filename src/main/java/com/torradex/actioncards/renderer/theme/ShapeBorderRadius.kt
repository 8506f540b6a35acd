/*
 * Corner radius roles, keyed by constant name under shape/borderRadius; ThemeHelper falls back to
 * 4 when a role is absent.
 */
package com.torradex.actioncards.renderer.theme

@Suppress("EnumEntryName", "CanBeParameter")
enum class ShapeBorderRadius {
  card,
  media,
  button,
  buttonSecondary,
  action,
  actionSecondary,
  sheet,
  mediaThumb,
  checkedCheckbox,
  uncheckedCheckbox,
  uploadPlaceholder;

  companion object {

    @JvmStatic
    fun byButtonType(isPrimary: Boolean, isFeedView: Boolean): ShapeBorderRadius {
      return if (isPrimary)
        if (isFeedView) action else button
      else if (isFeedView) actionSecondary else buttonSecondary
    }
  }
}
