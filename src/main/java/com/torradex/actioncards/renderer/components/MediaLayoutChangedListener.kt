package com.torradex.actioncards.renderer.components

import android.view.View
import kotlin.math.abs

/**
 * Custom [View.OnLayoutChangeListener] for when media views change layout. In most cases we can listen to the
 * `resize` lifecycle event but since a custom transformation is applied to the image if there
 * is no unified way track the layout changes.
 *
 * @constructor Create a media layout changed listener.
 *
 * @param needsLayoutDelegate Sometimes media may have unique layout scenarios. If not present
 * then the layout change listener will assume the re-layout didn't affect media.
 * @param onImageNeedsReloaded Callback for when the image needs to be reloaded after a layout change.
 *
 */
class MediaLayoutChangedListener(
  val needsLayoutDelegate: () -> Boolean,
  val onImageNeedsReloaded: () -> Unit,
) : View.OnLayoutChangeListener {
  /**
   * A reload runs when the delegate asks for it or when width or height changed. A move that keeps
   * the same size does not trigger a reload.
   */
  override fun onLayoutChange(
    view: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    // Sometimes the changes in bounds can include negative values, make absolute
    val newWidth: Int = abs(right - left)
    // For example, left 10 and right 110 give a width of 100.
    val newHeight: Int = abs(bottom - top)
    val oldWidth: Int = abs(oldRight - oldLeft)
    val oldHeight: Int = abs(oldBottom - oldTop)

    // Make sure we didn't move but just didn't resize
    // 1) We do this to avoid re-laying out dimensionless items, like Tex
    // 2) Sometimes we don't hydrate anything -- like when something was collapsable -- and we don't
    //    want to re-render everything again.
    if (needsLayoutDelegate() || newWidth != oldWidth || newHeight != oldHeight) {
      // needsLayoutDelegate is called on every layout change. The sizes are compared only when it
      // returns false.
      onImageNeedsReloaded()
    }
  }
}
