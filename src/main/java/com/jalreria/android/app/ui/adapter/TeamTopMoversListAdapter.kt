/*
 * Shows a distance leaderboard of DistanceData rows, paged and bound like the fundraising list,
 * with an extra activity-types line. Each update merges in the new page, orders the whole list
 * with DistanceComparator and then removes repeated userId entries. As a result, the order shown
 * comes from this local sort rather than from the order in which pages arrive. Holders fill in the
 * text, load a round profile image and pass taps on the name or picture to the optional callback.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ListItemDistanceLeaderboardBinding
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.toDp
import java.util.Comparator
import java.util.Locale

class TeamTopMoversListAdapter(
    var currentUserId: String? = null,
    private val eventListener: ((data: DistanceData) -> Unit)? = null,
) :
    RecyclerView.Adapter<TeamTopMoversListAdapter.DistanceViewHolder>() {
    private var list = mutableListOf<DistanceData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistanceViewHolder {
        val binding =
            ListItemDistanceLeaderboardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // A null currentUserId becomes an empty string, and the value stays fixed for each holder
        // once the holder is created.
        return DistanceViewHolder(binding, currentUserId ?: "", eventListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<DistanceData>, isFirstPage: Boolean) {
        if (isFirstPage) {
            list.clear()
        }
        list.addAll(newList)
        // Sorting before distinctBy means the entry kept for a repeated userId is the one sorted
        // first, which is the one with the greatest distanceValue.
        list.sortWith(DistanceComparator())
        list = list.distinctBy { it.userId }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DistanceViewHolder, position: Int) =
        holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    class DistanceViewHolder(
        val binding: ListItemDistanceLeaderboardBinding,
        private val currentUserId: String,
        private val eventListener: ((data: DistanceData) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DistanceData) {
            binding.tvName.text = data.name
            binding.tvAmount.text = data.distanceText
            binding.tvActivities.text = data.activityTypes
            // The activities line is hidden when isNotNullOrBlank is false for activityTypes.
            binding.tvActivities.isVisible = data.activityTypes.isNotNullOrBlank()
            binding.tvRankNumber.text = data.rank ?: "-"

            binding.tvName.setOnClickListener {
                eventListener?.invoke(data)
            }

            binding.ivProfilePicture.setOnClickListener {
                eventListener?.invoke(data)
            }
            Glide.with(binding.root).load(data.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivProfilePicture)

            // Visible only on the current user's row when the rank is above 4, with a null rank
            // read as 0.
            binding.viewDivider.isVisible =
                data.userId == currentUserId && (data.rank
                    ?: "0").toInt() > 4
        }
    }

    /**
     * Orders rows by distanceValue, highest first, and breaks ties by lowercase name in ascending
     * order.
     */
    class DistanceComparator : Comparator<DistanceData> {
        override fun compare(data1: DistanceData, data2: DistanceData): Int {
            // The arguments are swapped to get descending order, so comparing 12.0 with 5.0 puts
            // 12.0 first.
            val distanceComparison = data2.distanceValue.compareTo(data1.distanceValue)
            return if (distanceComparison != 0) {
                distanceComparison
            } else {
                // Lowercasing with Locale.ROOT makes the tie-break ignore case and not depend on
                // the device language, so "alice" sorts before "Bob" at an equal distance.
                data1.name.lowercase(Locale.ROOT)
                    .compareTo(data2.name.lowercase(Locale.ROOT))
            }
        }
    }
}
