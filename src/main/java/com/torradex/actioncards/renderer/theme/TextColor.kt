/*
 * Text color roles, each read by ThemeHelper from colors/text by constant name. Compared with
 * Text, this set adds hint, separator and link but has no bullet.
 */
package com.torradex.actioncards.renderer.theme

@Suppress("EnumEntryName")
enum class TextColor {
  banner,
  button,
  buttonSecondary,
  error,
  hint,
  listTitle,
  category,
  separator,
  timestamp,
  headline,
  body,
  listOverflow,
  link,
  action,
  actionSecondary,
  primary,
  sheetItem,
  secondary,
  mediaTitle,
  mediaSubtitle,
  mediaAction,
  mediaTruncation,
  pinned,
  navigationTitle,
  navigationAction,
  toast,
  toastAction,
  errorOverlayAction,
  errorOverlayTitle,
  listEmptyState,
  footerMessage,
  processingStateButtonLabel,
  processingStateMessage,
}
