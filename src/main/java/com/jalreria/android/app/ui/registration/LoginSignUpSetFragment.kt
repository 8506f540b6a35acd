/*
 * Shows the closing screen of the sign-in or sign-up flow: it fills its texts from the view model
 * and sends the user into the app when the button is tapped. Analytics run alongside this. onStart
 * logs a screen view, onResume stores the start of a timed event and its properties in the view
 * model, and onPause ends that event with those same properties. The shared
 * MixpanelConstants.MP_PREVIOUS_SCREEN is set to this screen's name on the button tap and on each
 * pause that finds properties.
 */
package com.jalreria.android.app.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentLoginSetBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class LoginSignUpSetFragment : BaseRegistrationFragment() {

    /**
     * Set in onCreateView, and every use goes through safe calls, so a missing view skips the step
     * instead of throwing.
     */
    private var mBinding: FragmentLoginSetBinding? = null

    /**
     * The factory comes from getGraph() and is only asked for the first time viewModel is read.
     */
    private val viewModel: LoginSignUpSetViewModel by viewModels {
        getGraph().loginSignUpSetViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLoginSetBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnim()
        mBinding?.btnPositive?.setOnClickListener {

            viewModel.trackMixPanel(
                "button_clicked", mapOf(
                    Pair("screen_name", "It's Time"),
                    Pair("button_text", "Let's go!"),
                    Pair(
                        "context",
                        "SignUp_Login"
                    ),
                )
            )
            MixpanelConstants.MP_PREVIOUS_SCREEN = "It's Time"
            LoginSignUpActivity.routeToAppFromFragment(this)
        }

        // Only a LoginSignUpActivity host can apply system bar margins. In any other host the
        // layout keeps its own margins.
        if (activity is LoginSignUpActivity) {
            mBinding?.clLoginSetup?.run {
                (activity as LoginSignUpActivity).applySystemBarMargins(this@run)
            }
        }
    }
    override fun onStart() {
        super.onStart()

        viewModel.track(
            "screenName", mapOf(
                Pair("screen_name", "Welcome Home Screen"),
                Pair("screen_class", LoginSignUpSetFragment::class.java.simpleName)
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Started on every onResume and ended in onPause, so each visible stretch is timed as its
        // own event.
        startTrackScreenTimeEvent()
    }

    private fun initAnim() {
        mBinding?.run {
            // The flow flag from registrationViewModel picks the login or the registration wording
            // for both texts.
            tvTop.text = viewModel.getTopText(requireContext(), registrationViewModel.isSignInFlow())
            tvBot.text = viewModel.getBottomText(requireContext(), registrationViewModel.isSignInFlow())
            btnPositive.text = viewModel.getActionButtonText(requireContext())
        }
    }

    override fun onPause() {
        super.onPause()

        endTrackScreenTimeEvent()

    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()

        val properties = JSONObject()
        properties.put("screen_name", "It's Time")
        properties.put(
            "previous_screen_name",
            "Guide"
        )
        properties.put(
            "context",
            "SignUp_Login"
        )
        // The pattern ends in Z, which gives a numeric UTC offset such as +0000. Locale.US keeps
        // the digits in ASCII.
        properties.put(
            "view_date",
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
            ).format(Date())
        )

        // Kept in the view model so that endTrackScreenTimeEvent can send the same properties when
        // the screen pauses.
        viewModel.setProperties(properties)

    }

    private fun endTrackScreenTimeEvent() {

        val properties = viewModel.getProperties()
        // When the view model returns no properties, no end event is sent and MP_PREVIOUS_SCREEN
        // keeps its old value.
        if (properties != null) {
            viewModel.endScreenTimeEvent(properties)

            MixpanelConstants.MP_PREVIOUS_SCREEN = "It's Time"
        }
    }
}
