/*
 * Runs the registration step where the member sets a fundraising target, either by dragging a
 * Slider or by typing into an amount field, with EditTargetViewModel's amountLiveData as the
 * shared value. tvCurrentMoneyHasFocus sets the direction of sync: while the field is focused,
 * typed digits move the slider; otherwise slider moves rewrite the field's text. Continue, Skip
 * and Back post the chosen amount, or 0, into registrationViewModel before leaving. In sign-in or
 * reactivation flows, navigation goes on to a fitness tracker, join team or find team screen; any
 * other flow clears the saved session, signs out of Amplify and opens SSO sign-in. Screen-time
 * analytics start in onResume and end in onPause.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.core.Amplify
import com.google.android.material.slider.Slider
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentEditTargetBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.afterSignup.JoinTeamFragment
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showKeyboard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

private const val UNI = "uni"
private const val SCHOOL = "school"

class EditTargetFragment : BaseRegistrationFragment(), View.OnClickListener {

    private val viewModel: EditTargetViewModel by viewModels { graph.editTargetViewModelFactory() }

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks reach views only through
     * mBinding?, so any that fire after the view is gone do nothing.
     */
    private var mBinding: FragmentEditTargetBinding? = null

    /**
     * Set in onAttach and read only when logging a parse failure in getCurrentAmount.
     */
    private lateinit var mContext: Context

    /**
     * Mirrors the amount field's focus and decides whether the field or the slider drives the
     * amount.
     */
    private var tvCurrentMoneyHasFocus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back clears any target by posting 0, then disables this callback so the re-dispatched
        // back press reaches the next handler instead of returning here.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            postRegistrationViewModelTargetAmount(0.0)
            isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        mBinding = FragmentEditTargetBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.clickHandler = this@EditTargetFragment

        mBinding?.let {
            localiseViews(it.tvTitle, it.btnCustom, it.btnContinue)
            localiseNavigation(it.tvBack, it.tvSkip)
            if (activity is LoginSignUpActivity) {
                mBinding?.clEditTarget?.let { layout ->
                    (activity as LoginSignUpActivity).applySystemBarMargins(layout)
                }
            }
        }

        // Runs before initView, which reads viewModel.min, max and increment for the slider range.
        // A saved target is restored only when it is above 0, so a skipped or backed-out target of
        // 0 does not override the view model's amount.
        viewModel.configureTarget(requireContext(), registrationViewModel.currency)

        registrationViewModel.targetAmountMutableLiveData.value?.let { targetAmount ->
            if (targetAmount > 0.0) {
                viewModel.setAmount(targetAmount)
            }
        }

        initView()
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    override fun onStart() {
        super.onStart()
        viewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Set a target Screen",
                "screen_class" to EditTargetFragment::class.java.simpleName
            )
        )
    }

    private fun initView() {
        val binding = mBinding ?: return

        binding.seekbar.valueFrom = 0F
        // The slider works in steps rather than money: for min 100, max 1000 and increment 50,
        // valueTo is 18.
        binding.seekbar.valueTo = (viewModel.max - viewModel.min) / viewModel.increment
        updateSliderPos()

        // Gaining focus enters custom entry mode, and the cursor is shown only while the field is
        // focused.
        binding.tvCurrentMoney.setOnFocusChangeListener { view, hasFocus ->
            tvCurrentMoneyHasFocus = hasFocus
            (view as AppCompatEditText).isCursorVisible = hasFocus
            if (hasFocus) {
                handleCustom()
            }
        }

        // While the member types, only the slider follows, since rewriting the text would disturb
        // the input. Otherwise the field shows the formatted amount.
        viewModel.amountLiveData.observe(viewLifecycleOwner) {
            if (tvCurrentMoneyHasFocus) {
                updateSliderPos()
            } else {
                mBinding?.tvCurrentMoney?.setText(viewModel.formattedAmount)
            }
        }

        viewModel.subtitleLiveData.observe(viewLifecycleOwner) {
            mBinding?.tvIncrease?.text = it
        }

        // Touching the slider leaves edit mode, so its changes drive the text again.
        binding.seekbar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                removeEditFocus()
            }

            override fun onStopTrackingTouch(slider: Slider) {}
        })
        // Ignored while the field is focused, so slider moves made by updateSliderPos do not feed
        // a step-rounded amount back. Example: with min 100 and increment 50, a value of 3.0 gives
        // 250.0.
        binding.seekbar.addOnChangeListener { _, value, _ ->
            if (!tvCurrentMoneyHasFocus && !value.isNaN()) {
                val amount = viewModel.min.toDouble() + viewModel.increment * value.roundToInt()
                viewModel.setAmount(amount)
            }
        }

        // Enter, Done or Go ends editing and consumes the event; any other action is left to
        // default handling.
        binding.tvCurrentMoney.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER ||
                listOf(EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO).contains(actionId)
            ) {
                // Only the currency symbol left means no amount
                if ((mBinding?.tvCurrentMoney?.text?.toString() ?: "") == viewModel.currencySymbol) {
                    // Text that is only the currency symbol is stored as an amount of 0.
                    viewModel.setAmount(0.0)
                }
                removeEditFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Converts the amount into a step position and clamps it to valueFrom..valueTo, keeping it
     * within the Slider's range. With the numbers above, 2000 gives (2000 - 100) / 50 = 38, which
     * is clamped to 18.
     */
    private fun updateSliderPos() {
        val amount = getCurrentAmount()
        val amountIncrement = (amount.toFloat() - viewModel.min) / viewModel.increment
        mBinding?.seekbar?.let { slider ->
            slider.value = max(slider.valueFrom, amountIncrement).coerceAtMost(slider.valueTo)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_custom -> {
                handleCustom()
            }

            R.id.tv_skip -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Skip",
                        "screen_name" to "Set a target Screen"
                    )
                )
                // Skip posts 0 instead of the current amount.
                navigateNextScreen(skipTarget = true)
            }

            R.id.tv_back -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Back",
                        "screen_name" to "Set a target Screen"
                    )
                )
                // While the back callback from onCreate is still enabled, this goes through it and
                // posts 0.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            R.id.btn_continue -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Continue",
                        "screen_name" to "Set a target Screen"
                    )
                )
                viewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Fundraising Target",
                        "button_text" to "Save and Continue",
                        "context" to "SignUp_Login",
                    )
                )
                // Continue posts the amount currently shown, whether typed or slid.
                navigateNextScreen()
            }
        }
    }

    /**
     * While the field is focused, the typed text is reduced to its digits, so a currency symbol
     * followed by 1,250 gives 1250.0. When the field is unfocused, holds no digits, or parsing
     * fails (the error is logged), the view model's amount is used, or 0.0 if it has none.
     */
    private fun getCurrentAmount(): Double {
        try {
            mBinding?.tvCurrentMoney?.let {
                if (tvCurrentMoneyHasFocus) {
                    // Keep only the digits of the typed amount
                    val amount = it.text.toString().filter { c -> c.isDigit() }
                    if (amount.isNotBlank()) {
                        return amount.toDouble()
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            Timber.e("currentAmount - EditTargetFragment: ${ex.message}")
            Timber.e("currentAmount - EditTargetFragment: ${viewModel.currencySymbol}")
            Timber.e("currentAmount - EditTargetFragment: ${viewModel.memberLocale(mContext)}")
        }
        return viewModel.amountLiveData.value ?: 0.0
    }

    /**
     * postValue applies the value on a later main-thread pass rather than at once.
     */
    private fun postRegistrationViewModelTargetAmount(amount: Double) {
        registrationViewModel.targetAmountMutableLiveData.postValue(amount)
    }

    private fun navigateNextScreen(skipTarget: Boolean = false) {
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Fundraising Target"

        postRegistrationViewModelTargetAmount(if (skipTarget) 0.0 else getCurrentAmount())

        // Sign-in and reactivation flows continue inside registration; every other flow leaves it
        // through sign-out.
        if (registrationViewModel.isSignInOrReactivationFlow()) {
            if (registrationViewModel.isProductSelectedAndEnabledForFitnessTRacker()) {
                // Navigate to Fitness Tracker Screen
                findNavController().navigate(R.id.action_editTargetFragment_to_connectFitnessTrackerSignupFragmentForLogin)
            } else {
                // A member already on a team goes to the join team screen, with a flag that is
                // true when the captain's fundraising_category is school or uni. A member with no
                // team, or no member value, goes to find team.
                registrationViewModel.memberLiveData.value?.team?.let { team ->
                    val isTeamOfSchoolCategory = team.Captain?.fundraising_category == "school"
                    val isTeamOfUniversityCategory = team.Captain?.fundraising_category == "uni"

                    findNavController().navigate(
                        R.id.action_editTargetFragment_to_joinTeamFragment,
                        JoinTeamFragment.getDataBundle("USER_REACTIVATE", false, true, isTeamOfSchoolCategory || isTeamOfUniversityCategory, team.fundraisingCategory ?: "")
                    )
                } ?: run {
                    // Navigate to  Find Team Screen
                    navigateToFindTeamScreen()
                }
            }
        } else {
            // Sign Out and Navigate to the SSO sign-in screen
            viewModel.clearSavedSession()

            // Sign out the current user in AWS
            try {
                // Signs out on this device only, since globalSignOut is false. Navigation to SSO
                // sign-in happens inside the callback whatever the result, launched through
                // lifecycleScope because the callback may arrive off the main thread. If signOut
                // throws, the error is only logged and the screen stays.
                Amplify.Auth.signOut(AuthSignOutOptions.builder().globalSignOut(false).build(), { signOutResult ->
                    if (signOutResult is AWSCognitoAuthSignOutResult.CompleteSignOut) {
                        Timber.tag("Amplify.signOut").e("Success")
                    } else {
                        Timber.tag("Amplify.signOut").e("Error ${signOutResult}")
                    }
                    lifecycleScope.launch(localMainScope) {
                        findNavController().navigate(R.id.action_editTargetFragment_to_signSSOFragment)
                    }
                })
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    private fun navigateToFindTeamScreen() {
        val navigationBundle = Bundle()
        navigationBundle.putString("SOURCE_SCREEN", "USER_REACTIVATE")
        // Navigates by destination id rather than by an action, tagging the source as
        // USER_REACTIVATE.
        findNavController().navigate(R.id.findTeamFragment, navigationBundle)
    }

    /**
     * Enters custom entry mode. It can run twice in a row, once from the button and again from the
     * focus listener, so the watcher is removed before being added to keep a single copy.
     */
    private fun handleCustom() {
        val binding = mBinding ?: return

        // Move cursor to far right
        binding.tvCurrentMoney.setSelection(binding.tvCurrentMoney.text.toString().length)

        // Add Listener
        binding.tvCurrentMoney.removeTextChangedListener(listener)
        binding.tvCurrentMoney.addTextChangedListener(listener)

        // Hide the custom button
        binding.btnCustom.visibility = View.INVISIBLE
        binding.flMoney.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ed_border) }

        // After a 200 ms delay the field takes focus and the keyboard opens. mBinding is checked
        // again because the view may be destroyed during the wait.
        lifecycleScope.launch(localMainScope) {
            delay(200)
            mBinding?.tvCurrentMoney?.let {
                it.requestFocus()
                it.showKeyboard()
            }
        }
    }

    /**
     * Leaves custom entry mode. The watcher is detached before focus is cleared, so later setText
     * calls from the amount observer are not treated as typing.
     */
    private fun removeEditFocus() {
        val binding = mBinding ?: return

        binding.flMoney.background = null

        binding.btnCustom.visibility = View.VISIBLE

        binding.tvCurrentMoney.removeTextChangedListener(listener)
        binding.tvCurrentMoney.clearFocus()
        binding.tvCurrentMoney.hideKeyboard()
    }

    /**
     * Acts only while the field is focused. Text still holding the currency symbol is parsed and
     * stored; for an amount over TARGET_MAX, the field is then rewritten with formattedAmount and
     * the cursor moved to the end. If the symbol was deleted, the field is reset to just the
     * symbol with the cursor after it, so typed text always follows the symbol.
     */
    private val listener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(ed: Editable?) {
            if (tvCurrentMoneyHasFocus) {
                val amountTxt = ed?.toString() ?: ""
                if (amountTxt.contains(viewModel.currencySymbol)) {
                    val currentAmount = getCurrentAmount()
                    val shouldBackToMax = currentAmount > viewModel.TARGET_MAX
                    viewModel.setAmount(currentAmount)
                    if (shouldBackToMax) {
                        // Above the maximum: show the formatted amount again and keep the cursor at the end
                        mBinding?.tvCurrentMoney?.setText(viewModel.formattedAmount)
                        mBinding?.tvCurrentMoney?.let {
                            it.setSelection(it.text?.length ?: 0)
                        }
                    }
                } else {
                    mBinding?.tvCurrentMoney?.let {
                        it.setText(viewModel.currencySymbol)
                        it.setSelection(viewModel.currencySymbol.length)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the screen-time event started in onResume.
        endTrackScreenTimeEvent()
    }

    /**
     * Starts the registration screen-time event and stores its properties on registrationViewModel
     * for endTrackScreenTimeEvent. The view date uses Locale.US, so its digits and format stay the
     * same whatever the device locale.
     */
    private fun startTrackScreenTimeEvent() {
        registrationViewModel.startScreenTimeEvent()
        val properties = JSONObject()
        properties.put("screen_name", "Fundraising Target")
        properties.put("previous_screen_name", "Intent")
        properties.put("context", "SignUp_Login")
        properties.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        registrationViewModel.properties = properties
    }

    /**
     * Does nothing if no properties were stored.
     */
    private fun endTrackScreenTimeEvent() {
        registrationViewModel.properties?.let {
            registrationViewModel.endScreenTimeEvent(it)
        }
    }
}
