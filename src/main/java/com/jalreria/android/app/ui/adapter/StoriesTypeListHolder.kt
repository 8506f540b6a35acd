/*
 * Holds one data-bound story type card and fills its layout variables with the model, the position
 * and the click listener.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.StoriesTypeCardItemBinding
import com.jalreria.android.app.model.onboard.StoryModel

class StoriesTypeListHolder(private val binding: StoriesTypeCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(storyModel: StoryModel?, clickListener: StoryTypeClickListener, position: Int) {

        // storyModel may be null; the layout applies these variables at its next binding pass,
        // since executePendingBindings is not called here.
        binding.storyModel = storyModel
        binding.position = position
        binding.clickListener = clickListener
    }

    companion object {
        fun from(parent: ViewGroup) : StoriesTypeListHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflates without attaching to parent, because RecyclerView adds the row view itself.
            val binding: StoriesTypeCardItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.stories_type_card_item, parent, false)
            return StoriesTypeListHolder(binding)
        }
    }
}
