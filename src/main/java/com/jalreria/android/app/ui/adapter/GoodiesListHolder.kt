/*
 * Row holder for goodies cards built on data binding. The from() method inflates goodies_card_item
 * inside the parent without attaching it, and bind() then sets the display text and position as
 * layout variables.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.GoodiesCardItemBinding

class GoodiesListHolder(private val binding: GoodiesCardItemBinding):
RecyclerView.ViewHolder(binding.root) {
    fun bind(displayText: String?, position: Int) {
        binding.displayText = displayText
        // Both values go to the layout's binding variables, so the layout expressions decide how
        // they appear.
        binding.position = position
    }

    companion object {
        fun from(parent: ViewGroup): GoodiesListHolder  {
            val layoutInflater = LayoutInflater.from(parent.context)

            val binding = DataBindingUtil.inflate<GoodiesCardItemBinding>(layoutInflater, R.layout.goodies_card_item, parent, false)

            return GoodiesListHolder(binding)
        }
    }
}
