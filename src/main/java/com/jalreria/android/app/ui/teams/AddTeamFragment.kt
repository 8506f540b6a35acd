/*
 * Shows one email field for inviting a member to the team. The send button is enabled only while
 * the text matches Android's email pattern, and an error appears one second after typing stops.
 * Each text change clears the error, restarts a Timer-based debounce and refreshes the button. A
 * button click tracks the tap, shows the loader and observes AddMemberViewModel.save() for the
 * result. The binding gets the view model after initView runs, and onDestroyView cancels any
 * pending timer.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentAddTeamBinding
import com.jalreria.android.app.utils.showSnackbar
import java.util.Timer
import java.util.TimerTask

/**
 * Class to create the Add Team Fragment
 *
 */
class AddTeamFragment : BaseTeamFragment() {

    private var mBinding: FragmentAddTeamBinding? = null
    private val viewModel: AddMemberViewModel by viewModels { graph.addMemberViewModelViewModeFactory() }
    internal var fieldCheckTimer: Timer? = null
    /**
     * A missing value becomes an empty string, which the email pattern never matches, so the
     * button stays disabled until a valid address is entered.
     */
    private fun getEmailValue(): String {
        return viewModel.emailLiveData.value ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAddTeamBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName", mapOf(
                Pair("screen_name", "Create Team Screen"),
                Pair("screen_class", AddTeamFragment::class.java.simpleName)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mBinding?.addMemberViewModel = viewModel
    }

    override fun onDestroyView() {
        // Cancelling here keeps a pending field check from running after the view is destroyed.
        fieldCheckTimer?.cancel()
        fieldCheckTimer = null
        super.onDestroyView()
    }

    private fun initView() {
        mBinding?.let {
            localiseViews(it.tvTitle, it.tilEmail, it.btnPositive)
        }

        mBinding?.btnPositive?.setOnClickListener {
            handleInviteUser()
        }

        mBinding?.tieEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding?.tilEmail?.error = null
                scheduleFieldCheck()
                refreshContinueButton()
            }
        })
    }

    private fun refreshContinueButton() {
        mBinding?.btnPositive?.isEnabled = canContinue()
    }

    private fun canContinue(): Boolean {
        return isEmailValid()
    }

    /**
     * Each call cancels the previous timer, so typing "a", "ab", "ab@" 300 ms apart runs
     * delayedFieldCheck once, 1000 ms after the last key. The task runs on the Timer's own thread,
     * so it moves to the UI thread before touching views; if the fragment has no activity by then,
     * the check is skipped.
     */
    private fun scheduleFieldCheck() {
        fieldCheckTimer?.cancel()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                activity?.runOnUiThread {
                    delayedFieldCheck()
                    fieldCheckTimer = null
                }
            }
        }, 1000)
        fieldCheckTimer = timer
    }

    private fun isEmailValid(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(getEmailValue()).matches()
    }

    /**
     * Runs after a period of time the user has stopped editing a field in order to check for
     * obvious validation issues.
     */
    internal fun delayedFieldCheck() {
        mBinding?.let { binding ->
            if (getEmailValue().isNotEmpty() && !isEmailValid()) {
                binding.tilEmail.error = localiseString(R.string.localise_registration_details_email_error)
            }
        }
    }

    private fun handleInviteUser() {

        viewModel.track("click_cta", mapOf(
            "button_text" to "Add team invite",
            "screen_name" to "Create Team Screen"))

        showLoader(true)
        // save() returns a new LiveData per click. A null value means success, and the current
        // member is reloaded in both cases.
        viewModel.save().observe(viewLifecycleOwner, Observer {
            val email = viewModel.emailLiveData.value
            showLoader(false)
            if (it != null) {
                view?.rootView.showSnackbar(it.message.toString(), true)
            } else {
                view?.rootView.showSnackbar(
                    localiseString(R.string.localise_team_add_invite_success).replace("{MAIL}", email ?: ""),
                    false
                )
            }
            jalreriaViewModel.reloadCurrentMember()
        })
    }

}
