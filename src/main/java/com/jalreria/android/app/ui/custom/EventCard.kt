/*
 * A card that shows either a motivation panel inviting the user to create an event, or a panel
 * listing events with an image. Construction inflates the layout, underlines the "all events"
 * link, builds an empty RecyclerView adapter, wires clicks and starts in the empty state. Taps on
 * the card are reported through eventListener as a Route, and taps on list rows are reported
 * through eventItemClickListener as the row's details URL. updateData swaps the adapter's list,
 * switches panels and replaces any pending image load with one for the first event that has an
 * image.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutEventCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.EventAdapter
import com.jalreria.android.app.utils.toDp

class EventCard : ConstraintLayout {
    private var mBinding: LayoutEventCardBinding? = null
    private var eventAdapter: EventAdapter? = null
    /**
     * Target of the current Glide image request, kept so updateData can clear it before starting
     * another load. It is null when no request has been started since the last clear.
     */
    private var imageTarget: CustomTarget<Drawable?>? = null

    /**
     * Both callbacks are set by the host; while they are null, the matching clicks do nothing.
     */
    var eventListener: ((Route) -> Unit)? = null
    var eventItemClickListener: ((eventUrl: String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        // The binding must exist before initView, because every setup step goes through mBinding.
        mBinding = LayoutEventCardBinding.inflate(inflater, this, true)
        initView()
    }

    private fun initView() {
        mBinding?.run {
            // The OR keeps the flags already on the text and adds underlining.
            tvEvents.paintFlags = tvEvents.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        initRecycler()
        initListener()
        // Until updateData receives items, the motivation panel is shown and the event panel is
        // hidden.
        refreshVisibility(false)
    }

    private fun initListener() {
        mBinding?.run {
            clMotivation.setOnClickListener(clickListener)
            btnEvent.setOnClickListener(clickListener)
            tvEvents.setOnClickListener(clickListener)
        }
    }

    /**
     * Property initializers run before any constructor body, so this listener already exists when
     * init calls initListener. Views with any other id are ignored.
     */
    private val clickListener = OnClickListener { view ->
        when (view?.id) {
            R.id.btn_event -> eventListener?.invoke(Route.CREATE)
            R.id.cl_motivation -> eventListener?.invoke(Route.CREATE)
            R.id.tv_events -> eventListener?.invoke(Route.ALL_EVENT)
            else -> null
        }
    }

    private fun initRecycler() {
        // The trailing lambda receives the tapped row's position.
        eventAdapter = EventAdapter(
            eventList = mutableListOf()
        ) {
            handleEventItemClick(it)
        }
        mBinding?.run {
            rvEvent.layoutManager = LinearLayoutManager(rvEvent.context)
            rvEvent.adapter = eventAdapter
            val divider = ContextCompat.getDrawable(rvEvent.context, R.drawable.ic_divider_light)
            // Dividers are requested before the first row and after the last row, with no padding.
            rvEvent.addItemDecoration(
                ItemDecoration(
                    divider = divider,
                    showFirstDivider = true,
                    showLastDivider = true,
                    padding = 0
                )
            )
        }
    }

    private fun handleEventItemClick(pos: Int) {
        // The position indexes whatever list the adapter holds at the time of the tap.
        eventItemClickListener?.invoke(eventAdapter?.eventList?.get(pos)?.eventDetailsUrl.toString())
    }

    private fun refreshVisibility(hasEventData: Boolean) {
        mBinding?.run {
            if (hasEventData) {
                clFund.visibility = View.VISIBLE
                clMotivation.visibility = View.GONE
            } else {
                clFund.visibility = View.GONE
                clMotivation.visibility = View.VISIBLE
            }
        }
    }

    fun updateData(list: MutableList<EventAdapter.EventData>) {
        // A non-empty list shows the event panel, and an empty one shows the motivation panel.
        refreshVisibility(!list.isEmpty())
        // The adapter keeps the caller's list object itself, and notifyDataSetChanged rebinds
        // every row.
        eventAdapter?.eventList = list
        eventAdapter?.notifyDataSetChanged()
        // For an empty list, the image view and any pending load are left as they were.
        if (list.isEmpty()) return
        // The image is hidden and the previous request is cleared first, so a late result for an
        // older list cannot appear. Example: for images [EMPTY, b, c], b is loaded. If every image
        // is EMPTY, the method returns with the image still hidden.
        mBinding?.ivEvent?.visibility = View.GONE
        imageTarget?.let { Glide.with(context).clear(it) }
        imageTarget = null
        // Show the first event that has an image; the view becomes visible once it loads
        setImage(list.firstOrNull { it.imageUrl != Uri.EMPTY }?.imageUrl ?: return)
    }

    private fun setImage(imageUrl: Uri) {
        if (mBinding?.ivEvent == null) return
        // The load times out after 60000 ms. The image is center-cropped first and then given
        // 4.toDp rounded corners.
        imageTarget = Glide.with(context)
            .asDrawable()
            .timeout(60000)
            .transform(CenterCrop(), RoundedCorners(4.toDp))
            .load(imageUrl)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // The image becomes visible only once the drawable has arrived.
                    mBinding?.ivEvent?.run {
                        visibility = VISIBLE
                    }
                    mBinding?.ivEvent?.setImageDrawable(resource)
                }

                // When the request is cleared, the view keeps whatever drawable it last received.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // If the load fails, the image stays hidden.
                    mBinding?.ivEvent?.run {
                        visibility = GONE
                    }
                }
            })
    }

    fun localizeViews(jalreriaViewModel: JalreriaViewModel) {
        mBinding?.run {
            jalreriaViewModel.localiseViews(
                tvName,
                tvEvents,
                tvMotivation,
                btnEvent
            )
        }
        // The adapter also receives the localised word for today.
        eventAdapter?.todayString = jalreriaViewModel.localiseString(
            context,
            R.string.localise_date_friendly_today
        )
    }

    /**
     * These are the destinations passed to eventListener: CREATE for the button and the motivation
     * panel, and ALL_EVENT for the underlined link.
     */
    enum class Route {
        CREATE,
        ALL_EVENT,
    }
}
