/*
 * Shows fundraising categories in a RecyclerView list, reports row taps to an optional listener
 * with the row's data and position, and paints one chosen row in the highlight color. The
 * highlighted index lives in the companion, so every adapter instance shares it and the view
 * holders read it directly.
 */
package com.jalreria.android.app.ui.teams.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemTeamCategoryBinding
import com.jalreria.android.app.ui.registration.FundraisingCategoryData

class CategorySelectionAdapter(
  private val eventListener: ((FundraisingCategoryData, Int) -> Unit)? = null
): RecyclerView.Adapter<CategorySelectionAdapter.ViewHolderGroupSelection>() {
  private val dataList = mutableListOf<FundraisingCategoryData>()

  @SuppressLint("NotifyDataSetChanged")
  fun updateList(newList: List<FundraisingCategoryData>) {
    // The highlight is cleared, then the new items are added after any items already held, without
    // replacing them; notifyDataSetChanged then rebinds every row.
    resetHighLightedPosition()
    dataList.addAll(newList)
    notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateHighlight(position: Int) {
    highlightPosition = position
    notifyDataSetChanged()
  }

  private fun resetHighLightedPosition() {
    highlightPosition = -1
  }

  override fun getItemCount(): Int {
    return if (dataList.isNotEmpty()) {
      dataList.size
    } else {
      0
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int,): ViewHolderGroupSelection {
    return ViewHolderGroupSelection(
      ListItemTeamCategoryBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ), this.eventListener
    )
  }

  override fun onBindViewHolder(holder: ViewHolderGroupSelection, position: Int) {
    holder.bind(dataList[position])
  }

  class ViewHolderGroupSelection(
      val binding: ListItemTeamCategoryBinding,
      val eventListener: ((FundraisingCategoryData, Int) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root) {
      fun bind(data: FundraisingCategoryData) {
        binding.root.setOnClickListener {
          // The position is read when the tap happens, not at bind time; with no listener the tap
          // does nothing.
          eventListener?.invoke(data, absoluteAdapterPosition)
        }
        binding.tvCategory.text = data.title
        binding.viewTop.visibility = if (absoluteAdapterPosition == 0) View.VISIBLE else View.GONE
        // -1 means no highlight, so no row matches it.
        if(highlightPosition != -1 && absoluteAdapterPosition == highlightPosition) {
          binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.leaderboard_highlight)
          )
        } else {
          binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.white)
          )
        }
      }
    }

  companion object {
    var highlightPosition = -1
  }
}
