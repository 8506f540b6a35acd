/*
 * Shows GroupSelectionData rows in a RecyclerView, each with a title, an optional description and
 * detail, and at most one highlighted row. Callers add rows through updateList and mark a row
 * through updateHighlight, and both rebind every row. The highlighted index is kept in a companion
 * field, so every instance of this adapter shares it, and -1 means no row is highlighted. Row taps
 * go to the optional eventListener with the row's data and adapter position.
 */
package com.jalreria.android.app.ui.registration.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutGroupSelectionItemBinding
import com.jalreria.android.app.ui.registration.GroupSelectionData
import com.jalreria.android.app.utils.isNotNullOrBlank

class GroupSelectionAdapter(
    private val eventListener: ((GroupSelectionData, Int) -> Unit)? = null
) :
    RecyclerView.Adapter<GroupSelectionAdapter.ViewHolderGroupSelection>() {

    private var dataList: MutableList<GroupSelectionData> = mutableListOf()

    companion object {
        // Shared by all adapter instances. bind compares each row's position against it, and -1
        // matches no row.
        var highlightPosition: Int = -1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolderGroupSelection {
        val binding:
                LayoutGroupSelectionItemBinding = LayoutGroupSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolderGroupSelection(binding, eventListener)
    }

    override fun getItemCount(): Int {
        return if (dataList.isEmpty().not()) dataList.size else 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<GroupSelectionData>) {
        resetHighLightedPosition()
        // Appends to the existing rows rather than replacing them. The highlight is cleared first
        // so an old index is not carried over to the changed list.
        this.dataList.addAll(newList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateHighlight(position: Int) {
        highlightPosition = position
        // Rebinding every row lets the previously highlighted row repaint black along with the
        // newly highlighted one.
        notifyDataSetChanged()
    }

    private fun resetHighLightedPosition() {
        highlightPosition = -1
    }


    override fun onBindViewHolder(holder: ViewHolderGroupSelection, position: Int) {
        holder.bind(dataList[position])
    }

    class ViewHolderGroupSelection(
        val binding: LayoutGroupSelectionItemBinding,
        val eventListener: ((GroupSelectionData, Int) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GroupSelectionData) {
            // absoluteAdapterPosition is read when the tap happens, so it reports the row's
            // position at that moment rather than at bind time.
            binding.root.setOnClickListener {
                eventListener?.invoke(
                    data,
                    absoluteAdapterPosition
                )
            }
            binding.txvTitle.text = data.heading
            binding.txvDesc.text = data.description
            binding.txvDetail.text = data.detail

            binding.txvDesc.isVisible = data.description.isNotNullOrBlank()
            binding.txvDetail.isVisible = data.detail.isNotNullOrBlank()

            // Only the row at position 0 shows the top view.
            binding.viewTop.isVisible = absoluteAdapterPosition == 0

            // Both branches set a color because a recycled view keeps the background from its last
            // bind.
            if (highlightPosition != -1 && absoluteAdapterPosition == highlightPosition) {
                val color = ContextCompat.getColor(binding.root.context, R.color.mini_message_color)
                binding.rootLayout.setBackgroundColor(color)
            } else {
                val color = ContextCompat.getColor(binding.root.context, R.color.black)
                binding.rootLayout.setBackgroundColor(color)
            }
        }
    }


}
