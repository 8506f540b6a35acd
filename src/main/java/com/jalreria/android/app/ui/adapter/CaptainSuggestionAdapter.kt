/*
 * Lists team members as captain suggestions, each row showing a name, a circle-cropped photo and a
 * radio button. updateList replaces the rows on a first page, appends them on later pages, and
 * redraws the whole list. A row click stores that row's position in lastCheckedPosition and passes
 * the member to the optional listener with Action.SELECTED. Because lastCheckedPosition lives in
 * the companion object, every adapter instance shares it, and only a first-page update resets it
 * to -1.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutCaptainSuggestionListItemBinding
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.toDp

class CaptainSuggestionAdapter(
    private val eventListener: ((TeamMemberData, CaptainSuggestionAdapter.Action) -> Unit)? = null
) : RecyclerView.Adapter<CaptainSuggestionAdapter.ViewHolderCaptainSuggestion>() {

  companion object {
    /**
     * Holds an adapter position, not a member, so it points at whatever member sits at that index
     * after the list changes.
     */
    var lastCheckedPosition = -1
  }

  enum class Action {
    SELECTED
  }

  private var members: MutableList<TeamMemberData> = mutableListOf()

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): ViewHolderCaptainSuggestion {
    val binding =
        LayoutCaptainSuggestionListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    return ViewHolderCaptainSuggestion(binding, eventListener)
  }

  override fun getItemCount() = if (members.isNotEmpty()) members.size else 0

  override fun onBindViewHolder(holder: ViewHolderCaptainSuggestion, position: Int) {
    if (members.isNotEmpty()) {
      holder.bind(members[position])
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateList(newList: List<TeamMemberData>, isFirstPage: Boolean) {
    if (isFirstPage) {
      // A new first page starts with nothing checked. Later pages keep the old selection, because
      // appended rows leave earlier positions unchanged.
      lastCheckedPosition = -1
      members.clear()
    }
    members.addAll(newList)
    notifyDataSetChanged()
  }

  class ViewHolderCaptainSuggestion(
      val binding: LayoutCaptainSuggestionListItemBinding,
      val eventListener: ((TeamMemberData, Action) -> Unit)?
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(member: TeamMemberData) {

      binding.tvCaptainName.text = member.memberNameValue
      // The image is sized with override(200.toDp), and DiskCacheStrategy.NONE keeps nothing on
      // disk. On a load error the profile placeholder drawable is shown instead.
      Glide.with(binding.root)
          .load(member.imageUrl)
          .override(200.toDp)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .error(R.drawable.profile_picture_mobro)
          .circleCrop()
          .into(binding.ivImage)

      // Only the row at the stored position is checked when rebound; while the selection is -1,
      // every row is unchecked.
      binding.radioButton.isChecked = lastCheckedPosition == absoluteAdapterPosition

      binding.root.setOnClickListener {
        // Only the stored position changes here, so rows already on screen keep their radio state
        // until they are bound again.
        lastCheckedPosition  = absoluteAdapterPosition
        eventListener?.invoke(member, Action.SELECTED)
      }
    }
  }
}
