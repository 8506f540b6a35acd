/*
 * Icon color roles. ThemeHelper looks each one up by constant name under colors/icon and uses the
 * caller's fallback when that entry is missing or empty.
 */
package com.torradex.actioncards.renderer.theme

@Suppress("EnumEntryName", "CanBeParameter")
enum class IconColor {
  options,
  disclosure,
  dropdown,
  body,
  bullet,
  listAction,
  action,
  actionSecondary,
  mediaBanner,
  mediaControl,
  sheetItem,
  stepper,
  stepperDisabled,
  quickActionPrimary,
  cardCompletion,
  loadingSpinner,
  quickActionSecondary,
  listEmptyState,
  selectionIndicator,
  selectionIndicatorActive,
  button,
  buttonSecondary,
  headline,
  category,
  checkedCheckbox,
  uploadPlaceholder,
  processingStateMessage,
  inputButton,
  processingStateSpinner,
}
