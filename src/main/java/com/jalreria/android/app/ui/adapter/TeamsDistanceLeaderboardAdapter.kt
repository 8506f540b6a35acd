/*
 * Shows a ranked distance leaderboard in a RecyclerView, with the current user's row highlighted.
 * updateList merges each page of entries into the held list, sorts it with DistanceComparator and
 * drops later entries with a userId already seen, then refreshes every row. onBindViewHolder
 * passes the entry at each position to DistanceViewHolder.bind, so a row's rank comes from its
 * place in that sorted list. Taps on a name or picture send that row's entry to the optional
 * eventListener.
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
import com.jalreria.android.app.databinding.ListItemDistanceLeaderboardBinding
import com.jalreria.android.app.utils.toDp
import java.util.Comparator
import java.util.Locale

class TeamsDistanceLeaderboardAdapter(
    private val currentUserId: String,
    private val eventListener: ((DistanceData) -> Unit)? = null
) : RecyclerView.Adapter<TeamsDistanceLeaderboardAdapter.DistanceViewHolder>() {
    /**
     * This is a var because updateList replaces it with a deduplicated copy rather than only
     * changing it in place.
     */
    private var list: MutableList<DistanceData> = mutableListOf()

    class DistanceViewHolder(
        val binding: ListItemDistanceLeaderboardBinding,
        val eventListener: ((DistanceData) -> Unit)?,
        private val currentUserId: String
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DistanceData) {
            binding.tvName.text = data.name
            binding.tvAmount.text = data.distanceText
            binding.tvActivities.text = data.activityTypes
            binding.tvName.setOnClickListener {
                eventListener?.invoke(data)
            }
            binding.ivProfilePicture.setOnClickListener {
                eventListener?.invoke(data)
            }
            // The rank is the position plus one, so it matches the distance order only while the
            // list stays sorted; the first row shows 1.
            binding.tvRankNumber.text = (absoluteAdapterPosition.plus(1)).toString()

            Glide.with(binding.root)
                .load(data.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivProfilePicture)

            // Both branches set a color, so a recycled holder that last showed the current user
            // loses the highlight when it binds another user.
            val bgColor =
                if (currentUserId == data.userId)
                    R.color.leaderboard_highlight
                else
                    R.color.white
            binding.llItemRootLeaderboard.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    bgColor
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistanceViewHolder {
        val binding = ListItemDistanceLeaderboardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DistanceViewHolder(binding, eventListener, currentUserId)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<DistanceData>, isFirstPage: Boolean) {
        // A later page is added to what is already held and the whole list is sorted again, so
        // ranks run across all pages instead of restarting on each page.
        if (isFirstPage) {
            list.clear()
        }

        list.addAll(newList)

        // Sorting must come before distinctBy, which keeps the first entry for each userId; after
        // sorting that is the largest distance, so one user's entries of 10.0 and 4.0 leave only
        // 10.0.
        list.sortWith(DistanceComparator())

        // Keep only unique profile items (distinct by userId)
        list = list.distinctBy { it.userId }.toMutableList()

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DistanceViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Orders entries by distanceValue, largest first, then by names compared in lowercase with
     * Locale.ROOT; for example 12.5 comes before 8.0, and at equal distances "alice" comes before
     * "Bob".
     */
    class DistanceComparator : Comparator<DistanceData> {
        override fun compare(data1: DistanceData, data2: DistanceData): Int {
            // Primary sort: descending by value (higher value = lower rank number)
            val valueComparison = data2.distanceValue.compareTo(data1.distanceValue)

            // If values are equal, apply secondary sort: alphabetical by name
            return if (valueComparison != 0) {
                valueComparison // Return primary comparison result
            } else {
                data1.name.lowercase(Locale.ROOT)
                    .compareTo(data2.name.lowercase(Locale.ROOT)) // Secondary alphabetical order
            }
        }
    }
}
