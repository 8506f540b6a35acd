/*
 * Names the theme's background color roles. ThemeHelper uses each constant's name as the key under
 * colors/background, and the companion maps button flags to a role.
 */
package com.torradex.actioncards.renderer.theme

@Suppress("EnumEntryName", "CanBeParameter")
enum class BackgroundColor {
  /**
   * This is the only constant that overrides toString, giving "default"; its name stays Default.
   */
  Default {
    override fun toString(): String {
      return "default"
    }
  },
  action,
  actionSecondary,
  banner,
  button,
  buttonSecondary,
  buttonActive,
  buttonActiveSecondary,
  card,
  media,
  mediaThumbnail,
  mediaControl,
  sheet,
  stepper,
  stepperDisabled,
  switchOn,
  switchOff,
  navigation,
  quickActionPrimary,
  cardCompletion,
  component,
  toast,
  loadingSpinner,
  quickActionSecondary,
  options,
  uncheckedCheckbox,
  checkedCheckbox,
  uploadPlaceholder,
  processingStateMessage,
  processingStateIcon;

  companion object {

    @JvmStatic
    fun byButtonType(isPrimary: Boolean, isFeedView: Boolean): BackgroundColor {
      return if (isPrimary)
        if (isFeedView) action else button
      else if (isFeedView) actionSecondary else buttonSecondary
    }

    @JvmStatic
    fun byActiveButtonType(isPrimary: Boolean): BackgroundColor {
      return if (isPrimary)
        buttonActive
      else buttonActiveSecondary
    }
  }
}
