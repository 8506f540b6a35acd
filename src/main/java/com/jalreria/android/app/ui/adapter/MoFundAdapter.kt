/*
 * Shows donation entries in a RecyclerView, one row per DonationData, and lets each row's trailing
 * icon report taps by adapter position to an optional callback. The two display flags are copied
 * into each holder when it is created, so changing isDonationCard or isEditable later only affects
 * holders created afterwards. Callers build the list with DonationData.fromDonations, which turns
 * API donations into display strings before binding.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterMoFundBinding
import com.jalreria.android.app.model.Donation
import java.time.ZonedDateTime

class MoFundAdapter(
    var list: List<DonationData>,
    var isDonationCard: Boolean = true,
    var isEditable: Boolean = false,
    private val eventListener: ((Int) -> Unit)? = null,
) :
    RecyclerView.Adapter<MoFundAdapter.MoFundViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoFundViewHolder {
        return MoFundViewHolder(
            AdapterMoFundBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            isDonationCard,
            isEditable,
            eventListener
        )
    }

    override fun onBindViewHolder(holder: MoFundViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MoFundViewHolder(
        val binding: AdapterMoFundBinding,
        private val isDonationCard: Boolean,
        val isEditable: Boolean,
        val eventListener: ((Int) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DonationData) {
            // Donation cards clip the message to one line; other cards allow up to four lines.
            binding.tvSubTitle.maxLines = if (isDonationCard) 1 else 4
            binding.tvDate.text = data.date
            binding.tvTitle.text = data.name
            binding.tvSubTitle.text = data.message
            binding.tvValue.text = data.amount
            // The icon shows if either flag is set. It gets the heart image only on donation
            // cards; otherwise no image is set here.
            binding.ivMore.isVisible = isEditable || isDonationCard
            if (isDonationCard) {
                binding.ivMore.setImageResource(R.drawable.ic_heart_icon)
            }
            binding.ivMore.setOnClickListener {
                // The position is read when the icon is tapped, not when the row is bound, so it
                // reflects any moves since binding.
                eventListener?.invoke(absoluteAdapterPosition)
            }
        }
    }

    data class DonationData(
        val amount: String,
        val rawDate: String? = null,
        val date: String,
        val name: String,
        val message: String?,
        val id: String? = "",
    ) {
        companion object {
            /**
             * Maps API donation list into UI [DonationData], formatting [ZonedDateTime] for display.
             */
            fun fromDonations(
                donations: List<Donation>?,
                dateFormatter: (ZonedDateTime?) -> String
            ): List<DonationData> {
                // A null input list yields an empty list. A missing amount or name becomes an
                // empty string, and rawDate and id keep their defaults.
                return donations?.map { donation ->
                    val amountFormatted: String = donation.amountRaised?.getFormatted() ?: ""
                    DonationData(
                        amount = amountFormatted,
                        date = dateFormatter(donation.dateCreated),
                        name = donation.fullName ?: "",
                        message = donation.message
                    )
                } ?: emptyList()
            }
        }
    }

}
