/*
 * Shows a list of strings, each bound with its adapter position through GoodiesListHolder.
 * DiffUtil treats two strings as the same item only when they are equal, so changing a string's
 * text counts as removing one item and inserting another.
 */
package com.jalreria.android.app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The goodies list of the onboarding screen: one card a text, numbered by its position.
 */
class GoodiesListAdapter : ListAdapter<String, GoodiesListHolder>(GOODIES_COMPARATOR) {

    companion object {
        private val GOODIES_COMPARATOR = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodiesListHolder =
        GoodiesListHolder.from(parent)

    override fun onBindViewHolder(holder: GoodiesListHolder, position: Int) {
        holder.bind(getItem(position), position)
    }
}
