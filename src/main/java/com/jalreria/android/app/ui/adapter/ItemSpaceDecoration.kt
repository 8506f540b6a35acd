/*
 * Adds spacing around each RecyclerView item based on its adapter position and the layout
 * manager's orientation. Along the scroll axis, the first item gets the leading padding, every
 * item before the last gets spaceBetween after it, and the last item gets the trailing padding.
 * Cross-axis padding applies to every item: paddingTop and paddingBottom in horizontal lists,
 * paddingLeft and paddingRight in vertical ones.
 */
package com.jalreria.android.app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemSpaceDecoration(
    private val spaceBetween: Int, private val paddingLeft: Int = spaceBetween,
    private val paddingTop: Int = spaceBetween, private val paddingRight: Int = spaceBetween,
    private val paddingBottom: Int = spaceBetween
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This can be RecyclerView.NO_POSITION (-1) for a view that is being removed; when the
        // adapter has at least one item, -1 is below itemCount - 1, so such a view gets
        // middle-item offsets.
        val itemPos = parent.getChildAdapterPosition(view)
        // GridLayoutManager extends LinearLayoutManager, so both branches read the same
        // orientation; any other layout manager is treated as horizontal.
        val orientation =
            when (val layoutManager = parent.layoutManager) {
                is GridLayoutManager -> {
                    layoutManager.orientation
                }

                is LinearLayoutManager -> {
                    layoutManager.orientation
                }

                else -> RecyclerView.HORIZONTAL
            }


        if (orientation == RecyclerView.HORIZONTAL) {
            when {
                itemPos == 0 -> {
                    outRect.set(paddingLeft, paddingTop, spaceBetween, paddingBottom)
                }

                // The test uses only the adapter position, not the grid span, and with no adapter
                // the bound is 0, so every position other than 0 falls to the last-item case.
                // Example with 3 items: position 1 passes, and position 2 gets paddingRight.
                itemPos < (parent.adapter?.itemCount?.minus(1) ?: 0) -> {
                    outRect.set(0, paddingTop, spaceBetween, paddingBottom)
                }

                else -> {
                    outRect.set(0, paddingTop, paddingRight, paddingBottom)
                }
            }
        } else {
            when {
                itemPos == 0 -> {
                    // The first vertical item gets spaceBetween below it, or paddingBottom when it is the only item.
                    outRect.set(
                        paddingLeft, paddingTop, paddingRight,
                        if (itemPos < (parent.adapter?.itemCount?.minus(1) ?: 0)) spaceBetween else paddingBottom
                    )
                }

                itemPos < (parent.adapter?.itemCount?.minus(1) ?: 0) -> {
                    outRect.set(paddingLeft, 0, paddingRight, spaceBetween)
                }

                else -> {
                    outRect.set(paddingLeft, 0, paddingRight, paddingBottom)
                }
            }
        }
    }
}
