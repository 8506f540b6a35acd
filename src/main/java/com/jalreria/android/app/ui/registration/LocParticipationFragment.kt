/*
 * Lets the user pick a country and language during registration, shows the currency that follows
 * from them, and moves on to product selection. Spinner picks go to the fragment's view model,
 * whose LiveData streams update the field texts, the Continue button's enabled state, and the
 * locale and currency held by the shared registrationViewModel. The binding exists only between
 * onCreateView and onDestroyView, so every view access goes through the nullable mBinding. A
 * screen-time event opens in onResume and closes in onPause.
 */
package com.jalreria.android.app.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentLocParticipationBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.custom.TextInputSpinner
import com.jalreria.android.app.ui.dialog.InvalidLocDialog
import com.jalreria.android.app.utils.Region
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import timber.log.Timber

class LocParticipationFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * The view model is scoped to this fragment and built by the factory that graph returns.
     */
    private val viewModel: LocParticipationViewModel by viewModels { graph.locParticipationViewModel() }

    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is cleared in
     * onDestroyView so the old view hierarchy is not kept.
     */
    private var mBinding: FragmentLocParticipationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentLocParticipationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's click bindings call onClick through this handler.
        mBinding?.clickHandler = this
        // Localised texts are set before the observers in initView start updating fields.
        refreshLocalisations()
        initView()
        // Margins are applied only when the host is LoginSignUpActivity.
        if (activity is LoginSignUpActivity) {
            mBinding?.clLocParticipation?.let {
                (activity as LoginSignUpActivity).applySystemBarMargins(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Where You Are From Screen",
                "screen_class" to LocParticipationFragment::class.java.simpleName
            )
        )
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        // endTrackScreenTimeEvent reads viewModel.properties, so the properties set here are what
        // the closing event sends.
        with(viewModel) {
            setProperties(JSONObject().apply {
                put("screen_name", "Location")
                put("previous_screen_name", "Welcome Screen")
                put("context", "SignUp_Login")
                // Locale.US keeps ASCII digits and fixed formatting whatever the device locale is;
                // Z appends a numeric zone offset such as +0000.
                put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
            })
        }
    }

    private fun endTrackScreenTimeEvent() {
        viewModel.properties?.let { viewModel.endScreenTimeEvent(it) }
    }

    private fun initView() {
        val binding = mBinding ?: return

        // The names are mapped in list order, so a spinner position is also an index into
        // viewModel.countries.
        binding.tisLocation.spinnerList = ArrayList(viewModel.countries.map { it.name })
        binding.tisLocation.spinnerListener = (object : TextInputSpinner.SpinnerListener {
            override fun onItemSelected(tis: TextInputSpinner, position: Int) {
                // A negative position means nothing is selected, so the view model is not called.
                if (position >= 0) {
                    viewModel.selectCountry(position)
                }
            }
        })
        // Language stays disabled until languages arrive.
        binding.tisLanguage.isEnabled = false
        binding.tisLanguage.spinnerListener = (object : TextInputSpinner.SpinnerListener {
            override fun onItemSelected(tis: TextInputSpinner, position: Int) {
                if (position > -1) {
                    viewModel.selectLanguage(position)
                }
            }
        })

        viewModel.languagesLiveData.observe(viewLifecycleOwner) { languages ->
            binding.tisLanguage.spinnerList = ArrayList(languages.map { it.name })
            // The field is enabled only when there is more than one language, so a single language
            // cannot be changed.
            binding.tisLanguage.isEnabled = languages.size > 1
            refreshFields()
        }

        viewModel.localeLiveData.observe(viewLifecycleOwner) {
            refreshFields()
            refreshContinueButton()
        }
        viewModel.selectedCurrencyLiveData.observe(viewLifecycleOwner) { currency ->
            val symbol = currency.symbol.replace("A$", "$", true)
            mBinding?.tvCurrency?.text = "${currency.displayName} $symbol"
            // Each currency emission is copied into the shared registration state before the
            // button is re-checked.
            registrationViewModel.currency = currency
            refreshContinueButton()
        }
        // The initial locale is taken from the shared registration state, or else from the default
        // Region for this context. It is set after the observers above are registered.
        viewModel.selectLocale(registrationViewModel.localeMutableLiveData.value ?: Region.default(requireContext()).locale)

        viewModel.hasErrorMutableLiveData.observe(viewLifecycleOwner) { hasError ->
            if (hasError) {
                launchInvalidLoc()
            }
        }
        viewModel.localisationLastUpdatedMutableLiveData.observe(viewLifecycleOwner) {
            refreshLocalisations()
        }

        viewModel.isRefreshingContentMutableLiveData.observe(viewLifecycleOwner) { isEnabled ->
            showLoader(isEnabled)
            // While content is refreshing, the shared registration is cleared and the fields are
            // redrawn.
            if (isEnabled) {
                registrationViewModel.clearRegistration()
                refreshFields()
            }
        }

        refreshContinueButton()
    }

    private fun refreshFields() {
        mBinding?.let {
            it.tisLocation.tie?.setText(viewModel.displayCountry)
            it.tisLanguage.tie?.setText(viewModel.displayLanguage)
        }

        // Copies this screen's locale into the shared registration state, which canContinue then
        // checks.
        registrationViewModel.localeMutableLiveData.value = viewModel.localeLiveData.value
    }

    private fun refreshLocalisations() {
        val binding = mBinding ?: return
        binding.tvTitle.text = localiseString(R.string.localise_location_selection_title)
        binding.tvCurrencyHint.text = localiseString(R.string.localise_location_selection_currencydropdowntitle)
        binding.btnContinue.text = localiseString(R.string.localise_continue)
        binding.tvBack.text = localiseString(R.string.localise_back)

        localiseSpinner(binding.tisLocation, R.string.localise_location_selection_locationdropdowntitle)
        localiseSpinner(binding.tisLanguage, R.string.localise_location_selection_languagedropdowntitle)
    }

    private fun localiseSpinner(spinner: TextInputSpinner, @StringRes id: Int) {
        val hint = localiseString(id)
        spinner.hint = hint
        spinner.expHint = hint
    }

    private fun launchInvalidLoc() {
        InvalidLocDialog().show(childFragmentManager, InvalidLocDialog::class.java.simpleName)
    }

    /**
     * Both checks must pass: the shared locale must be non-null and the view model must report a
     * valid locale.
     */
    private fun canContinue(): Boolean {
        if (registrationViewModel.localeMutableLiveData.value == null) return false
        if (!viewModel.hasValidLocale) return false
        return true
    }

    private fun refreshContinueButton() {
        mBinding?.btnContinue?.isEnabled = canContinue()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                // Checked again on click, so navigation only happens when the conditions still
                // hold at that moment.
                if (canContinue()) {
                    viewModel.track(
                        "click_cta",
                        mapOf(
                            "button_text" to "Continue",
                            "screen_name" to "Where You Are From Screen",

                        )
                    )
                    viewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            "screen_name" to "Location",
                            "button_text" to "Continue",
                            "context" to "SignUp_Login"
                        )
                    )
                    navigateNextScreen()
                }
            }

            R.id.tv_back -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Back",
                        "screen_name" to "Where You Are From Screen",
                    )
                )
                // Back is handed to the host activity's back handling.
                activity?.onBackPressed()
            }
        }
    }

    private fun navigateNextScreen() {
        Timber.d("Data set - Locale: " + registrationViewModel.localeMutableLiveData.value.toString())
        // The generated navigation directions give the action that leads to product selection.
        val action = LocParticipationFragmentDirections.actionLocParticipationFragmentToProductSelectionFragment()
        findNavController().navigate(action)
    }

    override fun onPause() {
        super.onPause()
        // Closes the screen-time event that onResume opened.
        endTrackScreenTimeEvent()
    }
}
