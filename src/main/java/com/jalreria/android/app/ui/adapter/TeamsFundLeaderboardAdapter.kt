/*
 * Shows a ranked fundraising leaderboard in a RecyclerView, built from the nested DonationData
 * type. updateList merges a page of entries into the held list, sorts it by amountValue with
 * DonationComparator, keeps one entry for each userId and refreshes every row. Each row shows its
 * 1-based rank, name, amountText and round picture, and the row whose userId equals currentUserId
 * gets the highlight color. Taps on a name or picture call the optional eventListener with that
 * entry.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemFundLeaderboardBinding
import com.jalreria.android.app.utils.toDp
import java.util.Comparator
import java.util.Locale

/**
 * Because it is placed on the class, this covers the full refreshes in both updateList and
 * clearList.
 */
@SuppressLint("NotifyDataSetChanged")
class TeamsFundLeaderboardAdapter(
    private val currentUserId: String,
    private val eventListener: ((DonationData) -> Unit)? = null
) : RecyclerView.Adapter<TeamsFundLeaderboardAdapter.MoFundViewHolder>() {

    private var list: MutableList<DonationData> = mutableListOf()

    class MoFundViewHolder(
        val binding: ListItemFundLeaderboardBinding,
        val eventListener: ((DonationData) -> Unit)?,
        private val currentUserId: String
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DonationData) {
            binding.tvName.text = data.name
            binding.tvAmount.text = data.amountText
            binding.tvName.setOnClickListener {
                eventListener?.invoke(data)
            }
            binding.ivProfilePicture.setOnClickListener {
                eventListener?.invoke(data)
            }
            // The rank follows the amount order only because updateList keeps the list sorted and
            // refreshes every row.
            binding.tvRankNumber.text = (absoluteAdapterPosition.plus(1)).toString()

            Glide.with(binding.root)
                .load(data.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivProfilePicture)

            // White is set for other users so that a recycled row does not keep the highlight.
            val bgColor =
                if (currentUserId == data.userId)
                    R.color.leaderboard_highlight
                else
                    R.color.white
            binding.llItemRootLeaderboard.setBackgroundColor(ContextCompat.getColor(binding.root.context, bgColor))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoFundViewHolder {
        val binding = ListItemFundLeaderboardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MoFundViewHolder(binding, eventListener, currentUserId)
    }

    fun updateList(newList: List<DonationData>, isFirstPage: Boolean) {
        if (isFirstPage) {
            list.clear()
        }

        list.addAll(newList)

        // distinctBy keeps the first match for each userId, so sorting first leaves each user's
        // largest amount; one user's amounts of 50.0 and 20.0 leave only 50.0.
        list.sortWith(DonationComparator())

        // Keep only unique profile items (distinct by userId)
        list = list.distinctBy { it.userId }.toMutableList()

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MoFundViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * After this, the next updateList starts from an empty list whatever its isFirstPage flag.
     */
    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * The largest amountValue comes first, and equal amounts fall back to lowercase names under
     * Locale.ROOT, so 100.0 comes before 25.0, and at the same amount "amy" comes before "Ben".
     */
    class DonationComparator : Comparator<DonationData> {
        override fun compare(data1: DonationData, data2: DonationData): Int {
            // Primary sort: descending by value (higher value = lower rank number)
            val valueComparison = data2.amountValue.compareTo(data1.amountValue)

            // If values are equal, apply secondary sort: alphabetical by name
            return if (valueComparison != 0) {
                valueComparison // Return primary comparison result
            } else {
                data1.name.lowercase(Locale.ROOT)
                    .compareTo(data2.name.lowercase(Locale.ROOT)) // Secondary alphabetical order
            }
        }
    }

    /**
     * amountValue sets the order while amountText is what the row shows, so the two are kept
     * apart; imageUrl may be null.
     */
    data class DonationData(
        val userId: String,
        val amountValue: Double,
        val amountText: String,
        val name: String,
        val imageUrl: String?,
    )
}
