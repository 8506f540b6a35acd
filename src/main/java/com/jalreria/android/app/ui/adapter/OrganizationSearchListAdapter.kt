/*
 * Shows organizations by title and member count and passes the tapped item to the optional
 * listener. The adapter keeps its own list: updateList replaces its contents and clearList empties
 * it, and both redraw every row. A theme flag set by updateTheme chooses which pair of dividers
 * each row toggles and whether rows get a white background with black text. updateTheme does not
 * notify, so a new theme reaches only rows bound after the change.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemWorkplaceSearchBinding
import com.jalreria.android.app.model.OrganizationData

class OrganizationSearchListAdapter(private val eventListener: ((OrganizationData) -> Unit)? = null) :
    RecyclerView.Adapter<OrganizationSearchListAdapter.OrganizationViewHolder>() {

    /**
     * updateList copies the given elements into this list, so the caller's list object is never
     * kept.
     */
    private var organizationList: MutableList<OrganizationData> = mutableListOf()
    /**
     * Starts true, so rows use the night dividers and keep their layout colors until
     * updateTheme(false) is called.
     */
    private var isNightColor: Boolean = true

    class OrganizationViewHolder(
        val binding: ListItemWorkplaceSearchBinding,
        val eventListener: ((OrganizationData) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OrganizationData) {
            binding.tvOrgName.text = data.title
            binding.tvMemberCount.text = data.memberCountText

            itemView.setOnClickListener {
                eventListener?.invoke(data)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizationViewHolder {
        return OrganizationViewHolder(
            ListItemWorkplaceSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), eventListener
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<OrganizationData>) {
        organizationList.clear()
        organizationList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OrganizationViewHolder, position: Int) {
        holder.bind(organizationList[position])


        // Update divider visibility based on item position.

        if(isNightColor){
            // Example: with three items, only row 2 shows the bottom divider, and rows 1 and 2
            // show the top one; a single row shows only the bottom divider.
            holder.binding.dividerOrgItemBottom.isVisible = position == itemCount - 1

            holder.binding.dividerOrgItemTop.isVisible = position != 0
        }else{
            holder.binding.dividerTeamItemBottom.isVisible = position == itemCount - 1

            holder.binding.dividerTeamItemTop.isVisible = position != 0
        }

        // Light mode settings
        if (!isNightColor){
            val curBind = holder.binding

            val backgroundWhite = ContextCompat.getColor(holder.binding.root.context, R.color.white)
            val textColor = ContextCompat.getColor(holder.binding.root.context, R.color.black)

            curBind.clParentCompanyItem.setBackgroundColor(backgroundWhite)
            curBind.tvOrgName.setTextColor(textColor)

        }
    }

    override fun getItemCount(): Int {
        return organizationList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearList(){
        organizationList.clear()
        notifyDataSetChanged()
    }

    fun updateTheme(nightColor: Boolean){
        isNightColor = nightColor
    }
}
