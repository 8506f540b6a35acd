/*
 * Lets the user set a new password during a reset, checks it after a short typing pause, then
 * submits it and moves to a success screen. Each edit goes from the TextWatcher into
 * passwordViewModel's LiveData and restarts a one-second Timer, whose task runs delayedFieldCheck
 * on the UI thread to show or hide the error and recolour the underline. Tapping continue sends
 * RESET_ID, RESET_TOKEN and the stored password, so both companion fields must be assigned before
 * that tap. Screen-time tracking starts in onResume and ends in onPause through the
 * activity-scoped jalreriaViewModel.
 */
package com.jalreria.android.app.ui.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentForgotPasswordBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.activity.PasswordSuccessRout
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showKeyboard
import com.jalreria.android.app.utils.showSnackbar
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class ForgotPasswordFragment : BaseRegistrationFragment() {

    /**
     * Scoped to the host activity, so its state and tracking properties are shared with whatever
     * else uses that activity's ViewModelStore.
     */
    private val jalreriaViewModel: JalreriaViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory()
    }
    /**
     * Scoped to this fragment; holds the typed password and the hidden/shown flag, and supplies
     * validation and the reset request.
     */
    private val passwordViewModel: PasswordViewModel by viewModels {
        graph.passwordViewModelFactory()
    }

    private var mBinding: FragmentForgotPasswordBinding? = null
    /**
     * The pending delayed check, if any; it is replaced on every edit and cancelled when the view
     * is destroyed.
     */
    private var fieldCheckTimer: Timer? = null

    companion object {
        /**
         * Static and lateinit: reading either field before it has been assigned throws
         * UninitializedPropertyAccessException, which would happen inside initiateResetPassword.
         */
        lateinit var RESET_ID: String
        lateinit var RESET_TOKEN: String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    private fun handleListener() {
        //Click Listener : Back key
        mBinding?.tvBack?.setOnClickListener {
            requireActivity().finish()
        }
        //Click Listener : Hide Password
        mBinding?.tvHideShow?.setOnClickListener {
            // Each tap flips isPasswordHidden and swaps both the transformation method and the
            // toggle label together, so the flag and the field stay paired.
            if (!passwordViewModel.isPasswordHidden) {
                passwordViewModel.isPasswordHidden = true
                mBinding?.etPassword?.transformationMethod = null
                mBinding?.tvHideShow?.text =
                    context?.let { jalreriaViewModel.localiseString(it, R.string.localize_hide_password) }
            } else {
                passwordViewModel.isPasswordHidden = false
                mBinding?.etPassword?.transformationMethod = PasswordTransformationMethod()
                mBinding?.tvHideShow?.text =
                    context?.let { jalreriaViewModel.localiseString(it, R.string.localize_show_password) }
            }
            // Puts the cursor back at the end of the text after the transformation swap; an empty
            // field gives position 0.
            mBinding?.etPassword?.setSelection(mBinding?.etPassword?.length() ?: 0)
        }

        // Click Listener : Lable Title Password
        mBinding?.labelTitlePassword?.setOnClickListener {
            mBinding?.etPassword?.requestFocus()
            mBinding?.etPassword?.let { etPassword -> etPassword.showKeyboard() }
        }

        // Click Listener : Password Parent Layout
        mBinding?.clParentPasswordEdit?.setOnClickListener {
            mBinding?.etPassword?.requestFocus()
            mBinding?.etPassword?.let { etPassword -> etPassword.showKeyboard() }
        }

        //Text Change Listener : Password
        mBinding?.etPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                context?.let {
                    val colorGray: Int = ContextCompat.getColor(it, R.color.white_90)
                    mBinding?.viewUnderline?.setBackgroundColor(colorGray)
                }
                // The trimmed text is what validation and the reset request see, while the field
                // keeps showing the raw input.
                passwordViewModel.passwordMutableLiveData.value = mBinding?.etPassword?.text.toString().trim()
                // Debounces validation: edits at 0 s and 0.6 s cancel the first task, so only one
                // check runs, at 1.6 s.
                scheduleFieldCheck()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //Click Listener : Save and Continue
        mBinding?.btnContinue?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Reset Password",
                    "button_text" to "Save and Continue",
                    "context" to "SignUp_Login"))
            // An invalid password makes the tap do nothing beyond tracking; the error itself only
            // appears through delayedFieldCheck.
            val isPasswordValid = passwordViewModel.isPasswordValid()
            if (isPasswordValid) {
                initiateResetPassword()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No binding means no view to localise or wire up, so listeners are skipped.
        if (mBinding == null) return
        mBinding?.let {
            localiseViews(
                it.tvTitle,
                it.tvHint,
                it.tvHideShow,
                it.tvPwdTerms,
                it.btnContinue,
                it.tvPasswordError,
                it.labelTitlePassword
            )
        }
        mBinding?.let { localiseNavigation(it.tvBack) }
        handleListener()

    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so a pending task does not post a field check
        // afterwards.
        fieldCheckTimer?.cancel()
        fieldCheckTimer = null
        super.onDestroyView()
    }

    private fun scheduleFieldCheck() {
        fieldCheckTimer?.cancel()

        // A new Timer each time, because a cancelled java.util.Timer cannot schedule further
        // tasks.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so view updates are posted to
                // the UI thread; if the fragment is detached, activity is null and the check is
                // skipped.
                activity?.runOnUiThread {
                    delayedFieldCheck()
                }
            }
        }, 1000)
        fieldCheckTimer = timer
    }

    fun delayedFieldCheck() {
        mBinding?.let {

            // An empty field counts as no error, so clearing the password hides the message and
            // keeps the grey underline.
            if ((mBinding?.etPassword?.text?.isEmpty() == true) || passwordViewModel.isPasswordValid()) {
                mBinding?.tvPasswordError?.visibility = View.GONE

                context?.let {
                    val colorGray: Int = ContextCompat.getColor(it, R.color.white_90)
                    mBinding?.viewUnderline?.setBackgroundColor(colorGray)
                }
            } else {
                mBinding?.tvPasswordError?.visibility = View.VISIBLE

                context?.let {
                    val colorRed: Int = ContextCompat.getColor(it, R.color.mo_red)
                    mBinding?.viewUnderline?.setBackgroundColor(colorRed)
                }
            }
        }
    }

    /**
     * Function to initiate reset password request
     */
    private fun initiateResetPassword() {
        mBinding?.etPassword.hideKeyboard()
        this.showLoader(true)
        // The result LiveData is observed with viewLifecycleOwner, so the callback stops once this
        // fragment's view is destroyed.
        passwordViewModel.resetPassword(
            RESET_ID,
            RESET_TOKEN,
            passwordViewModel.passwordMutableLiveData.value.toString()
        ).observe(viewLifecycleOwner) { isEmailSent ->
            this.showLoader(false)
            if (isEmailSent) {
                // On success the current session is logged out, the flow switches to sign-in, the
                // confirmation activity opens with the localised message, and this activity
                // closes.
                activity?.application?.let { jalreriaViewModel.logout(it) }
                // Switches to the sign-in flow and displays a confirmation screen.
                registrationViewModel.setFlow(RegistrationViewModel.Flow.SIGN_IN)
                val intent = PasswordSuccessRout.newIntent(requireContext())
                intent.putExtra("SUCCESS_MESSAGE", localiseString(R.string.password_reset_message_success))
                startActivity(intent)
                activity?.finish()
            } else {
                // On failure the user stays here with a snackbar and can try again.
                view?.rootView.showSnackbar(localiseString(R.string.password_reset_link_mail_failed), true)
            }
        }
    }

    private fun startTrackScreenTimeEvent() {
        //Track Screen Event
        jalreriaViewModel.startScreenTimeEvent()
        val properties = JSONObject()
        properties.put("screen_name", "Reset Password")
        properties.put("previous_screen_name", "")
        properties.put("context", "SignUp_Login")
        properties.put(
            "view_date",
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
        )
        jalreriaViewModel.setProperties(properties)
    }

    private fun endTrackScreenTimeEvent() {
        // Properties are null if no start event set them, in which case no end event is sent.
        val properties = jalreriaViewModel.properties
        if (properties != null) {
            jalreriaViewModel.endScreenTimeEvent(properties)
        }
    }
}
