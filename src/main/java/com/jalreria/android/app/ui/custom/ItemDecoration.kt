/*
 * Reserves space for a drawable divider between RecyclerView items and paints it there after the
 * items are drawn. getItemOffsets opens a gap before every item past adapter position 0, plus one
 * after the last item when requested. onDrawOver then sets the drawable's bounds over each gap and
 * draws it. Orientation is read from the LinearLayoutManager on every call, and a null divider
 * turns both methods into no-ops.
 */
package com.jalreria.android.app.ui.custom

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * View/Draw a [Drawable] divider between each item.
 */
class ItemDecoration : RecyclerView.ItemDecoration {
  /**
   * Inset applied to both ends of dividers in a vertical list only; in a horizontal list dividers
   * span the parent's padded height.
   */
  private var padding = 0

  private var mDivider: Drawable? = null
  /**
   * Read only in onDrawOver; no offset is reserved for adapter position 0, so that divider
   * overlaps the item's top edge.
   */
  private var mShowFirstDivider = false
  private var mShowLastDivider = false

  /**
   * Leaves first and last dividers off and padding at 0.
   */
  constructor(divider: Drawable?) {
    mDivider = divider
  }

  /**
   * Divider with optional first/last dividers and horizontal padding.
   */
  constructor(
    divider: Drawable?,
    showFirstDivider: Boolean,
    showLastDivider: Boolean,
    padding: Int
  ) : this(divider) {
    mShowFirstDivider = showFirstDivider
    mShowLastDivider = showLastDivider
    this.padding = padding
  }

  override fun getItemOffsets(
    outRect: Rect, view: View,
    parent: RecyclerView, state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    if (mDivider == null) {
      return
    }
    // Skips position 0, and also views whose adapter position is NO_POSITION (-1), such as items
    // being removed.
    if (parent.getChildAdapterPosition(view) < 1) {
      return
    }
    if (getOrientation(parent) == DividerItemDecoration.VERTICAL) {
      outRect.top = mDivider?.intrinsicHeight ?: 0
    } else {
      outRect.left = mDivider?.intrinsicWidth ?: 0
    }
    if (mShowLastDivider) {
      // With no adapter the right side is null, so no extra bottom gap is added.
      if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(1)) {
        outRect.bottom = mDivider?.intrinsicHeight ?: 0
      }
    }
  }

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (mDivider == null) {
      super.onDrawOver(c, parent, state)
      return
    }
    var left: Int
    var right: Int
    var top: Int
    var bottom: Int
    val size: Int
    val orientation = getOrientation(parent)
    val childCount = parent.childCount
    if (orientation == DividerItemDecoration.VERTICAL) {
      size = mDivider?.intrinsicHeight ?: 0
      left = parent.paddingLeft + padding
      right = parent.width - parent.paddingRight - padding
      top = 0
      bottom = 0
    } else { //horizontal
      size = mDivider?.intrinsicWidth ?: 0
      left = 0
      right = 0
      top = parent.paddingTop
      bottom = parent.height - parent.paddingBottom
    }
    // Indexes count attached children, not adapter positions, so after scrolling index 0 is simply
    // the first attached item.
    for (i in (if (mShowFirstDivider) 0 else 1) until childCount) {
      val child = parent.getChildAt(i)
      val params = child.layoutParams as RecyclerView.LayoutParams

      if (orientation == DividerItemDecoration.VERTICAL) {
        // The divider fills the gap just above the child's margin. For example, top 120, topMargin
        // 8 and size 2 give bounds 110..112. Position 0 has no gap, so its divider stays on the
        // child's top edge.
        top = child.top - params.topMargin
        if (parent.getChildAdapterPosition(child) > 0) top -= size
        bottom = top + size
      } else { //horizontal
        left = child.left - params.leftMargin
        right = left + size
      }
      mDivider?.setBounds(left, top, right, bottom)

      mDivider?.draw(c)
    }

    // show last divider
    if (mShowLastDivider && childCount > 0) {
      // Uses the last attached child, so the trailing divider is drawn after whichever item is
      // last on screen.
      val child = parent.getChildAt(childCount - 1)
      val params = child.layoutParams as RecyclerView.LayoutParams
      if (orientation == DividerItemDecoration.VERTICAL) {
        top = child.bottom + params.bottomMargin
        bottom = top + size
      } else { // horizontal
        left = child.right + params.rightMargin
        right = left + size
      }
      mDivider?.setBounds(left, top, right, bottom)
      mDivider?.draw(c)
    }
  }

  /**
   * Throws IllegalStateException for any other layout manager, so the decoration fails on the
   * first offset or draw pass instead of guessing an orientation.
   */
  private fun getOrientation(parent: RecyclerView): Int {
    if (parent.layoutManager is LinearLayoutManager) {
      val layoutManager = parent.layoutManager as LinearLayoutManager
      return layoutManager.orientation
    } else throw IllegalStateException(
        "DividerItemDecoration can only be used with a LinearLayoutManager."
    )
  }

}
