/*
 * Shows one donation item from a stream feed as a card. The card inflates its own layout when it
 * is built. showDonation then fills in the amount, the donor line and the headline from a
 * StreamFeed, using text localised through the JalreriaViewModel. To read the donor and object
 * data as Donor and Actor, it converts them to JSON with Gson and parses them back.
 */
package com.jalreria.android.app.ui.adapter.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutStreamFeedDonationCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import com.jalreria.android.app.ui.newsfeed.data.feed.Donor
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import timber.log.Timber
import java.util.Locale

class FeedDonationCard : ConstraintLayout {

    private var mBinding: LayoutStreamFeedDonationCardBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Inflates with attachToRoot true, so the layout's views become children of this card.
        // Every constructor calls this, so mBinding is set before showDonation can run.
        mBinding = LayoutStreamFeedDonationCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showDonation(viewModel: JalreriaViewModel, streamFeed: StreamFeed) {
        mBinding?.apply {
            // Joins the currency symbol and the amount rounded up to a whole number: symbol "$"
            // and amount 12.3 give "$13". A missing amount leaves only the symbol, and a missing
            // donation leaves the text empty.
            tvDonation.text = streamFeed.data?.donation?.currency?.symbol.orEmpty() + (streamFeed.data?.donation?.amount?.let { Math.ceil(it.toDouble()).toInt() }?.toString() ?: "")
        }
        val gson = Gson()
        val json = gson.toJson(streamFeed.data?.donor)
        val otherData: Donor
        // A donor that serialises to an empty JSON array is not parsed as an object and is
        // replaced by a default Donor.
        if (json == "[]") {
            otherData = Donor()
        } else {
            val type = object : TypeToken<Donor>() {}.type
            otherData = gson.fromJson<Donor>(json, type) ?: Donor()
        }
        val donationFromAnObject = viewModel.localiseString(context, R.string.localise_stream_feed_from_an)
        val donationAnonymous = viewModel.localiseString(context, R.string.localise_donor_anonymous).lowercase(Locale.ROOT)
        val donationPerson = viewModel.localiseString(context, R.string.localise_person).lowercase(Locale.ROOT)
        // Builds the fallback donor line, which starts with a space. The anonymous and person
        // words are lower-cased with Locale.ROOT, so the result does not depend on the device
        // locale.
        val donorName = " " + donationFromAnObject + " " + donationAnonymous + " " + donationPerson

        mBinding?.apply {
            if (otherData.displayName.isNullOrBlank()) {
                tvDonatedBy.text = donorName
            } else {
                tvDonatedBy.text = viewModel.localiseString(context, R.string.localise_stream_feed_donation_from) + " " + otherData.displayName
            }
        }

        try {
            val jsonObject = gson.toJson(streamFeed.objectData)
            val actor: Actor = gson.fromJson(jsonObject, Actor::class.java)
            if (actor.data?.type == "team") {
                mBinding?.tvDonationLabel?.text = viewModel.localiseString(context, R.string.localise_stream_feed_we_got_donation)
            } else {
                mBinding?.tvDonationLabel?.text = viewModel.localiseString(context, R.string.localise_stream_feed_donation_i_just_got_a_donation)
            }
        } catch (e: Exception) {
            Timber.tag("FeedDonationCard-streamFeed.objectData").d(e.toString())
        }

    }
}
