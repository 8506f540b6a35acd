/*
 * Shows a fundraising leaderboard of DonationData rows that can grow page by page. updateList
 * clears the list on the first page, appends later pages and drops repeated userId entries before
 * redrawing. Each holder fills in the name, amount and rank, loads a round profile image and
 * passes taps on the name or picture to the optional callback. The current user id is given to
 * each holder when it is created, and it decides whether that user's row shows a divider.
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
import com.jalreria.android.app.databinding.ListItemFundLeaderboardBinding
import com.jalreria.android.app.utils.toDp

class TeamTopFundraisersListAdapter(
    var currentUserId: String? = null,
    private val eventListener: ((data: DonationData) -> Unit)? = null,
) :
    RecyclerView.Adapter<TeamTopFundraisersListAdapter.TopFundViewHolder>() {
    private var list = mutableListOf<DonationData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopFundViewHolder {
        val binding =
            ListItemFundLeaderboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The id is read when the holder is created, so holders made before currentUserId changes
        // keep the old value. A null id becomes an empty string.
        return TopFundViewHolder(binding, currentUserId ?: "", eventListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<DonationData>, isFirstPage: Boolean) {
        if (isFirstPage) {
            list.clear()
        }
        list.addAll(newList)
        // distinctBy keeps the first entry for each userId, so a user already listed from an
        // earlier page keeps that row and any later repeat is dropped.
        list = list.distinctBy { it.userId }.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TopFundViewHolder, position: Int) =
        holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    class TopFundViewHolder(
        val binding: ListItemFundLeaderboardBinding,
        private val currentUserId: String,
        private val eventListener: ((data: DonationData) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DonationData) {
            binding.tvName.text = data.name
            binding.tvAmount.text = data.amount
            // A missing rank is shown as a dash.
            binding.tvRankNumber.text = data.rank ?: "-"

            binding.tvName.setOnClickListener {
                eventListener?.invoke(data)
            }

            binding.ivProfilePicture.setOnClickListener {
                eventListener?.invoke(data)
            }
            // Images skip the disk cache and are resized to 200.toDp before being cropped to a
            // circle. If loading fails, the default profile drawable is shown.
            Glide.with(binding.root).load(data.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivProfilePicture)

            // Shown only on the current user's row when that user is ranked outside the top four.
            // For example, rank "7" shows it and "3" hides it, while a null rank is read as 0 and
            // hides it.
            binding.viewDivider.isVisible =
                data.userId == currentUserId && (data.rank
                    ?: "0").toInt() > 4
        }
    }
}
