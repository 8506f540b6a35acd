/*
 * Shows donations in a RecyclerView as one flat list, with year header rows placed between the
 * donation rows. DonationData.fromDonations groups Donation models by the year they were created
 * and flattens the groups into that list. getItemViewType returns 101 for header entries and 201
 * for donations, onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches
 * on the holder's class. The donation holder fills its labels through the supplied localise
 * function, lets a long message expand and collapse, and passes the row's adapter position to
 * eventListener when the thanks button is tapped.
 */
package com.jalreria.android.app.ui.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterMoDonationsBinding
import com.jalreria.android.app.databinding.AdapterMoDonationsYearTitleBinding
import com.jalreria.android.app.model.Donation
import com.jalreria.android.app.utils.isEllipsized
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * list is a plain var, so assigning a new list does not notify the RecyclerView by itself, and the
 * caller has to trigger the notify.
 */
class MoDonationAdapter(
    var list: List<DonationData>,
    private val localise: (Context, Int) -> String,
    private val eventListener: ((Int) -> Unit)? = null

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 101 is the header code from getItemViewType, and every other value, including 201,
            // gets the donation layout.
            101 -> {
                val binding = AdapterMoDonationsYearTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MoDonationYearViewHolder(binding)
            }
            else -> {
                val binding = AdapterMoDonationsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MoDonationViewHolder(binding, localise, eventListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MoDonationYearViewHolder -> {
                holder.bind(list[position])
            }
            is MoDonationViewHolder -> {
                holder.bind(list[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the header entries built in groupDataByYear set isDateEntry, so every donation
        // entry maps to 201.
        return if (list[position].isDateEntry) {
            101
        } else {
            201
        }
    }

    /**
     * Header rows reuse this class, with date holding the year text and amount and name left
     * blank. fromDonations never sets rawDate or id, so they keep their defaults of null and "".
     */
    @Parcelize
    data class DonationData(
        val amount: String,
        val rawDate: String? = null,
        val date: String,
        val name: String,
        val message: String?,
        val id: String? = "",
        val isAnonymous: Boolean = false,
        val isDateEntry: Boolean = false,
        val isBusiness: Boolean = false,
        val isDollarMatcher: Boolean = false
    ) : Parcelable {
        companion object {
            fun fromDonations(
                donations: List<Donation>?,
                dateFormatter: (date: ZonedDateTime?) -> String
            ): List<DonationData> {
                // A null donation list gives an empty list instead of null.
                return donations?.let {
                    groupDataByYear(it, dateFormatter).toList()
                } ?: listOf()
            }

            private fun groupDataByYear(
                donations: List<Donation>?,
                dateFormatter: (date: ZonedDateTime?) -> String
            ): ArrayList<DonationData> {
                val newDonations = arrayListOf<DonationData>()
                // groupBy keeps years in the order they first appear in the input and does not
                // sort them, so headers follow that order. Donations with no dateCreated fall
                // under the null key.
                val hashMap = donations?.groupBy { donation ->
                    donation.dateCreated?.toLocalDate()?.year
                }
                hashMap?.let {
                    it.forEach { (year, donations) ->
                        // Past years get a year header entry before their donations
                        if (year != null && year != LocalDateTime.now().year) {
                            newDonations.add(
                                DonationData(
                                    amount = "",
                                    date = year.toString(),
                                    name = "",
                                    message = null,
                                    isDateEntry = true
                                )
                            )
                        }

                        val yearData = donations.map {
                            DonationData(
                                amount = it.amountRaised?.getFormatted() ?: "",
                                date = dateFormatter(it.dateCreated),
                                name = (it.fullName ?: "").trim(),
                                message = it.message,
                                isAnonymous = it.anonymousDonation,
                                isBusiness = it.isBusiness,
                                isDollarMatcher = it.isDollarMatcher
                            )
                        }
                        newDonations.addAll(yearData)
                    }
                }
                return newDonations
            }
        }
    }

    class MoDonationViewHolder(
        val binding: AdapterMoDonationsBinding,
        private val localise: (Context, Int) -> String,
        val eventListener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DonationData) {
            binding.tvSubTitle.text = data.date
            binding.tvBusiness.isVisible = data.isBusiness
            var navn = ""
            localise(binding.root.context, R.string.donation_from)
                .let { navn = it }

            // With a label of "From" and a name of "Ann", the title reads "From Ann". An empty
            // name clears the title instead of showing the label alone.
            if (data.name.isNotEmpty()) {
                navn = "$navn ${data.name}"
                binding.tvTitle.text = navn.trim()
            } else {
                binding.tvTitle.text = ""
            }

            binding.tvBusiness.text =
                localise(binding.root.context, R.string.donation_type_business)
            binding.tvMessage.text = data.message
            // The ellipsis check posted here runs after the layout pass, so it already sees the
            // four-line limit that handleClicks sets later in this same bind call.
            showMoreLessButton(data)
            binding.tvValue.text = data.amount
            binding.btnThanks.text =
                localise(binding.root.context, R.string.localise_mospace_donations_say_thanks_button)
            binding.tvMessageMore.text =
                localise(binding.root.context, R.string.localise_more_menu_title)

            showThanksButton(data)
            handleClicks()

            // Posting delays the read until the text has wrapped, so lineCount is accurate. The
            // quote line shows only when the message takes more than one line.
            binding.tvMessage.post {
                val hasTooManyLines = binding.tvMessage.lineCount > 1
                binding.viewQuoteLine.isVisible = hasTooManyLines
            }
        }

        private fun showThanksButton(data: DonationData) {
            val shouldHide = data.isAnonymous || data.isDollarMatcher
            // isInvisible keeps the button's space in the layout, so rows line up whether or not
            // the button shows.
            binding.btnThanks.isInvisible = shouldHide
        }

        private fun handleClicks() {
            binding.btnThanks.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // matches the row's current place in the adapter.
                eventListener?.invoke(absoluteAdapterPosition)
            }

            // expanded is a local captured by the click listener, so every bind starts the row
            // collapsed at four lines. The expanded state is not carried over when the holder is
            // recycled.
            var expanded = false
            binding.tvMessage.maxLines = 4
            binding.viewMoreLess.setOnClickListener {
                if (expanded) {
                    binding.tvMessage.maxLines = 4
                    binding.tvMessageMore.text =
                        localise(binding.root.context, R.string.localise_more_menu_title)
                } else {
                    binding.tvMessage.maxLines = Int.MAX_VALUE
                    binding.tvMessageMore.text = localise(binding.root.context, R.string.less)
                }
                expanded = !expanded
            }
        }

        private fun showMoreLessButton(data: DonationData) {
            if (data.message.isNullOrEmpty()) {
                binding.tvMessage.isVisible = false
                binding.tvMessageMore.isVisible = false
                binding.ivQuote.isVisible = false
            } else {
                binding.tvMessage.isVisible = true
                binding.ivQuote.isVisible = true
                // The more/less label shows only when the isEllipsized check on the laid-out
                // message passes. An empty or null message hides the text, the label and the quote
                // icon.
                binding.tvMessage.post {
                    if (binding.tvMessage.isEllipsized()) {
                        binding.tvMessageMore.isVisible = true
                    } else {
                        binding.tvMessageMore.isVisible = false
                    }
                }
            }
        }
    }

    class MoDonationYearViewHolder(
        val binding: AdapterMoDonationsYearTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * For header entries, date holds the year text.
         */
        fun bind(data: DonationData) {
            binding.tvYearTitle.text = data.date
        }
    }

}
