/*
 * Shows LogItem names in a RecyclerView and reports a tap on a row to eventListener with that
 * row's item. updateActions replaces the whole list and redraws every row. Each bind colors the
 * text by the item's isSelected flag and shows vBottom only on the last row.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemLogItemBinding
import com.jalreria.android.app.model.LogItem
import com.jalreria.android.app.utils.getColorFromRes

class LogItemSelectionAdapter(
    val context: Context,
    private val eventListener: ((logItem: LogItem) -> Unit)? = null
) :
    RecyclerView.Adapter<LogItemSelectionAdapter.LogItemSelectionViewHolder>() {

    private var actions: MutableList<LogItem> = mutableListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogItemSelectionViewHolder {
        val binding = ListItemLogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogItemSelectionViewHolder(binding, eventListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateActions(newList: List<LogItem>) {
        // The adapter keeps its own list and copies the elements into it, so later changes to the
        // caller's list do not reach the adapter until updateActions is called again.
        actions.clear()
        actions.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LogItemSelectionViewHolder, position: Int) {
        // With 3 items, only position 2 gets isLast = true.
        holder.bind(actions[position], position == (actions.size - 1), context)
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    class LogItemSelectionViewHolder(
        val binding: ListItemLogItemBinding, val eventListener: ((logItem: LogItem) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LogItem, isLast: Boolean, ctx: Context) {
            binding.mtvItem.text = item.name.trim()
            binding.mtvItem.setTextColor(
                ctx.getColorFromRes(
                    if (item.isSelected) R.color.grey_text else R.color.cancel_blue
                )
            )
            binding.vBottom.isVisible = isLast
            // The listener is set again on every bind because holders are recycled; the lambda
            // captures the item bound now, so a tap always reports the row's current item.
            binding.root.setOnClickListener { eventListener?.invoke(item) }
        }
    }
}
