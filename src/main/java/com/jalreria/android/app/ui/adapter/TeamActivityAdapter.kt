/*
 * Shows a list of title and subtitle pairs, one AdapterTeamActivityBinding row per ActivityData.
 * activityList is a public var, and assigning a new list does not notify the RecyclerView, so the
 * caller has to call a notify method afterwards.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.databinding.AdapterTeamActivityBinding

class TeamActivityAdapter(var activityList: List<ActivityData>) :
    RecyclerView.Adapter<TeamActivityAdapter.TeamViewHolder>() {

    /**
     * Row model. The title fills tvActivity and the subTitle fills tvLast.
     */
    data class ActivityData(
        val title: String,
        val subTitle: String
    )

    class TeamViewHolder(val binding: AdapterTeamActivityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(activity: ActivityData) {
            binding.tvActivity.text = activity.title
            binding.tvLast.text = activity.subTitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterTeamActivityBinding.inflate(inflater, parent, false)
        return TeamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        // The position must be a valid index into activityList. getItemCount reports the same
        // list's size.
        val activity = activityList[position]
        holder.bind(activity)
    }

    override fun getItemCount(): Int {
        return activityList.size
    }
}
