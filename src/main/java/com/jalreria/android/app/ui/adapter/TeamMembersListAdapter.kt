/*
 * Lists team members with a name, a captain badge, a round picture and a menu icon, kept sorted by
 * TeamMembersComparator. updateList clears members on a first page, appends the new page, re-sorts
 * the whole list and redraws it. Later pages therefore merge into the existing order rather than
 * sitting after it. Each row passes taps to eventListener together with an Action that says which
 * control was tapped.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemTeamMembersBinding
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.toDp
import java.util.Comparator
import java.util.Locale

class TeamMembersListAdapter(
    private val eventListener: ((TeamMemberData, Action) -> Unit)? = null
) : RecyclerView.Adapter<TeamMembersListAdapter.TeamMemberViewHolder>() {

    private var members: MutableList<TeamMemberData> = mutableListOf()

    /**
     * MENU comes from the menu icon, and MINIMOSPACE comes from either the name or the profile
     * picture.
     */
    enum class Action {
        MENU, MINIMOSPACE
    }

    class TeamMemberViewHolder(
        val binding: ListItemTeamMembersBinding,
        val eventListener: ((TeamMemberData, Action) -> Unit)?
    ) :
        ViewHolder(binding.root) {

        fun bind(data: TeamMemberData) {
            binding.tvName.text = data.memberNameDefault

            // Rows for non-captains hide the badge with GONE, so it takes no space.
            binding.tvCaptain.visibility = if (data.isCaptain) View.VISIBLE else View.GONE
            binding.tvCaptain.text = data.captainText

            binding.tvName.setOnClickListener {
                this.eventListener?.invoke(data, Action.MINIMOSPACE)
            }
            binding.ivProfilePicture.setOnClickListener {
                this.eventListener?.invoke(data, Action.MINIMOSPACE)
            }
            binding.ivMenu.setOnClickListener {
                this.eventListener?.invoke(data, Action.MENU)
            }
            // No placeholder is set, so profile_picture_mobro appears only if the load fails, and
            // disk caching is off.
            Glide.with(binding.root)
                .load(data.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivProfilePicture)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemTeamMembersBinding.inflate(inflater, parent, false)
        return TeamMemberViewHolder(binding, eventListener)
    }

    override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
        holder.bind(members[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<TeamMemberData>, isFirstPage: Boolean) {
        if (isFirstPage) {
            members.clear()
        }
        members.addAll(newList)
        // Sorting runs over all rows, not just the new page. Rows that compare equal keep their
        // insertion order because sortWith is stable.
        members.sortWith(TeamMembersComparator())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = members.size

    /** Captains first, then by lower-cased member name. */
    class TeamMembersComparator : Comparator<TeamMemberData> {
        override fun compare(data1: TeamMemberData, data2: TeamMemberData): Int {
            // The reversed operands put captains first. If data1 is a captain and data2 is not,
            // false.compareTo(true) gives -1, so data1 sorts ahead.
            val compare = data2.isCaptain.compareTo(data1.isCaptain)
            if (compare != 0) {
                return compare
            }
            // The sort key is memberNameValue, while the row shows memberNameDefault. A null name
            // becomes "" and sorts before any named member with the same captain status.
            // Locale.ROOT keeps lowercasing the same on every device locale.
            val name1 = data1.memberNameValue?.lowercase(Locale.ROOT) ?: ""
            val name2 = data2.memberNameValue?.lowercase(Locale.ROOT) ?: ""
            return name1.compareTo(name2)
        }
    }
}
