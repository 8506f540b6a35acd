/*
 * Border width roles, looked up by name under shape/border; ThemeHelper returns 1 when a role has
 * no entry.
 */
package com.torradex.actioncards.renderer.theme

@Suppress("EnumEntryName", "CanBeParameter")
enum class ShapeBorder {
  card,
  action,
  actionSecondary,
  button,
  buttonSecondary,
  checkedCheckbox,
  uncheckedCheckbox;

  companion object {

    @JvmStatic
    fun byButtonType(isPrimary: Boolean, isFeedView: Boolean): ShapeBorder {
      return if (isPrimary)
        if (isFeedView) action else button
      else if (isFeedView) actionSecondary else buttonSecondary
    }
  }
}
