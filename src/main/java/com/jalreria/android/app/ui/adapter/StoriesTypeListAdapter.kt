/*
 * Lists story types through a ListAdapter, which diffs each submitted list against the current
 * one. It binds each item into a StoriesTypeListHolder together with the shared click listener and
 * the item's position.
 */
package com.jalreria.android.app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.model.onboard.StoryModel

class StoriesTypeListAdapter(private val clickListener: StoryTypeClickListener) :
    ListAdapter<StoryModel, RecyclerView.ViewHolder>(STORIES_TYPE_COMPARATOR)  {

        companion object {
            /**
             * Rows are matched by storyType and redrawn only when storyType or isSelected differs,
             * so a change to any other StoryModel field on its own does not rebind the row.
             */
            private val STORIES_TYPE_COMPARATOR = object : DiffUtil.ItemCallback<StoryModel>() {
                override fun areItemsTheSame(oldItem: StoryModel, newItem: StoryModel) = oldItem.storyType == newItem.storyType
                override fun areContentsTheSame(oldItem: StoryModel, newItem: StoryModel) = (oldItem.storyType == newItem.storyType && oldItem.isSelected == newItem.isSelected)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return StoriesTypeListHolder.from((parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is StoriesTypeListHolder -> {
                    val item = getItem(position)
                    // The position passed on is the one at bind time, and it is not refreshed if
                    // the item moves without a new bind.
                    holder.bind(item, clickListener, position)
                }
            }
        }
}
