/*
 * On every scroll callback, passes the first visible row position and a visibility flag to the
 * given lambda. Only a LinearLayoutManager or one of its subclasses is handled.
 */
package com.jalreria.android.app.ui.donations.stickers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibilityScrollListener(
        private val onVisibilityChanged: (firstVisibleItemPosition: Int, isVisible: Boolean) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With any other layout manager, the listener returns without calling the callback.
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        // If the list is empty, both positions are NO_POSITION (-1), so the range is just [-1].
        val visibleItemPositions = (firstVisibleItemPosition..lastVisibleItemPosition).toList()
        // The range always starts at the first position, so the flag equals "first position is not
        // NO_POSITION". For example, first 3 and last 7 gives true, and an empty list gives false.
        onVisibilityChanged(
                firstVisibleItemPosition,
                firstVisibleItemPosition != RecyclerView.NO_POSITION &&
                        firstVisibleItemPosition in visibleItemPositions
        )
    }
}
