/*
 * Shows notifications in a RecyclerView, with one inflated row per NotificationData. Each holder
 * receives the optional click listener when it is created, and bind then fills in the title, the
 * date and a read-state indicator. Tapping a row passes the row's current adapter position back to
 * the listener, not the item.
 */
package com.jalreria.android.app.ui.adapter

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterNotificationBinding

/**
 * Reassigning notificationList does not refresh the rows; a RecyclerView notify call is still needed.
 */
class NotificationAdapter(
    var notificationList: List<NotificationData>,
    private val notificationListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToParent is false because RecyclerView attaches each row view itself.
        val binding = AdapterNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding, notificationListener)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notificationList[position]
        holder.bind(notification)
    }

    override fun getItemCount(): Int = notificationList.size
    data class NotificationData(
        val id: String,
        val title: Spanned,
        val date: String,
        var isRead: Boolean,
        val viewType: String
    )

    class NotificationViewHolder(
        val binding: AdapterNotificationBinding,
        private val notificationListener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: NotificationData) {
            binding.tvTitle.text = data.title
            binding.tvDate.text = data.date
            // A read notification gets indicator_read, and an unread one gets the plain indicator
            // drawable.
            binding.indicator.setImageResource(if (data.isRead) R.drawable.indicator_read else R.drawable.indicator)

            binding.clContainer.setOnClickListener {
                // The position is read at tap time, so it follows moved rows, but it can be
                // RecyclerView.NO_POSITION while the row is being removed.
                notificationListener?.invoke(absoluteAdapterPosition)
            }
        }
    }
}
