/*
 * Runs the email and password sign-in screen. Each keystroke clears the field's error, restarts a
 * one-second check that later shows validation errors, and recomputes whether Continue is enabled.
 * The entered values are read from registrationViewModel's live data, which the binding receives
 * in onViewCreated. Continue passes them to LoginViewModel.signIn, and loginResultObserver turns
 * the result into one of three outcomes: open JalreriaActivity, move to the reactivation screens,
 * or show a snackbar. A forgot-password dialog, an isPasswordReset mode that changes where Back
 * goes, and analytics events tied to the lifecycle make up the rest.
 */
package com.jalreria.android.app.ui.registration

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentSignInBinding
import com.jalreria.android.app.service.auth.SignInError
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.dialog.ForgotPasswordDialog
import com.jalreria.android.app.utils.AsteriskTransformation
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.viewModel.LoginViewModel
import com.garlerex.sdk.auth.KeychainAssistant
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements View.OnClickListener because initView sets the binding's clickHandler to this
 * fragment, so onClick dispatches the continue, forgot and back taps by view id.
 */
class LoginFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so this instance is shared with the host; the factory comes from the
     * application graph.
     */
    private val jalreriaViewModel: JalreriaViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory()
    }

    private val viewModel: LoginViewModel by viewModels { graph.loginViewModelFactory() }

    private val passwordViewModel: PasswordViewModel by viewModels { graph.passwordViewModelFactory() }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why nearly every use goes
     * through a safe call.
     */
    private var _binding: FragmentSignInBinding? = null
    /**
     * Set only by showPasswordChangeLabel. While true, both the system back press and tv_back
     * restart LoginSignUpActivity at the login options instead of popping the back stack.
     */
    private var isPasswordReset = false

    /**
     * Hides the loader first for every result. It then branches on error and reactivation:
     * reactivation navigates forward inside this activity, plain success leaves for
     * JalreriaActivity, and any error shows a snackbar.
     */
    private val loginResultObserver = Observer<LoginViewModel.SignInResult> { result ->
        showLoader(false)
        if (result.error == null) {
            // Reactivation required
            if (result.reactivation != null) {
                // updateUserStatus gets true here and on error, and false only on a plain
                // successful login.
                registrationViewModel.updateUserStatus(true)
                formCompletedMixpanelEvent()
                registrationViewModel.updateLiveDataWithMember(result.member)
                registrationViewModel.reactivationLiveData.value =
                    result.reactivation
                registrationViewModel.reactivationRequired.value = true

                // This is a plain let, not ?.let, so it runs even when the amount is null. A null
                // amount counts as 0.0: 25.0 goes to loginTargetFragment, while null or 0.0 goes
                // to checkYourInfoFragment.
                result.member?.lastCampaignAmountRaised?.amount.let {
                    navigateNextScreen((it ?: 0.0) > 0.0)
                }
            } // User logged in successfully, go to dashboard
            else {
                registrationViewModel.updateUserStatus(false)

                // Finishing the host activity after starting the main one means Back from the
                // dashboard does not return to this screen.
                startActivity(JalreriaActivity.newIntent(requireActivity()))
                activity?.finish()
            }
        } else {
            registrationViewModel.updateUserStatus(true)
            // Authentication error occurred.
            Timber.e("Login failed: ${result.error}")

            // If the view was destroyed before the result arrived, the binding is null and the
            // error is only logged, with no snackbar.
            _binding?.let {
                // A VPN error shows the alert title and the VPN message together with error
                // styling; every other error shows the generic authentication message.
                if (result.error == SignInError.VPN_CONNECTED) {
                    val vpnError = "${localiseString(R.string.localise_login_generic_alert_title)}" +
                            "\n\n${localiseString(R.string.login_error_auth_vpn_connected)}"
                    it.root.showSnackbar(vpnError, isError = true)
                } else {
                    val errorMessage = localiseString(R.string.localise_login_authentication_error)
                    it.root.showSnackbar(errorMessage)
                }
            }
        }
    }

    /**
     * Called once per view from onViewCreated, after the binding exists.
     */
    private fun initView() {
        _binding?.apply {
            clickHandler = this@LoginFragment

            tilEmail.setEndIconOnClickListener { }
            tieEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Clears any visible error at once, restarts the debounced check, and updates
                // Continue immediately, so the button reacts before the error text does.
                override fun afterTextChanged(text: Editable?) {
                    _binding?.tilEmail?.error = null
                    scheduleFieldCheck()
                    refreshContinueButton()
                }
            })

            // The password starts masked with the custom asterisk transformation.
            tiePass.transformationMethod = AsteriskTransformation()
            // The end icon toggles on whether any transformation is set. A null transformation
            // shows plain text, and anything else is replaced by null, so this toggle and the
            // tvHideShow toggle act on the same property.
            tilPass.setEndIconOnClickListener {
                tiePass.transformationMethod = if (tiePass.transformationMethod != null) {
                    null
                } else {
                    AsteriskTransformation()
                }
            }
            tiePass.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(text: Editable?) {
                    _binding?.tilPass?.error = null
                    scheduleFieldCheck()
                    refreshContinueButton()
                }
            })

            // Underline the forgot password label
            val menuTitle = jalreriaViewModel.localiseString(requireContext(),
                R.string.localise_registration_forgotpassword_button
            )
            val content = SpannableString(menuTitle)
            // The span runs from 0 to the length of a second lookup of the same string key, so the
            // whole label is underlined when both lookups return the same text.
            content.setSpan(UnderlineSpan(), 0,
                jalreriaViewModel.localiseString(requireContext(),
                    R.string.localise_registration_forgotpassword_button
                ).length, 0)
            tvForgot.text = content

            // Display Password
            tvHideShow.setOnClickListener {
                // passwordViewModel.isPasswordHidden is set true when the password is shown
                // unmasked and the label switches to the hide text. Re-masking from here uses
                // PasswordTransformationMethod, not AsteriskTransformation.
                if (!passwordViewModel.isPasswordHidden) {
                    passwordViewModel.isPasswordHidden = true
                    tiePass.transformationMethod = null
                    tvHideShow.text = context?.let {
                        jalreriaViewModel.localiseString(
                            it,
                            R.string.localize_hide_password
                        )
                    }
                } else {
                    passwordViewModel.isPasswordHidden = false
                    tiePass.transformationMethod = PasswordTransformationMethod()
                    tvHideShow.text = context?.let {
                        jalreriaViewModel.localiseString(
                            it,
                            R.string.localize_show_password
                        )
                    }
                }
            }

            // Tied to viewLifecycleOwner, so the callback is removed with the view. Being enabled
            // from the start, it intercepts every back press while the view exists.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isPasswordReset) {
                            navigateToLoginOptions()
                        } else {
                            findNavController().popBackStack()
                        }
                    }

                })
        }
    }

    /**
     * Reads the view model's value rather than the edit text and falls back to an empty string
     * when the value is null.
     */
    private val emailValue: String
        get() = registrationViewModel.emailLiveData.value.orEmpty()

    private val passwordValue: String
        get() = registrationViewModel.passwordLiveData.value.orEmpty()

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        // The !! cannot fail because _binding was assigned on the line above.
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending check so the timer thread does not post delayedFieldCheck after the
        // view is gone. Nulling the binding guards any task that already fired.
        fieldCheckTimer?.cancel()
        fieldCheckTimer = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let {
            // Gives the layout its registrationViewModel before initView attaches the listeners
            // that depend on the bound values.
            it.registrationViewModel = registrationViewModel
            localiseViews(it.tvTitle,
                it.tvForgot,
                it.btnContinue,
                it.tilEmail,
                it.tilPass,
                it.tvHideShow,
                it.tvNewPasswordInfo)
            localiseNavigation(it.tvBack)

            initView()
            // Every time the view is created it clears the stored camera selection and profile
            // photo path and resets KeychainAssistant.
            viewModel.removeCameraSelection()
            registrationViewModel.profilePhotoPath.value = null

            context?.let {
                KeychainAssistant(
                    it
                ).reset()
            }

            // Edge-to-Edge: Apply system bar margins
            if (activity is LoginSignUpActivity) {
                // System bar margins are applied to clSignIn only when the host is
                // LoginSignUpActivity.
                _binding?.clSignIn?.let { root ->
                    (activity as LoginSignUpActivity).applySystemBarMargins(root)
                }
            }
            
            // In the social reactivation flow the screen moves straight on when the view is
            // created, without any sign-in. It uses the same amount rule as the login observer.
            if (registrationViewModel.isSocialReactivationFlow()) {
                registrationViewModel.memberLiveData.value?.lastCampaignAmountRaised?.amount.let {
                    navigateNextScreen((it ?: 0.0) > 0.0)

                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Sends a screen view event on every onStart, including each return from the background.
        viewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Email Login Screen",
                "screen_class" to LoginFragment::class.java.simpleName
            )
        )
    }

    //Mixpanel
    override fun onResume() {
        super.onResume()
        // Starts the screen time event that onPause ends. The forgot-password branch also ends it,
        // and cancelling the dialog starts it again, so starts and ends stay paired.
        viewModel.startScreenTimeEvent()
        Timber.tag("LoginFragmentLifeCycle").d("onResume: ")
    }

    //Mixpanel
    override fun onPause() {
        super.onPause()
        endScreenTimeEvent()
        Timber.tag("LoginFragmentLifeCycle").d("onPause: ")
    }

    // This method ends the screen time event and tracks it with Mixpanel
    private fun endScreenTimeEvent() {
        // Builds the properties sent when the screen time event ends. view_date is the current
        // local time with a numeric zone offset, formatted with Locale.US so the digits do not
        // depend on the device locale.
        val properties = JSONObject().apply {
            put("screen_name", "Login Details")
            put(
                "previous_screen_name",
                "Log In"
            )
            put(
                "context",
                "SignUp_Login"
            )

            put(
                "view_date", SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
                ).format(
                    Date()
                )
            )
        }
        viewModel.endScreenTimeEvent(
            properties
        )
        // Writes the shared mutable MixpanelConstants.MP_PREVIOUS_SCREEN after the event has been
        // sent.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Login Details"
    }

    /**
     * Holds the pending check timer, or null when no check is pending. It is internal rather than
     * private.
     */
    internal var fieldCheckTimer: Timer? = null

    /**
     * Debounces the checks: each call cancels the previous timer, and the new one fires once after
     * 1000 ms on its own thread. For example, keystrokes at 0, 400 and 700 ms give a single check
     * at about 1700 ms.
     */
    private fun scheduleFieldCheck() {
        fieldCheckTimer?.cancel()

        // This local shadows the field, so inside run the bare name refers to this Timer and the
        // field is reached through this@LoginFragment.
        val fieldCheckTimer = Timer()
        fieldCheckTimer.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling its own Timer ends that background thread. The check itself is posted
                // to the UI thread because it touches views.
                fieldCheckTimer.cancel()
                // If the fragment has no activity by then, the check is skipped and the field
                // keeps its old reference.
                activity?.runOnUiThread {
                    delayedFieldCheck()
                    this@LoginFragment.fieldCheckTimer = null
                }
            }
        }, 1000)
        this.fieldCheckTimer = fieldCheckTimer
    }

    /**
     * Only sets errors and never clears them, since afterTextChanged does the clearing. An empty
     * field never gets an error, so a cleared field stays quiet.
     */
    internal fun delayedFieldCheck() {
        _binding?.let {
            if (emailValue.isNotEmpty()) {
                if (!isEmailValid()) {
                    it.tilEmail.error =
                        localiseString(R.string.localise_registration_details_email_error)
                }
            }
            if (passwordValue.isNotEmpty()) {
                if (!isPasswordValid()) {
                    it.tilPass.error =
                        localiseString(R.string.localise_registration_details_password_error)
                }
            }
        }
    }

    private fun isEmailValid(): Boolean {
        // Uses Android's built-in EMAIL_ADDRESS pattern against the whole value, so an empty
        // string fails.
        return Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()
    }

    private fun isPasswordValid(): Boolean {
        // The password needs at least three characters: "ab" fails and "abc" passes.
        return passwordValue.length > 2
    }

    /**
     * Used both to enable Continue and to guard authenticateUser, so a disabled-state bypass still
     * cannot sign in with invalid input.
     */
    private fun canContinue(): Boolean {
        if (!isEmailValid()) return false
        if (!isPasswordValid()) return false
        return true
    }

    private fun refreshContinueButton() {
        _binding?.btnContinue?.isEnabled = canContinue()
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            R.id.btn_continue -> {
                _binding?.let {
                    it.root.hideKeyboard()
                }

                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Continue",
                        "screen_name" to "Email Login Screen"
                    )
                )

                viewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Login Details",
                        "button_text" to "Continue",
                        "context"     to "SignUp_Login"
                    )
                )

                // Clears focus from both fields before authenticateUser runs.
                _binding?.tieEmail?.clearFocus()
                _binding?.tiePass?.clearFocus()

                authenticateUser()
            }

            R.id.tv_forgot -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Forgot your password",
                        "screen_name" to "Email Login Screen"
                    )
                )

                viewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Login Details",
                        "button_text" to "Forgot your password?",
                        "context"     to "SignUp_Login"
                    )
                )

                // Ends the screen time event before the dialog opens. The dialog's cancel path
                // restarts it.
                endScreenTimeEvent()
                showForgotPasswordDialog()
            }

            R.id.tv_back -> {

                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Back",
                        "screen_name" to "Email Login Screen"
                    )
                )

                if (isPasswordReset) {
                    navigateToLoginOptions()
                } else {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun showForgotPasswordDialog() {
        val title = context?.let {
            jalreriaViewModel.localiseString(
                it,
                R.string.localize_forgot_password_title
            )
        }
        val desc = context?.let {
            jalreriaViewModel.localiseString(
                it,
                R.string.localize_forgot_password_desc
            )
        }
        val btnText = context?.let {
            jalreriaViewModel.localiseString(
                it,
                R.string.localize_forgot_password_send_link
            )
        }

        val emailHint = context?.let {
            jalreriaViewModel.localiseString(
                it,
                R.string.localize_forgot_password_hint
            )
        }
        val errorMsg = context?.let {
            jalreriaViewModel.localiseString(
                it,
                R.string.localize_forgot_password_email_error
            )
        }

        // The dialog is pre-filled with the email field's current text, trimmed.
        val forgotPasswordDialog = ForgotPasswordDialog.newInstance(
            title,
            desc,
            btnText,
            emailHint,
            errorMsg,
            _binding?.tieEmail?.text.toString().trim()
        )

        forgotPasswordDialog.show(childFragmentManager, forgotPasswordDialog.javaClass.name)
        // A non-blank email is treated as a send request; a null or blank email is treated as
        // cancelling.
        forgotPasswordDialog.dialogListener = { email ->
            _binding?.tieEmail?.clearFocus()
            _binding?.tilPass?.clearFocus()
            _binding?.tvForgot?.clearFocus()

            // callback for send link
            if (email.isNotNullOrBlank()) {
                showLoader(true)

                // The observer shows the success snackbar for any value emitted, without
                // inspecting it. It is bound to viewLifecycleOwner, so it is dropped with the
                // view.
                val data = passwordViewModel.forgottenPassword(email)
                data.observe(viewLifecycleOwner, {
                    showLoader(false)
                    view?.rootView.showSnackbar(
                        localiseString(R.string.password_reset_link_mail_success),
                        false
                    )
                })
            }
            // callback for cancel reset password flow
            else {
                viewModel.startScreenTimeEvent()
            }
        }
    }

    private fun authenticateUser() {
        // Returns without showing the loader when the input is invalid, so the loader appears only
        // when a request is actually made.
        if (!canContinue()) return
        showLoader(true)
        val username = emailValue
        val password = passwordValue

        // Each call registers loginResultObserver on the LiveData that signIn returns, bound to
        // the view lifecycle.
        viewModel.signIn(username, password, requireActivity())
            .observe(viewLifecycleOwner, loginResultObserver)

    }


    /**
     * Public. It records a form_started event for the Reactivate form when reactivation is
     * required.
     */
    fun formCompletedMixpanelEvent() {
        viewModel.trackMixPanel(
            "form_started",
            mapOf(
                "form_name" to "Reactivate",
                "context" to "Reactivate"
            )
        )
    }

    /**
     * The popUpTo target is not inclusive. In the social reactivation flow everything above
     * landingScreenFragment is popped and it stays; otherwise the stack is trimmed back to
     * loginFragment, which stays.
     */
    private fun navigateNextScreen(showLastCampaign: Boolean) {
        findNavController().navigate(
            if (showLastCampaign) R.id.loginTargetFragment else R.id.checkYourInfoFragment,
            null,
            if (registrationViewModel.isSocialReactivationFlow()) {
                NavOptions.Builder()
                    .setPopUpTo(R.id.landingScreenFragment, false).build()
            } else {
                NavOptions.Builder().setPopUpTo(R.id.loginFragment, false).build()
            })
    }

    /**
     * Shows the new-password info, switches Back into isPasswordReset mode and moves tvBack down
     * 48 dp. It must be called while the view exists, because the non-null layoutParams cast
     * throws if the binding is gone.
     */
    fun showPasswordChangeLabel() {
        // The text is set only when it differs from the resource string.
        if (_binding?.tvNewPasswordInfo?.text.toString() != getString(R.string.login_page_login_with_new_password_info)) {
            _binding?.tvNewPasswordInfo?.text =
                getString(R.string.login_page_login_with_new_password_info)
        }
        _binding?.tvNewPasswordInfo?.visibility = View.VISIBLE
        isPasswordReset = true

        val params = _binding?.tvBack?.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 48.toDp
        _binding?.tvBack?.layoutParams = params
    }

    /**
     * Restarts LoginSignUpActivity with NAVIGATION set to LOGIN_OPTION and finishes the current
     * activity, so Back does not return here.
     */
    fun navigateToLoginOptions() {
        val intent = LoginSignUpActivity.newIntent(requireContext())
            .putExtra("NAVIGATION", "LOGIN_OPTION")
        startActivity(intent)
        activity?.finish()
    }
}
