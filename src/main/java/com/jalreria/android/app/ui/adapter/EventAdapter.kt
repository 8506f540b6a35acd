/*
 * Renders a list of EventData as RecyclerView rows, each showing the event name, a date label and
 * the address. The adapter passes its own formatDate to each holder as a function reference, so
 * holders read the adapter's current todayString whenever they bind. The more icon is shown only
 * when isSeeAll is true. Taps on that icon and on the whole row report the holder's position to
 * the optional callbacks, and a missing callback makes the tap do nothing.
 */
package com.jalreria.android.app.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.databinding.AdapterEventBinding
import java.time.LocalDateTime

class EventAdapter(
    var eventList: List<EventData>,
    var todayString: String? = null,
    private val isSeeAll: Boolean = false,
    private val eventListener: ((Int) -> Unit)? = null,
    private val itemClickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<EventAdapter.EventHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterEventBinding.inflate(inflater, parent, false)
        // The bound reference ::formatDate keeps this adapter instance, so a change to todayString
        // shows up in rows bound after it.
        return EventHolder(binding, eventListener, isSeeAll, ::formatDate, itemClickListener)
    }

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        val item = eventList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = eventList.size

    class EventHolder(
        val binding: AdapterEventBinding,
        private val eventListener: ((Int) -> Unit)?,
        private val isSeeAll: Boolean,
        private val formatDate: (LocalDateTime?, Boolean) -> String,
        private val itemClickListener: ((Int) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root){
        fun bind(event: EventData) {
            binding.apply {
                tvTitle.text = event.name
                tvValue.text = formatDate(event.startDateTime, event.isToday)
                tvSubTitle.text = event.address
                ivMore.visibility = if (isSeeAll) View.VISIBLE else View.GONE
                ivMore.setOnClickListener {
                    // The position is read at tap time, not at bind time, so it follows later
                    // moves; it can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    eventListener?.invoke(absoluteAdapterPosition)
                }
                layoutAdapterEvent.setOnClickListener {
                    itemClickListener?.invoke(absoluteAdapterPosition)
                }
            }
        }
    }

    fun formatDate(startDateTime: LocalDateTime?, isToday: Boolean): String {
        // With isToday true and todayString "Today", the row shows "Today". With isToday true but
        // todayString null, it falls through to the date branch.
        return if (isToday && todayString != null) {
            this.todayString ?: ""
        } else {
            // Only the date part is kept, in ISO yyyy-MM-dd form; a null startDateTime gives an
            // empty label.
            startDateTime?.toLocalDate()?.toString() ?: ""
        }
    }

    /**
     * Row model; of its fields this adapter reads only name, startDateTime, isToday and address.
     */
    data class EventData(
        val id: String?,
        val name: String?,
        val imageUrl: Uri?,
        val startDateTime: LocalDateTime?,
        val isToday: Boolean,
        val address: String?,
        val eventDetailsUrl: String?,
        val eventDescription: String? = null,
        val isPrivate: Int? = 0
    )
}
