/*
 * Lists a category's roles in a RecyclerView and highlights the row whose key matches
 * selectedItemKey. updateData replaces the rows and resets the highlight, and setUserSelectedRole
 * moves it to a given role; both redraw every row. Tapping a row records its key and forwards the
 * role to eventListener. selectedItemKey lives in the companion object, so all instances of this
 * adapter share one value.
 */
package com.jalreria.android.app.ui.registration.createOrganization.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemCategoryBinding
import com.jalreria.android.app.ui.registration.ParticipationViewModel.CategoryRoleViewModel

class OrganizationRoleAdapter(private val eventListener: ((data: CategoryRoleViewModel) -> Unit)? = null) :
    RecyclerView.Adapter<OrganizationRoleAdapter.OrganizationTypeViewHolder>() {
    private var roles = mutableListOf<CategoryRoleViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizationTypeViewHolder {
        val binding: ListItemCategoryBinding = ListItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return OrganizationTypeViewHolder(binding, eventListener)
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to newList itself do not
     * alter the rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newList: List<CategoryRoleViewModel>) {
        roles.clear()
        roles.addAll(newList)
        selectedItemKey = ""
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OrganizationTypeViewHolder, position: Int) {
        holder.bind(roles[position], position, itemCount)
    }

    override fun getItemCount() = roles.size

    @SuppressLint("NotifyDataSetChanged")
    fun setUserSelectedRole(userSelectedRole: CategoryRoleViewModel?) {
        // A null role sets the key to null, and the full refresh rebinds every row so the
        // background follows the new key.
        selectedItemKey = userSelectedRole?.key
        notifyDataSetChanged()
    }

    class OrganizationTypeViewHolder(
        val binding: ListItemCategoryBinding,
        val eventListener: ((data: CategoryRoleViewModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CategoryRoleViewModel, position: Int, itemCount: Int) {
            binding.apply {
                mtvName.text = data.title
                vTop.visibility = View.VISIBLE
                // Only the last item shows the bottom divider
                vBottom.visibility = if (position != itemCount - 1) View.GONE else View.VISIBLE

                // A row whose key equals the shared key gets the divider colour as its background;
                // every other row gets the registration background.
                root.setBackgroundResource(if (data.key == selectedItemKey) R.color.category_divider_color else R.color.mo_registration_background)
                // The key changes here without a notify, so the new highlight appears only once
                // rows are rebound, for example through setUserSelectedRole.
                root.setOnClickListener {
                    selectedItemKey = data.key
                    eventListener?.invoke(data)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every holder and every adapter instance of this class; updateData,
         * setUserSelectedRole and row taps all overwrite it.
         */
        var selectedItemKey: String? = ""
    }
}
