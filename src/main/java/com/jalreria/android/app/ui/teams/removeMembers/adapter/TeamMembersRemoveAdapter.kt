/*
 * Shows team members as a checkable list for the remove screen. updateList fills and sorts
 * members, and each view holder binds one member's name, picture and checkbox. Ticking or
 * unticking a box reports ADD or REMOVE through eventListener and stores the choice in that
 * member's isSelected flag.
 */
package com.jalreria.android.app.ui.teams.removeMembers.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.RemoveListItemTeamMembersBinding
import com.jalreria.android.app.ui.adapter.TeamMembersListAdapter
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.toDp

class TeamMembersRemoveAdapter(
    private val eventListener: ((TeamMemberData, Action) -> Unit)? = null
) :
    RecyclerView.Adapter<TeamMembersRemoveAdapter.TeamMemberViewHolder>() {

    /**
     * Kept sorted by TeamMembersComparator after each updateList, and adapter positions index into
     * it directly.
     */
    var members: MutableList<TeamMemberData> = mutableListOf()

    enum class Action {
        ADD, REMOVE
    }

    class TeamMemberViewHolder(
        val binding: RemoveListItemTeamMembersBinding,
        val eventListener: ((TeamMemberData, Action) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TeamMemberData) {
            binding.tvName.text = data.memberNameDefault

            // Tapping anywhere on the row toggles the checkbox, so row taps and box taps reach the
            // same listener.
            binding.root.setOnClickListener { binding.mcbSelect.performClick() }

            // The tag is set before isChecked. On a recycled view, the previous member's listener
            // then fires with the new tag and is ignored by the check below.
            binding.mcbSelect.tag = data.userId
            binding.mcbSelect.isChecked = data.isSelected ?: false
            binding.mcbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                // Ignore callbacks from a recycled view still bound to another member
                if (buttonView.tag == data.userId) {
                    eventListener?.invoke(data, if (isChecked) Action.ADD else Action.REMOVE)
                    data.isSelected = isChecked
                }
            }

            // Loads the picture at 200.toDp without disk caching, falls back to the default
            // profile drawable on error and crops it to a circle.
            Glide.with(binding.root).load(data.imageUrl).override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro).circleCrop()
                .into(binding.ivProfilePicture)

        }
    }

    /**
     * A first page replaces the list, while later pages append to it. The whole list is then
     * re-sorted and fully redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<TeamMemberData>, isFirstPage: Boolean) {
        if (isFirstPage) {
            members.clear()
        }
        // Only incoming members are reset to unselected; members already in the list keep their
        // flags.
        newList.forEach { it.isSelected = false }
        members.addAll(newList)
        members.sortWith(TeamMembersListAdapter.TeamMembersComparator())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder {
        val binding = RemoveListItemTeamMembersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TeamMemberViewHolder(binding, eventListener)
    }

    override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
        holder.bind(members[position])
        holder.binding
    }

    override fun getItemCount() = members.size

}
