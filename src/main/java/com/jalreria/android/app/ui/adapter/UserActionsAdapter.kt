/*
 * Lists user menu actions in a RecyclerView and styles each row by whether its action is enabled.
 * Taps are reported only for enabled rows. updateActions replaces the whole list and refreshes it,
 * and onBindViewHolder passes the adapter's constructor Context to bind for color lookups.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemTeamMembersActionsBinding
import com.jalreria.android.app.model.UserMenuAction
import com.jalreria.android.app.utils.getResColor
import com.jalreria.android.app.utils.isNotNullOrBlank

class UserActionsAdapter(
    val context: Context,
    private val eventListener: ((model: UserMenuAction) -> Unit)? = null
) :
    RecyclerView.Adapter<UserActionsAdapter.UserMenuActionViewHolder>() {
    /**
     * Cleared and refilled by updateActions; nothing appends to it.
     */
    private var actions: MutableList<UserMenuAction> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserMenuActionViewHolder {
        val binding = ListItemTeamMembersActionsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserMenuActionViewHolder(binding, eventListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateActions(newList: List<UserMenuAction>) {
        this.actions.clear()
        this.actions.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserMenuActionViewHolder, position: Int) {
        val model = actions[position]
        // Colors are resolved through the Context given to the adapter, not through the parent
        // view's context.
        holder.bind(model, context)
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    class UserMenuActionViewHolder(
        val binding: ListItemTeamMembersActionsBinding,
        val eventListener: ((UserMenuAction) -> Unit)?,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(action: UserMenuAction, ctx: Context) {
            binding.tvTitle.text = action.title
            binding.tvDescription.text = action.description

            // The description line is hidden when it is null or blank.
            binding.tvDescription.isVisible = action.description.isNotNullOrBlank()
            // Enabled rows get an arrow icon and a dark title, while disabled rows get an info
            // icon and a grey title.
            if (action.isEnabled) {
                binding.ivIcon.setImageResource(R.drawable.ic_arrow_right_settings)
                binding.tvTitle.setTextColor(ctx.getResColor(R.color.mini_mo_text_black))
            } else {
                binding.ivIcon.setImageResource(R.drawable.ic_settings_info)
                binding.tvTitle.setTextColor(ctx.getResColor(R.color.light_grey_text))
            }
            // A non-null iconResId replaces the icon chosen above, whatever the enabled state.
            action.iconResId?.let {
                binding.ivIcon.setImageResource(it)
            }
            // Disabled rows still take the click, but it is dropped without calling eventListener.
            binding.root.setOnClickListener {
                if (action.isEnabled)
                    eventListener?.invoke(action)
            }
        }
    }
}
