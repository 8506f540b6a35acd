/*
 * Converts the dp gap to pixels once, then for each cell shares that gap between the two sides of
 * each column boundary. Only the first row gets a top gap, and every cell gets a bottom gap.
 */
package com.jalreria.android.app.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of spacingDp between the cells of a photo grid and around its edges.
 */
class PhotoSpaceDecoration(context: Context, spacingDp: Int) : RecyclerView.ItemDecoration() {

    private val spacing = (spacingDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // With spacing 16 px and 3 spans, integer division gives the columns left/right insets of
        // 16/5, 11/10 and 6/16, so each inner gap adds up to 16.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
