/*
 * Lists fund entries in a RecyclerView, with each row showing a name, a like count, the amount
 * text and a round image. Rows appear in the order of the list given, with no sorting,
 * deduplication or highlight, and taps on the title or image send that row's entry to the optional
 * eventListener.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterTeamFundRaiseBinding
import com.jalreria.android.app.utils.toDp

class TeamsFundAdapter(
    var list: List<DonationData>,
    private val eventListener: ((DonationData) -> Unit)? = null
) : RecyclerView.Adapter<TeamsFundAdapter.MoFundViewHolder>() {

    class MoFundViewHolder(
        val binding: AdapterTeamFundRaiseBinding,
        val eventListener: ((DonationData) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DonationData) {
            binding.tvTitle.text = data.name
            binding.tvCount.text = data.likeCount.toString()
            binding.tvValue.text = data.amount
            binding.tvTitle.setOnClickListener {
                eventListener?.invoke(data)
            }
            binding.ivImage.setOnClickListener {
                eventListener?.invoke(data)
            }

            // With disk caching off, Glide fetches each image again once it has left the memory
            // cache; the error drawable replaces the image when a load fails.
            Glide.with(binding.root)
                .load(data.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoFundViewHolder {
        val binding =
            AdapterTeamFundRaiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoFundViewHolder(binding, eventListener)
    }

    override fun onBindViewHolder(holder: MoFundViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size
}
