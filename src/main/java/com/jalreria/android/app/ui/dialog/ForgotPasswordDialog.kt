/*
 * Shows a dialog that asks for an email address to send a password reset link to. newInstance
 * stores the display texts in the arguments bundle, and the getters read them back, falling back
 * to an empty string. Each edit clears the error styling and restarts a one-second timer; when the
 * timer fires, the check runs on the UI thread and shows the error if the text is non-empty and
 * fails the email pattern. Tapping the action logs an analytics event, and only for a valid
 * address does it hide the keyboard, pass the text to dialogListener and dismiss. onResume starts
 * a screen-time event whose properties are kept on the view model, and onDestroyView cancels the
 * timer and ends that event.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogForgotPasswordBinding
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.viewModel.LoginViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import timber.log.Timber

class ForgotPasswordDialog : BaseDialogFragment() {

    /**
     * Built lazily on first access through the factory from the app graph, so it must not be
     * touched before the fragment is attached.
     */
    private val viewModel: LoginViewModel by viewModels {
        JalreriaApp.from(requireContext())
            .graph
            .loginViewModelFactory()
    }

    /**
     * Null until onCreateView runs, which is why every view access goes through safe calls and
     * silently does nothing without a view.
     */
    private var mBinding: DialogForgotPasswordBinding? = null

    /**
     * Receives the typed address on a valid submit, and an empty string whenever the dialog
     * pauses.
     */
    var dialogListener: ((email: String) -> Unit)? = null
    /**
     * Holds at most one pending check, because scheduleFieldCheck cancels the previous timer
     * before creating a new one.
     */
    private var fieldCheckTimer: Timer? = null

    companion object {
        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"
        private const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        private const val ARG_EMAIL_HINT = "ARG_EMAIL_HINT"
        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_EMAIL_ERROR = "ARG_EMAIL_ERROR"

        /**
         * A null argument is stored as null and later read back as "" by the matching getter.
         */
        fun newInstance(
            titleText: String?,
            messageText: String?,
            buttonText: String?,
            emailHint: String?,
            emailError: String?,
            email: String?,
        ): ForgotPasswordDialog {
            val args = Bundle()
            args.putString(ARG_TITLE_TEXT, titleText)
            args.putString(ARG_MESSAGE_TEXT, messageText)
            args.putString(ARG_BUTTON_TEXT, buttonText)
            args.putString(ARG_EMAIL_HINT, emailHint)
            args.putString(ARG_EMAIL, email)
            args.putString(ARG_EMAIL_ERROR, emailError)

            val fragment = ForgotPasswordDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DialogForgotPasswordBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.tvAlertTitle?.text = titleText
        mBinding?.tvAlertMessage?.text = messageText
        mBinding?.tvViewPositiveAction?.text = buttonText
        mBinding?.tvHint?.text = emailHint
        mBinding?.edtEmail?.setText(email)

        // The text watcher is added only after setText above, so a prefilled address does not
        // trigger it and is checked here explicitly.
        if (email.isNotEmpty()) {
            scheduleFieldCheck()
        }
        handleListener()
    }

    private fun handleListener() {
        mBinding?.edtEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit hides the error and restarts the delay, so the error appears only
                // after one second without typing; for example, pausing after "a@" shows it, while
                // a keystroke within that second cancels it.
                mBinding?.tvEmailError?.visibility = View.INVISIBLE
                context?.let {
                    mBinding?.viewUnderline?.setBackgroundColor(ContextCompat.getColor(it,
                        R.color.mini_mo_text_black))
                }
                scheduleFieldCheck()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding?.tvViewPositiveAction?.setOnClickListener {

            viewModel.trackMixPanel("button_clicked", mapOf(
                "screen_name" to "Forgot Password",
                "button_text" to "Send Reset Link",
                "context" to "SignUp_Login"
            ))

            // For an invalid address the click only records the analytics event, and no error is
            // shown until the delayed check runs.
            if (isEmailValid()) {
                requireActivity().runOnUiThread {
                    mBinding?.edtEmail?.let {edt ->
                        edt.hideKeyboard()
                    }
                }
                dialogListener?.invoke(mBinding?.edtEmail?.text.toString())
                dialog?.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("LoginFragmentLifeCycle").d("onPause: dialog")
        // Any pause, including leaving the app, reports an empty string to the listener and closes
        // the dialog.
        dialogListener?.invoke("")
        dismiss()
    }
    /**
     * Checks the email address after a short delay on input
     */
    private fun scheduleFieldCheck() {
        // Cancelling also ends the old Timer's background thread, so rapid typing does not pile up
        // threads.
        fieldCheckTimer?.cancel()
        fieldCheckTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, but views may only be changed on
                    // the main thread; if the fragment is detached, activity is null and the check
                    // is skipped.
                    activity?.runOnUiThread {
                        delayedFieldCheck()
                    }
                }
            }, 1000)
        }
    }

    internal fun delayedFieldCheck() {
        mBinding?.let {
            // An empty field never shows the error, so clearing the text leaves the underline in
            // its normal colour.
            if (it.edtEmail.text?.isNotEmpty() == true && !isEmailValid()) {
                it.tvEmailError.text = emailError
                it.tvEmailError.visibility = View.VISIBLE
                context?.let { me ->
                    it.viewUnderline.setBackgroundColor(ContextCompat.getColor(me,
                        R.color.mo_red))
                }
            }
        }
    }

    private fun isEmailValid(): Boolean {
        // Null text is treated as "", which does not match the pattern.
        return Patterns.EMAIL_ADDRESS.matcher(mBinding?.edtEmail?.text ?: "").matches()
    }

    /**
     * These getters re-read the arguments on every access rather than caching them.
     */
    private val titleText: String get() = arguments?.getString(ARG_TITLE_TEXT) ?: ""

    private val messageText: String get() = arguments?.getString(ARG_MESSAGE_TEXT) ?: ""

    private val buttonText: String get() = arguments?.getString(ARG_BUTTON_TEXT) ?: ""

    private val emailHint: String get() = arguments?.getString(ARG_EMAIL_HINT) ?: ""

    private val email: String get() = arguments?.getString(ARG_EMAIL) ?: ""

    private val emailError: String get() = arguments?.getString(ARG_EMAIL_ERROR) ?: ""

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops a pending check from firing after the view is gone.
        fieldCheckTimer?.cancel()
        fieldCheckTimer = null

        endTrackScreenTimeEvent()
    }

    /**
     * Track screen time event
     */
    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        // The properties are rebuilt on every resume, so view_date is the time of the latest
        // resume, formatted with a numeric zone offset such as +0000.
        viewModel.properties = JSONObject().apply {
            put("screen_name", "Forgot Password")
            put("previous_screen_name", "Login Details")
            put("context", "SignUp_Login")
            put("view_date", (SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)).format(
                Date()))
        }
    }

    private fun endTrackScreenTimeEvent() {
        // The event is ended only if properties were set.
        viewModel.properties?.let {
            viewModel.endScreenTimeEvent(it)
        }
    }
}
