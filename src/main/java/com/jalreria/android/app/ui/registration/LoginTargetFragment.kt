/*
 * Fills a registration screen with the member's last-campaign amount raised, an optional localised
 * legend, and a lifetime total when that total is bigger. Continue and Skip each log a click with
 * its own button text and then go to the same check-your-info step. Back hands over to the
 * activity's back handling. The view binding lives from onCreateView until onDestroyView, and
 * every view access goes through a null-safe call. Screen-time tracking is paired: onResume starts
 * it and stores properties on the view model, and onPause ends it with those same properties.
 */
package com.jalreria.android.app.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentLoginTargetBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class LoginTargetFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment and built by the factory that graph hands back, so it outlives view
     * re-creation within the fragment.
     */
    private val viewModel: LoginTargetViewModel by viewModels { graph.loginTargetViewModel() }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var mBinding: FragmentLoginTargetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentLoginTargetBinding.inflate(inflater, container, false)
        // The not-null assertion cannot fail here because the binding was assigned one line above.
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.apply {
            localiseViews(tvTitle, tvTitleDescription, tvLast, tvTarget, tvSubTitle, tvLegend, btnNext)
            localiseNavigation(tvBack, tvSkip)
        }

        initView()
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    private fun initView() {
        // Registers this fragment as the layout's click handler, so clicks bound in the layout
        // reach onClick, before the amounts are filled in.
        mBinding?.clickHandler = this
        updateResponse()
    }

    override fun onStart() {
        super.onStart()
        viewModel.track("screenName", mapOf(
            "screen_name" to "Set a target Screen",
            "screen_class" to LoginTargetFragment::class.java.simpleName))
    }

    /**
     * Does nothing if the binding is gone. A missing last-campaign amount leaves the label empty
     * rather than hiding it.
     */
    private fun updateResponse() = mBinding?.let { b ->
        b.tvLastMoney.text = viewModel.lastCampaignAmountRaised?.getFormattedInt() ?: ""
        if (!viewModel.legendText.isNullOrBlank()) {
            b.tvLegend.text = viewModel.legendText
            b.tvLegend.visibility = View.VISIBLE
        } else {
            b.tvLegend.visibility = View.GONE
        }
        val lifetime = viewModel.lifetimeAmountRaised
        // A missing last-campaign amount counts as 0.0. For example, a lifetime of 500 with no
        // last campaign is shown, and a lifetime of 200 against a last campaign of 300 is hidden.
        if (lifetime != null && lifetime.amount > (viewModel.lastCampaignAmountRaised?.amount ?: 0.0)) {
            b.tvTargetMoney.text = lifetime.getFormattedInt()
            b.clTarget.visibility = View.VISIBLE
        } else {
            b.clTarget.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A null view or any other id falls through and does nothing.
        when (v?.id) {
            R.id.btn_next -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Continue",
                        "screen_name" to "Set a target Screen"
                    )
                )
                navigateNextScreen()
            }
            R.id.tv_skip -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Skip",
                        "screen_name" to "Set a target Screen"
                    )
                )
                // Skip leads to the same destination as Continue, and only the tracked button text
                // differs.
                navigateNextScreen()
            }
            R.id.tv_back -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Back",
                        "screen_name" to "Set a target Screen"
                    )
                )
                activity?.onBackPressed()
            }
        }
    }

    private fun navigateNextScreen() {
        viewModel.trackMixPanel("button_clicked",
            mapOf(
                "screen_name" to "Welcome Back",
                "button_text" to "Continue",
                "context" to "SignUp_Login"
            )
        )
        findNavController().navigate(LoginTargetFragmentDirections.actionLoginTargetFragmentToCheckYourInfoFragment())
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        val props = JSONObject()
        props.put("screen_name", "Welcome Back")
        props.put("previous_screen_name", "Log In")
        props.put("context", "SignUp_Login")

        // Locale.US keeps the digits and pattern letters stable whatever the device locale is, and
        // Z appends a numeric zone offset.
        props.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))

        viewModel.setProperties(props)
    }

    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, because onResume never ran, no end event is sent.
        viewModel.properties?.also { viewModel.endScreenTimeEvent(it) }
    }

}
