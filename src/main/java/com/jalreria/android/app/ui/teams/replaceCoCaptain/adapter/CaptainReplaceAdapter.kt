/*
 * Lists team members with a radio-style check box per row and tracks which one is chosen. The
 * chosen id lives in the companion's selectedId, which is shared by every adapter instance and
 * view holder. Binding checks the box whose member id matches that value, and checking a box
 * records the id and passes the member to eventListener. updateList replaces or appends a page,
 * clears the selection, then re-sorts the list and redraws all of it.
 */
package com.jalreria.android.app.ui.teams.replaceCoCaptain.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ReplaceListItemCaptainBinding
import com.jalreria.android.app.ui.adapter.TeamMembersListAdapter
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.toDp

class CaptainReplaceAdapter(private val eventListener: ((data: TeamMemberData) -> Unit)? = null) :
  RecyclerView.Adapter<CaptainReplaceAdapter.TeamMemberViewHolder>() {

  var members: MutableList<TeamMemberData> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamMemberViewHolder {
    val binding =
        ReplaceListItemCaptainBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    return TeamMemberViewHolder(binding, eventListener)
  }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<TeamMemberData>, isFirstPage : Boolean) {
        // The first page replaces the contents and later pages are appended. The whole list is
        // then re-sorted together, so new rows can land anywhere.
        if (isFirstPage) members.clear()
        members.addAll(newList)
        // Clearing the shared id leaves every row unchecked after the redraw.
        selectedId = ""
        members.apply { sortWith(TeamMembersListAdapter.TeamMembersComparator()) }
      notifyDataSetChanged()
    }

  override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
    val item = members[position]
    holder.bind(item)
  }

  override fun getItemCount(): Int = members.size

  class TeamMemberViewHolder(
          val binding: ReplaceListItemCaptainBinding,
          val eventListener: ((data: TeamMemberData) -> Unit)?,
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: TeamMemberData) {
        binding.tvName.text = data.memberNameDefault

        // A tap anywhere on the row goes through the check box, so the listener below handles both
        // kinds of tap.
        binding.root.setOnClickListener {
         binding.mrbSelect.performClick()
       }
        // The tag is set before isChecked. A recycled view can still hold the listener from its
        // earlier member, and that listener then sees a different tag and returns instead of
        // selecting that member.
        binding.mrbSelect.tag = data.userId
        binding.mrbSelect.isChecked = data.userId == selectedId

		binding.mrbSelect.setOnCheckedChangeListener { v, isChecked ->
          // Ignore callbacks from a recycled view still tagged with another member
          if (v.tag != data.userId) {
            return@setOnCheckedChangeListener
          }
          // Only checking records a selection; unchecking a box changes nothing here.
          if (isChecked) {
            eventListener?.invoke(data)
			selectedId = data.userId
          }
        }
     // Each bind loads the image without the disk cache; if loading fails, the default profile
     // drawable is shown.
     Glide.with(binding.root)
       .load(data.imageUrl)
       .override(200.toDp)
       .diskCacheStrategy(DiskCacheStrategy.NONE)
       .error(R.drawable.profile_picture_mobro)
       .circleCrop()
       .into(binding.ivProfilePicture)
    }
  }

  companion object {
        var selectedId: String? = ""
  }
}
