/*
 * Shows a list of TeamSettings rows in a RecyclerView and passes taps on enabled rows to an
 * optional callback. updateSettings replaces the held list and redraws every row. onBindViewHolder
 * hands each item, along with the adapter's context, to its holder, which sets the text, icon and
 * title colour from the item's enabled state.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemTeamSettingsBinding
import com.jalreria.android.app.model.TeamSettings
import com.jalreria.android.app.utils.getResColor
import com.jalreria.android.app.utils.isNotNullOrBlank

class TeamSettingsAdapter(
    val context: Context,
    private val eventListener: ((data: TeamSettings) -> Unit)? = null,
) :
    RecyclerView.Adapter<TeamSettingsAdapter.TeamSettingsViewHolder>() {
    /**
     * Owned by the adapter and changed only through updateSettings, so getItemCount and the bound
     * items stay in step.
     */
    private var settings = mutableListOf<TeamSettings>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamSettingsViewHolder {
        val binding =
            ListItemTeamSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamSettingsViewHolder(binding, eventListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSettings(newList: List<TeamSettings>) {
        settings.clear()
        settings.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TeamSettingsViewHolder, position: Int) =
        holder.bind(settings[position], context)

    override fun getItemCount(): Int = settings.size

    class TeamSettingsViewHolder(
        val binding: ListItemTeamSettingsBinding,
        val eventListener: ((data: TeamSettings) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is rewritten on each bind, including the click listener, so a recycled holder
         * never keeps the look or data of its previous item. The description is shown only when
         * isNotNullOrBlank holds for it.
         */
        fun bind(data: TeamSettings, ctx: Context) {
            binding.tvTitle.text = data.title
            binding.tvDescription.text = data.description
            binding.tvDescription.isVisible = data.description.isNotNullOrBlank()
            // Enabled rows get the arrow icon and a dark title, while other rows get the info icon
            // and a grey title.
            if (data.isEnabled) {
                binding.ivIcon.setImageResource(R.drawable.ic_arrow_right_settings)
                binding.tvTitle.setTextColor(ctx.getResColor(R.color.mini_mo_text_black))
            } else {
                binding.ivIcon.setImageResource(R.drawable.ic_settings_info)
                binding.tvTitle.setTextColor(ctx.getResColor(R.color.light_grey_text))
            }
            binding.root.setOnClickListener {
                // Disabled rows still receive the click but do nothing, so the callback only ever
                // sees enabled settings.
                if (data.isEnabled) {
                    eventListener?.invoke(data)
                }
            }
        }
    }
}
