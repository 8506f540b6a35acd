/*
 * Lists menu entries as rows with a title, an optional description and an icon chosen by the
 * entry's type. A tap reports only the row's adapter position, so the listener has to look up the
 * entry in list itself. update swaps in a new list, treating null as empty, and redraws every row.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterMenuItemBinding
import com.jalreria.android.app.utils.isNotNullOrBlank

/**
 * list is a public var; assigning it directly, unlike calling update, does not notify the
 * RecyclerView.
 */
class MenuAdapter(var list: List<MenuData>, private val eventListener: ((which: Int) -> Unit)? = null) :
    RecyclerView.Adapter<MenuAdapter.MenuItemViewHolder>() {

    data class MenuData(
        val key: String,
        val name: String,
        val type: String,
        val uri: Uri,
        val description: String? = "",
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val binding = AdapterMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuItemViewHolder(binding, eventListener)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(it: List<MenuData>?) {
        list = it ?: emptyList()
        notifyDataSetChanged()
    }

    class MenuItemViewHolder(
        val binding: AdapterMenuItemBinding,
        val eventListener: ((which: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MenuData) {
            binding.tvTitle.text = data.name
            // The else branch is needed because a recycled row may still show the description of
            // the entry it was bound to before.
            if (data.description.isNotNullOrBlank()) {
                binding.tvDescription.text = data.description
                binding.tvDescription.visibility = View.VISIBLE
            } else {
                binding.tvDescription.visibility = View.GONE
            }
            binding.ivNav.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.ivNav.context,
                    if (data.type == "settings" || data.type == "logout" || data.type == "app-data-permissions") {
                        R.drawable.ic_right_arrow_black
                    } else {
                        R.drawable.ic_nav_open
                    }
                )
            )
            binding.root.setOnClickListener {
                // The position is read when the row is tapped, not when it was bound, so it
                // reflects moves since binding; during removal it can be RecyclerView.NO_POSITION
                // (-1).
                eventListener?.invoke(absoluteAdapterPosition)
            }
        }
    }
}
