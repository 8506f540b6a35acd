/*
 * Shows a read-only list of activity types, each row pairing activityName with its value text,
 * both read from list on every bind and count.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.databinding.ListItemActivityWithValueBinding

/**
 * Nothing here notifies the adapter when list is reassigned, so callers must do that themselves.
 */
class TeamMoveActivityTypesAdapter(
    var list: List<ActivityTypeData>
) : RecyclerView.Adapter<TeamMoveActivityTypesAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: ListItemActivityWithValueBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ActivityTypeData) {
            binding.tvActivityType.text = data.activityName
            // tvCuurentValue gets value exactly as given, with no formatting.
            binding.tvCuurentValue.text = data.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemActivityWithValueBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
