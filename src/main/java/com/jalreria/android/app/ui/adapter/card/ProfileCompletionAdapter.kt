/*
 * Lists profile-completion steps in a RecyclerView. Each row shows a localised title, an optional
 * description, and a red dot for unfinished steps, and a tap reports the step's ProfileItemType.
 * The adapter hands its localiseString and listener functions to each holder at creation, so bind
 * needs only the item.
 */
package com.jalreria.android.app.ui.adapter.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.databinding.ListItemProfileCompleteBinding
import com.jalreria.android.app.model.ProfileCompletionType
import com.jalreria.android.app.model.ProfileItemType

class ProfileCompletionAdapter(
    private val list: List<ProfileCompletionType>,
    private val localiseString: (resId: Int) -> String?,
    private val listener: (profileItemType: ProfileItemType) -> Unit
) : RecyclerView.Adapter<ProfileCompletionAdapter.ProfileCompleteViewHolder>() {

    class ProfileCompleteViewHolder(
        val binding: ListItemProfileCompleteBinding,
        val localiseString: (resId: Int) -> String?,
        val listener: (type: ProfileItemType) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field and the click listener are set again on each bind, so a recycled row keeps
         * nothing from its earlier item and a tap reports the current item's type.
         */
        fun bind(item: ProfileCompletionType) {
            binding.tvTypeTitle.text = localiseString(item.titleResId)
            // With no description id, the description text is cleared.
            binding.tvTypeDescription.text = item.descriptionResId?.let {
                localiseString(it)
            }
            binding.ivRedDot.visibility = if (item.isCompleted.not()) View.VISIBLE else View.GONE
            binding.rootContainer.setOnClickListener {
                listener.invoke(item.type)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileCompleteViewHolder {
        val binding = ListItemProfileCompleteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProfileCompleteViewHolder(binding, localiseString, listener)
    }

    override fun onBindViewHolder(holder: ProfileCompleteViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
