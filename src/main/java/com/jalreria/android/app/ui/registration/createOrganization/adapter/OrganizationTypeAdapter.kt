/*
 * Lists organization categories in a RecyclerView and highlights the row whose key matches
 * selectedItemKey. updateData replaces the rows and resets that key, while setUserSelectedCategory
 * points it at a chosen category; both then redraw every row. A tap on a row stores its key and
 * hands the category to eventListener. The key sits in the companion object, so it is shared by
 * all instances of this adapter.
 */
package com.jalreria.android.app.ui.registration.createOrganization.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemCategoryBinding
import com.jalreria.android.app.ui.registration.ParticipationViewModel.CategoryViewModel

class OrganizationTypeAdapter(private val eventListener: ((data: CategoryViewModel) -> Unit)? = null) :
    RecyclerView.Adapter<OrganizationTypeAdapter.OrganizationTypeViewHolder>() {
    private var categories = mutableListOf<CategoryViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizationTypeViewHolder {
        val binding: ListItemCategoryBinding = ListItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return OrganizationTypeViewHolder(binding, eventListener)
    }

    /**
     * The adapter keeps its own copy of the elements, so later edits to newList do not reach the
     * rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newList: List<CategoryViewModel>) {
        categories.clear()
        categories.addAll(newList)
        selectedItemKey = ""
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OrganizationTypeViewHolder, position: Int) {
        holder.bind(categories[position], position, itemCount)
    }

    override fun getItemCount() = categories.size

    @SuppressLint("NotifyDataSetChanged")
    fun setUserSelectedCategory(userSelectedCategory: CategoryViewModel?) {
        // Passing null sets the key to null; every row is then rebound against it.
        selectedItemKey = userSelectedCategory?.key
        notifyDataSetChanged()
    }

    class OrganizationTypeViewHolder(
        val binding: ListItemCategoryBinding,
        val eventListener: ((data: CategoryViewModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CategoryViewModel, position: Int, itemCount: Int) {
            binding.apply {
                mtvName.text = data.title

                // Only the last row, at itemCount - 1, shows the bottom divider; for three rows,
                // only position 2 shows it.
                vBottom.visibility = if (position != itemCount - 1) View.GONE else View.VISIBLE

                // Matching rows get the divider colour as their background, and all others get the
                // registration background.
                root.setBackgroundResource(if (data.key == selectedItemKey) R.color.category_divider_color else R.color.mo_registration_background)
                // No notify follows, so the highlight moves only when rows are next bound.
                root.setOnClickListener {
                    selectedItemKey = data.key
                    eventListener?.invoke(data)
                }
            }
        }
    }

    companion object {
        /**
         * One value for all holders and adapter instances, overwritten by updateData,
         * setUserSelectedCategory and taps.
         */
        var selectedItemKey: String? = ""
    }
}
