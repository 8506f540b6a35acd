/*
 * Shows one donation's details next to a prefilled, editable thank-you message that the user can
 * share through another app. When the user comes back after sharing, the screen shows a success
 * snackbar and pops itself off the back stack. The donation arrives as a parcelable argument read
 * in onCreateView, before onViewCreated calls initView to fill the views, wire the share button
 * and seed the message text. The isShared flag links thankNoteShare to onResume: it is set before
 * the share intent starts, so the next resume closes the screen.
 */
package com.jalreria.android.app.ui.mospace

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentThankDonorBinding
import com.jalreria.android.app.ui.adapter.MoDonationAdapter
import com.jalreria.android.app.utils.createShareMessageIntent

/**
 * Placeholder token in the localised thank-you template, which initView replaces with the donor's
 * name.
 */
private const val ARG_NAME = "{NAME}"

class ThankDonorFragment : BaseMoSpaceFragment() {

    private val viewModel by viewModels<MoSpaceViewModel> { getGraph().moSpaceViewModelFactory() }
    /**
     * Set by thankNoteShare and read in onResume; nothing here resets it, so any resume after
     * sharing pops the screen.
     */
    private var isShared: Boolean = false

    var mBinding: FragmentThankDonorBinding? = null
    private var donationData: MoDonationAdapter.DonationData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentThankDonorBinding.inflate(inflater, container, false)
        // From API 33 the typed getParcelable is used; older versions cast the untyped result. In
        // both cases a missing or wrongly typed "DONATION_DATA" gives null, and the details
        // section is left unfilled.
        donationData = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("DONATION_DATA", MoDonationAdapter.DonationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("DONATION_DATA") as? MoDonationAdapter.DonationData
            }

        }

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Launching the share activity pauses this fragment, so the resume that follows the user's
        // return lands here and leaves the screen.
        if (isShared) {
            val successMessage = getString(R.string.localise_mospace_donor_success)
            showSnackbarSuccess(successMessage)

            findNavController().popBackStack()

        }
    }

    private fun initView() {
        // initView needs the binding made in onCreateView, and the mBinding!! below relies on this
        // check.
        mBinding ?: return
        jalreriaActivity?.addElevation(false)

        donationData?.let {
            initDonationDetailsView(mBinding!!, it)
        }

        mBinding?.nsv?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            jalreriaActivity?.addElevation(scrollY > 0)
        }

        mBinding?.btnNegative?.setOnClickListener {
            thankNoteShare()
        }

        viewModel.localiseViews(
            mBinding?.tvThanksTitle,
            mBinding?.btnNegative
        )

        mBinding?.etThankMessage?.hint = localiseString(R.string.localise_thank_hint_msg)

        mBinding?.etThankMessage?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The watcher detaches itself while it updates the button and counter, then
                    // reattaches at the end of the callback.
                    this@apply.removeTextChangedListener(this)
                    val text = s?.toString() ?: ""

                    mBinding?.btnNegative?.isEnabled = text.isNotEmpty()
                    // Shows the characters left out of 5000: for example, a 120-character message
                    // shows 4880.
                    mBinding?.tvPostLimit?.text = (5000 - text.length).toString()

                    this@apply.addTextChangedListener(this)
                }

            })
        }

        val name = donationData?.name ?: ""
        // Setting the text after the watcher is attached runs the watcher once, so the button
        // state and counter match the prefilled message. With an empty name, {NAME} is simply
        // removed.
        mBinding?.etThankMessage?.setText(
            localiseString(R.string.localise_mospace_thank_message).replace(
                ARG_NAME, name
            )
        )
    }


    private fun initDonationDetailsView(
        binding: FragmentThankDonorBinding,
        donationData: MoDonationAdapter.DonationData
    ) {
        binding.tvSubTitle.text = donationData.date
        binding.tvBusiness.visibility =
            if (donationData.isBusiness) View.VISIBLE else View.GONE
        val title = localiseString(R.string.donation_from)
        if (donationData.name.isNotEmpty()) {
            // The title view keeps its layout text when the name is empty. trim drops the leading
            // space if the localised prefix is empty.
            binding.tvTitle.text = "$title ${donationData.name}".trim()
        }

        binding.tvBusiness.text =
            localiseString(R.string.donation_type_business)
        binding.tvMessage.text = donationData.message
        binding.tvValue.text = donationData.amount

        if (donationData.message.isNullOrEmpty()) {
            binding.tvMessage.visibility = View.GONE
            binding.ivQuote.visibility = View.GONE
            binding.viewMoreLess.visibility = View.GONE
        } else {
            binding.tvMessage.visibility = View.VISIBLE
            binding.ivQuote.visibility = View.VISIBLE
            binding.viewMoreLess.visibility = View.VISIBLE
        }


        binding.tvMessageMore.text = localiseString(R.string.localise_more_menu_title)
        // lineCount is only known after layout, so the check is posted to run after the message is
        // laid out. The quote line appears only when the message wraps past one line.
        binding.tvMessage.post {
            binding.viewQuoteLine.visibility =
                if (binding.tvMessage.lineCount > 1) View.VISIBLE else View.GONE
        }
    }

    private fun thankNoteShare() {
        jalreriaViewModel.track("click_cta", mapOf(
            "button_text" to "Share",
            "screen_name" to "Thank Donor Screen"
        ))
        // This is set before the intent starts so onResume pops the screen on return. It is set
        // even when context is null and no intent is launched.
        isShared = true

        context?.let { context ->
            val message = mBinding?.etThankMessage?.text?.toString() ?: ""
            context.startActivity(
                createShareMessageIntent(null, message)
            )
        }
    }
}
