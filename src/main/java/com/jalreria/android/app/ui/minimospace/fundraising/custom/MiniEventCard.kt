/*
 * A ConstraintLayout card that inflates its own layout and shows events in a vertical list through
 * a MiniEventAdapter. Callers can replace the list and localize the heading and the adapter's
 * labels. The binding and adapter are created during construction, so updateData and localizeViews
 * can be called any time afterwards.
 */
package com.jalreria.android.app.ui.minimospace.fundraising.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutMiniEventCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.EventAdapter
import com.jalreria.android.app.ui.adapter.MiniEventAdapter

class MiniEventCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface ListScrollListener {
        fun onScroll(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int)
    }

    private lateinit var binding: LayoutMiniEventCardBinding

    private var eventAdapter: MiniEventAdapter? = null

    init {
        init()
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this card, and it must run
     * before initView, which reads binding.
     */
    private fun init() {
        binding = LayoutMiniEventCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initView()
    }

    private fun initView() {
        // Starting with an empty list means the RecyclerView has an adapter before any data
        // arrives.
        eventAdapter = MiniEventAdapter(listOf())

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvMotivation?.apply {
            layoutManager = linearLayoutManager
            adapter = eventAdapter
            // Nested scrolling is off, so an enclosing scroll container handles scrolling instead
            // of this list.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * A null list leaves the current rows unchanged, while a non-null list replaces the whole list
     * and redraws every row.
     */
    fun updateData(eventList: List<EventAdapter.EventData>?) {
        eventList?.let {
            eventAdapter?.eventList = it
            eventAdapter?.notifyDataSetChanged()
        }
    }

    fun localizeViews(jalreriaViewModel: JalreriaViewModel) {

        binding.mtvEventsHeading.text = jalreriaViewModel.localiseString(context.getString(R.string.my_events))
        // The adapter gets five strings in this order: date, time, location, more and less labels,
        // each passed through localiseString.
        eventAdapter?.localizeStrings(
            jalreriaViewModel.localiseString(context.getString(R.string.localize_date)),
            jalreriaViewModel.localiseString(context.getString(R.string.localize_time)),
            jalreriaViewModel.localiseString(context.getString(R.string.localize_location)),
            jalreriaViewModel.localiseString(context.getString(R.string.more)),
            jalreriaViewModel.localiseString(context.getString(R.string.less)),
        )
    }
}
