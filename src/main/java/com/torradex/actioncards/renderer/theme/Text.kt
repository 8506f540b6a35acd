/*
 * Names the text roles of card elements, from banner and button labels through media captions,
 * navigation, toasts and processing-state messages. No constant overrides toString, so name and
 * string form match.
 */
package com.torradex.actioncards.renderer.theme

@Suppress("EnumEntryName", "CanBeParameter")
enum class Text {
  banner,
  button,
  buttonSecondary,
  primary,
  listTitle,
  category,
  timestamp,
  headline,
  body,
  bullet,
  listOverflow,
  action,
  actionSecondary,
  mediaTitle,
  mediaSubtitle,
  mediaAction,
  mediaTruncation,
  pinned,
  navigationTitle,
  error,
  toast,
  toastAction,
  errorOverlayAction,
  errorOverlayTitle,
  navigationAction,
  sheetItem,
  listEmptyState,
  footerMessage,
  secondary,
  processingStateMessage,
  processingStateButtonLabel,
}
