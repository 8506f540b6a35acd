/*
 * Shows the sign-up consent screen and sends the user on according to their choice. The binding is
 * inflated in onCreateView and cleared in onDestroyView, and mContext is set in onAttach, so
 * clicks can reach GdprChecker. onViewCreated fills the texts through the base class helpers and
 * makes the cookies and privacy policy phrase in the description a link to the privacy policy URL.
 * It then calls handleListener, which wires the back link, system back and both consent buttons to
 * navigation.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentGdprConsentSignupBinding
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.utils.GdprChecker

/**
 * Placeholder in the localised description that is replaced by the link text before the span is
 * placed.
 */
private const val COOKIES_PRIVACY_POLICY = "{COOKIES_PRIVACY_POLICY}"

class GdprConsentSignupFragment : BaseRegistrationFragment() {
    /**
     * Nullable so the view can be released in onDestroyView; every use goes through ?. so a late
     * callback does nothing.
     */
    private var mBinding: FragmentGdprConsentSignupBinding? = null
    private lateinit var mContext: Context
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentGdprConsentSignupBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // run returns Unit when the binding exists, so the trailing ?: return only skips
        // handleListener when there is no binding.
        mBinding?.run {
            // Set text
            localiseViews(
                tvTitle,
                btnChooseToShare,
                btnAllowDataCollection
            )
            localiseNavigation(tvBack)

            val originalTextStr = localiseString(R.string.gdpr_description_signup_consent)
            val cookiesPrivacyPolicyText =
                localiseString(R.string.link_text_cookies_and_privacy_policy).replace(".", "")
            // If the description lacks the placeholder, the text stays unchanged and the phrase
            // may not be found below.
            val updateTextStr = originalTextStr.replace(COOKIES_PRIVACY_POLICY, cookiesPrivacyPolicyText)

            // Make Privacy Policy Clickable
            val spannableString = SpannableStringBuilder(updateTextStr)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is resolved through the localisation helper on each click.
                    openInBrowser(localiseUri(R.string.localise_privacypolicy_url))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }
            // Set the span to make the specific word clickable
            val startIndex = updateTextStr.indexOf(cookiesPrivacyPolicyText)
            // Only the first match is linked; e.g. a 26-character phrase found at index 10 spans
            // 10 to 36, end exclusive.
            val endIndex = startIndex + cookiesPrivacyPolicyText.length
            // When the phrase is missing, the description is shown without any link.
            if (startIndex != -1) {
                spannableString.setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            tvDescription.text = spannableString
            // make the TextView react to touch events.
            this.tvDescription.movementMethod = LinkMovementMethod.getInstance()
            // remove the default highlight effect
            this.tvDescription.highlightColor = Color.TRANSPARENT
        } ?: return

        // Listeners are wired only after the view has been populated.
        handleListener()
    }

    private fun handleListener() {
        mBinding?.tvBack?.setOnClickListener {
            // The flow is reset to NONE before leaving, the same as the system back callback
            // below.
            registrationViewModel.setFlow(RegistrationViewModel.Flow.NONE)
            findNavController().popBackStack()
        }

        mBinding?.btnChooseToShare?.setOnClickListener {
            findNavController().navigate(
                GdprConsentSignupFragmentDirections.actionGdprConsentSignupFragmentToGdprDataOptInFragment()
            )
        }
        mBinding?.btnAllowDataCollection?.setOnClickListener {
            // Both consent categories are marked granted before markConsentSaved records that
            // consent was given.
            GdprChecker.apply {
                markFunctionalConsentSaved(mContext, true)
                markPerformanceConsentSaved(mContext, true)
                markConsentSaved(mContext)
            }

            // In the sign-in flow the user returns to the previous screen; otherwise sign-up
            // continues in the sign navigation graph.
            if (registrationViewModel.isSignInFlow()) {
                findNavController().popBackStack()
            } else {
                findNavController().navigate(GdprConsentSignupFragmentDirections.actionGdprConsentSignupFragmentToSignNavigation())
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            registrationViewModel.setFlow(RegistrationViewModel.Flow.NONE)
            findNavController().popBackStack()
        }
    }
}
