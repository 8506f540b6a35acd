/*
 * Shows team members in a RecyclerView with two kinds of row: a member row with a round profile
 * picture, and a count row showing "+N" for an item whose extra is non-zero. getItemViewType
 * returns extra, with null counted as 0. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder repeats the same test to choose which holder to cast to. updateList replaces or
 * appends pages in members and redraws every row, and both holders pass taps on their view to the
 * shared eventListener.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.TeamMembersCountItemBinding
import com.jalreria.android.app.databinding.TeamMembersItemBinding
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.toDp

class TeamMemberListAdapter(
    private val eventListener: ((TeamMemberData) -> Unit)? = null
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * updateList casts this to MutableList, so any list assigned here from outside must be mutable
     * for clearing and appending to succeed.
     */
    var members: List<TeamMemberData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Type 0 gets the member layout. Every other value gets the count layout, for example 3
        // for an item with extra = 3.
        val binding = if (viewType == 0) {
            TeamMembersItemBinding.inflate(inflater, parent, false)
        } else {
            TeamMembersCountItemBinding.inflate(inflater, parent, false)
        }

        return if (viewType == 0) {
            TeamMemberViewHolder(binding as TeamMembersItemBinding, eventListener)
        } else {
            TeamMemberCountViewHolder(binding as TeamMembersCountItemBinding, eventListener)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This test must match getItemViewType. An item with extra = 3 was created with type 3, so
        // it is bound as a count holder, while null or 0 is bound as a member holder.
        if ((members[position].extra ?: 0) == 0) {
            (holder as TeamMemberViewHolder).bind(members[position])
        } else {
            (holder as TeamMemberCountViewHolder).bind(members[position])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<TeamMemberData>, isFirstPage: Boolean) {
        if (isFirstPage) {
            (members as MutableList).clear()
        }
        // Sets isSelected to false on each incoming item before it is added, so new rows start
        // unselected.
        newList.map {
            it.isSelected = false
        }
        (members as MutableList).addAll(newList)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun getItemViewType(position: Int): Int {
        // The extra value itself is the view type, so each distinct non-zero count forms its own
        // type for view recycling.
        return members[position].extra ?: 0
    }

    class TeamMemberViewHolder(
        val binding: TeamMembersItemBinding,
        val eventListener: ((TeamMemberData) -> Unit)?
    ) :
        ViewHolder(binding.root) {

        fun bind(data: TeamMemberData) {
            // Loads the image at 200.toDp with disk caching off, and shows the same placeholder
            // while loading and when the load fails.
            Glide.with(binding.root)
                .load(data.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_member_placeholder)
                .error(R.drawable.ic_member_placeholder)
                .circleCrop()
                .into(binding.ivProfilePicture)

            binding.ivProfilePicture.setOnClickListener {
                this.eventListener?.invoke(data)
            }
        }
    }


    class TeamMemberCountViewHolder(
        val binding: TeamMembersCountItemBinding,
        val eventListener: ((TeamMemberData) -> Unit)?
    ) :
        ViewHolder(binding.root) {

        fun bind(data: TeamMemberData) {

            // With extra = 3 the label reads "+3".
            binding.mtvCount.text = "+" + data.extra

            binding.mtvCount.setOnClickListener {
                this.eventListener?.invoke(data)
            }
        }
    }
}
