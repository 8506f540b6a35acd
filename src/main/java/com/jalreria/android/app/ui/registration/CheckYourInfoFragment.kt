/*
 * Collects a registrant's name, address, phone and consent choices, and checks that the details
 * are valid before registration continues. When the view is created, values are copied from the
 * shared registrationViewModel into this fragment's own viewModel. LiveData observers then
 * re-check the fields after a one-second debounce. The address comes from the Google Places
 * autocomplete screen, and the result is stored back in the viewModel. Continue pushes the values
 * back to registrationViewModel and navigates to product selection. The debounce Timer is shared
 * state and is cancelled in onDestroyView.
 */
package com.jalreria.android.app.ui.registration

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.textfield.TextInputLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentCheckYourInfoBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.ui.dialog.SMSConsentDialog
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showPopUp
import com.jalreria.android.app.utils.LocalisationHelper

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Serves as the binding's click handler through setClickHandler(this), so onClick receives both
 * the Continue and Back taps.
 */
class CheckYourInfoFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * A fragment-scoped model built by the graph factory, so pullDataFromRegistration refills it
     * from registrationViewModel each time the view is created.
     */
    private val viewModel: CheckYourInfoViewModel by viewModels { graph.checkYourInfoViewModel() }
    /**
     * Set in onCreateView and cleared in onDestroyView, and read through ?. everywhere, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var mBinding: FragmentCheckYourInfoBinding? = null
    /**
     * Registered when the fragment is constructed; only a RESULT_OK result updates the address, so
     * a cancelled search leaves it unchanged.
     */
    private val startAutocomplete = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) updateAddress(result.data)
    }
    /**
     * Non-null while a debounced field check is pending; it is replaced on every
     * scheduleFieldCheck call.
     */
    var fieldCheckTimer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        mBinding = FragmentCheckYourInfoBinding.inflate(layoutInflater)
        mBinding?.viewModel = viewModel
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Cancels any pending check so the timer does not post work to a view that no longer
        // exists.
        fieldCheckTimer?.cancel()
        fieldCheckTimer = null
        mBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs first so that the country, names and existing address are in the viewModel
        // before the postal text and observers read them.
        pullDataFromRegistration()
        if (!Places.isInitialized() && viewModel.googlePlacesApiKey.isNotNullOrBlank()) {
            Places.initialize(requireContext(), viewModel.googlePlacesApiKey)
        }
        // Shows the newly chosen place's formatted text, or falls back to the address already on
        // file.
        mBinding?.tiePostal?.setText(viewModel.getAddress()?.formatted?:viewModel.getExistingAddressFormatted())
        observe(mBinding?.tilPostal)
        mBinding?.let { binding ->
            localiseNavigation(binding.tvBack)
            localiseTitle(binding.tilFName,true)
            localiseTitle(binding.tilLName,true)
            binding.tilPostal.setOnClickListener {
                startAutocompleteIntent()
            }
            binding.tiePostal.setOnClickListener {
                startAutocompleteIntent()
            }
            // Gaining focus opens autocomplete, so the address is picked rather than typed.
            binding.tiePostal.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) startAutocompleteIntent()
            }
            // Disabled address or phone fields are hidden completely, and their titles get the
            // optional suffix when the field is not required.
            if (viewModel.isAddressEnabled) {
                localiseTitle(binding.tilPostal,viewModel.isAddressRequired)
                binding.tilPostal.visibility = View.VISIBLE
            } else {
                binding.tilPostal.visibility = View.GONE
            }
            if (viewModel.isPhoneEnabled) {
                localiseTitle(binding.tilPhone,viewModel.isPhoneRequired)
                binding.tilPhone.visibility = View.VISIBLE
            } else {
                binding.tilPhone.visibility = View.GONE
            }
            localiseViews(
                binding.tvTitle,
                binding.tvInfo,
                binding.btnContinue,
                binding.tvDescription
            )
            // The button stays disabled until the terms checkbox observer or listener enables it.
            mBinding?.btnContinue?.isEnabled = false
        }
        setTermsAndConditionsCheckbox()
        initListener()
        initSMSConsent()
        initEmailConsent()
        //apply the system bar margins when hosted in the login/sign-up activity
        if (activity is LoginSignUpActivity) {
            mBinding?.clCheckYourInfo?.let {
                (activity as LoginSignUpActivity).applySystemBarMargins(it)
            }
        }
    }

   /**
    * Debounces checks: each call cancels the pending timer, so the check runs only 1000 ms after
    * the last change. The TimerTask runs on the timer thread and hands the work to the UI thread;
    * if no activity is attached, the check is dropped. Cancelling inside run ends the timer's
    * thread.
    */
   private fun scheduleFieldCheck() {
        fieldCheckTimer?.cancel()
        Timer().also {
            it.schedule(object: TimerTask() {
                override fun run() {
                    activity?.runOnUiThread { delayedFieldCheck(); fieldCheckTimer = null }
                    it.cancel()
                }
            }, 1000)
            fieldCheckTimer = it
        }
    }

    /**
     * Sets or clears each field's error from the viewModel's string resource id, where 0 means the
     * field is valid.
     */
    internal fun delayedFieldCheck() {
        mBinding?.let { binding ->
            binding.tilFName.error = parseError(viewModel.firstNameErrorStringResource())
            binding.tilLName.error = parseError(viewModel.lastNameErrorStringResource())
            binding.tilPostal.error = parseError(viewModel.addressErrorStringResource())
            binding.tilPhone.error = parseError(viewModel.phoneNumberErrorStringResource())
        } ?: return
    }

    /**
     * Returning null clears a TextInputLayout's error, which is why 0 maps to null.
     */
    private fun parseError(@StringRes string: Int) : String? {
        return if(string == 0) null else localiseString(string)
    }

    /**
     * Address and email are copied only when non-null, so existing values are not overwritten with
     * null. Names and phone are copied even when null.
     */
    private fun pushDataToRegistrationViewModel() {
        registrationViewModel.firstNameLiveData.value = viewModel.firstNameMutableLiveData.value
        registrationViewModel.lastNameLiveData.value = viewModel.lastNameMutableLiveData.value
        if (viewModel.addressLiveData.value != null) registrationViewModel.addressLiveData.value = viewModel.addressLiveData.value
        registrationViewModel.phoneNumberLiveData.value = viewModel.phoneNumberMutableLiveData.value
        registrationViewModel.setAcceptTerms(viewModel.areTermsAgreedTo)
        registrationViewModel.setSendUpdates(viewModel.updatesOptIn)
        registrationViewModel.setAcceptSMSConsent(viewModel.smsConsentOptIn)
        val emailValue = viewModel.getEmailValue()
        if (emailValue != null)
            registrationViewModel.emailLiveData.value = emailValue
    }

    /**
     * Clears the field's error right away while the user edits it; the debounced check shows the
     * error again if the field is still invalid. Passing null only schedules the check.
     */
    fun observe(til : TextInputLayout?) {
        til?.error = null
        scheduleFieldCheck()
    }
    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and get
     * the current values once the view becomes active.
     */
    private fun initListener() {
        if(mBinding == null) return
        mBinding!!.setClickHandler(this)
        viewModel.firstNameMutableLiveData.observe(viewLifecycleOwner) { observe(mBinding?.tilFName) }
        viewModel.lastNameMutableLiveData.observe(viewLifecycleOwner) { observe(mBinding?.tilLName) }
        viewModel.addressLiveData.observe(viewLifecycleOwner) {
            mBinding?.tiePostal?.setText(viewModel.getAddress()?.formatted?:viewModel.getExistingAddressFormatted())
            observe(mBinding?.tilPostal)
        }
        viewModel.phoneNumberMutableLiveData.observe(viewLifecycleOwner) { observe(mBinding?.tilPhone) }
        // Keeps the checkbox image and the Continue button's enabled state in step with the stored
        // terms flag.
        viewModel.checkedTermsMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.ivPrivacy?.setChecked(it)
            mBinding?.btnContinue?.isEnabled = it
            observe(null)
        }
        viewModel.checkedUpdatesMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.ivInfo?.setChecked(it)
            observe(null)
        }
        viewModel.checkedSMSConsentMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.ivSmsConsent?.setChecked = it
        }
        // Saved preferences decide whether each consent row is shown and how it starts.
        // initSMSConsent and initEmailConsent hide both rows first, so they stay hidden until
        // preferences arrive.
        registrationViewModel.savedEmailPreferencesLiveData.observe(viewLifecycleOwner) {
            if (viewModel.isShowSmsConsent(it)) {
                mBinding?.cbSmsConsent?.visibility = View.VISIBLE
                mBinding?.ivSmsConsent?.setChecked(viewModel.isSmsConsentChecked(it))
            } else {
                mBinding?.cbSmsConsent?.visibility = View.GONE
            }

            if (viewModel.isShowEmailConsent(it)) {
                mBinding?.cbInfo?.visibility = View.VISIBLE
                mBinding?.ivInfo?.setChecked(viewModel.isEmailConsentChecked(it))
            } else {
                mBinding?.cbInfo?.visibility = View.GONE
            }
        }
        mBinding?.tilPostal?.setEndIconOnClickListener {
            it.showPopUp(localiseString(R.string.localize_check_info_address_tooltip))
        }
        mBinding?.tilPhone?.setEndIconOnClickListener {
            it.showPopUp(localiseString(R.string.localize_check_info_phone_tooltip))
        }
        // The terms box writes only to the local viewModel, while the updates and SMS boxes also
        // write straight to registrationViewModel.
        mBinding?.ivPrivacy?.setOnCheckedChangeListener(object : CheckBoxImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
                viewModel.checkedTermsMutableLiveData.value = isChecked
                mBinding?.btnContinue?.isEnabled = isChecked
            }

        })
        mBinding?.ivInfo?.setOnCheckedChangeListener(object : CheckBoxImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
                viewModel.checkedUpdatesMutableLiveData.value = isChecked
                registrationViewModel.setSendUpdates(isChecked)
            }

        })
        mBinding?.ivSmsConsent?.setOnCheckedChangeListener(object : CheckBoxImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
                viewModel.checkedSMSConsentMutableLiveData.value = isChecked
                registrationViewModel.setAcceptSMSConsent(isChecked)
            }

        })
        // Runs one check immediately so invalid fields show errors without waiting for the
        // debounce.
        delayedFieldCheck()
    }

    /**
     * Maps each placeholder, read with getString rather than localised, to its localised title and
     * link. The localised sentence is then rebuilt so that known placeholders become clickable
     * titles, and every other piece is copied as-is, braces included.
     */
    private fun setTermsAndConditionsCheckbox() {
        val mapOfRegex = HashMap<String, Pair<String, Uri>>().apply {
            fun append(fragment: CheckYourInfoFragment, @StringRes termsRes: Int, @StringRes titleRes: Int, @StringRes urlRes: Int) {
                put(fragment.getString(termsRes), Pair(fragment.localiseString(titleRes), fragment.localiseUri(urlRes)));
            }
            append(this@CheckYourInfoFragment,R.string.mo_replace_tnc,R.string.localise_signup_termsandcondition_tnctitle,R.string.localise_termsandconditions_url)
            append(this@CheckYourInfoFragment,R.string.mo_replace_pp,R.string.localise_signup_terms_and_condition_pp_title,R.string.localise_privacypolicy_url)
            append(this@CheckYourInfoFragment,R.string.mo_replace_cs,R.string.localise_signup_termsandcondition_cstitle,R.string.localise_collection_statement_url)
        }
        //matches a {placeholder} or a run of text without braces
        val wordRegex = Regex("\\{[^\\}]*\\}|[^\\{\\}]+")
        //split string at { and } but retain them with string
        val lines = this.localiseString(R.string.localize_signup_terms_i_accept)
        val result = wordRegex.findAll(lines)
        val spannableStringBuilder = SpannableStringBuilder()
        result.forEach { matchResult ->
            //placeholders are looked up in upper case
            val key = matchResult.value.uppercase()
            if (mapOfRegex.containsKey(key)) {
                val textValue = mapOfRegex[key]?:return@forEach
                // A title whose URI is empty is added as plain text with no link.
                if (textValue.second == Uri.EMPTY) {
                    spannableStringBuilder.append(textValue.first)
                    return@forEach
                }
                spannableStringBuilder.append(
                    textValue.first,
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openInBrowser(textValue.second)
                        }
                    },
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableStringBuilder.append(matchResult.value)
            }
        }
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        mBinding?.tvPrivacy?.apply {
            text = SpannableString.valueOf(spannableStringBuilder)
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Builds "first second" and underlines the second part as a tap target that opens the SMS
     * consent dialog. The row starts hidden until saved preferences say otherwise.
     */
    private fun initSMSConsent() {
        mBinding?.cbSmsConsent?.visibility = View.GONE
        val first = localiseString(R.string.sms_consent_text)
        val second = localiseString(R.string.sms_consent_clickable_text)
        val text = "$first $second"

        val spannableStringBuilder = SpannableStringBuilder(text)

        val smsConsentTextClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title: String = localiseString(R.string.sms_heading)
                val description: String = localiseString(R.string.sms_description)
                val ok: String = localiseString(R.string.alert_button_text_ok)
                val dialog = SMSConsentDialog.newInstance(title, description, ok)
                dialog.show(childFragmentManager, dialog.javaClass.name)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        val clickablePart = text.indexOf(second) to (text.indexOf(second) + second.length)
        if (clickablePart.first != -1) {
            spannableStringBuilder.setSpan(
                smsConsentTextClickable,
                clickablePart.first,
                clickablePart.second,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        mBinding?.tvSmsConsent?.text = spannableStringBuilder
        mBinding?.tvSmsConsent?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tap flash on the clickable span.
        mBinding?.tvSmsConsent?.highlightColor = Color.TRANSPARENT
        // The default checked state is used only when no saved SMS consent is shown.
        if (!viewModel.isShowSavedSmsConsent())
            mBinding?.ivSmsConsent?.setChecked(viewModel.isSmsConsentDefaultChecked())
    }

    private fun initEmailConsent() {
        mBinding?.cbInfo?.visibility = View.GONE
        // Like SMS consent, the default is applied only when no saved email consent is shown.
        if (!viewModel.isShowSavedEmailConsent()) {
            mBinding?.ivInfo?.setChecked(viewModel.isEmailConsentDefaultChecked())
        }
    }

    /**
     * Stores the chosen Place in the viewModel, and the addressLiveData observer then refreshes
     * the postal text.
     */
    private fun updateAddress(data: Intent?) {
        data?.let {
            val place = Autocomplete.getPlaceFromIntent(data)
            place?.let { aPlace ->
                viewModel.setAddress(aPlace)
            }
        }
    }

    /**
     * Requests only ADDRESS_COMPONENTS and limits results to geocode types.
     */
    private fun startAutocompleteIntent() {
        //check maybe we missed the initialisation
        if (!Places.isInitialized() && viewModel.googlePlacesApiKey.isNotNullOrBlank()) {
            Places.initialize(requireContext(), viewModel.googlePlacesApiKey)
        }
        val fields = listOf(Place.Field.ADDRESS_COMPONENTS)
        // Start the autocomplete intent.
        // locale country codes that are not used as a country restriction
        val excludeList = arrayListOf("eu","ex")
        val intentBuild = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY, fields).apply {
            val locale = registrationViewModel.localeMutableLiveData.value
            locale?.let {
                val isolate = it.country.lowercase(Locale.ROOT)
                // The comparison uses the lower-cased country, but setCountries receives the
                // original code. A null locale or an excluded code means no country restriction.
                if (!excludeList.contains(isolate)) {
                    this.setCountries(arrayListOf(locale.country))
                }
            }
            //add any existing address if exists
            viewModel.getAddress()?.let {
                this.setInitialQuery(it.formatted) }
        }
        //restrict the results to geocode types
        val intent = intentBuild.setTypesFilter(arrayListOf("geocode")).build(requireContext())
        startAutocomplete.launch(intent)
    }

    /**
     * Wraps the shared localiser so the title gets the optional suffix when the field is not
     * required.
     */
    private fun localiseTitle(view: View, isRequired: Boolean) {
        LocalisationHelper.localiseViews({localiseTitleParser(isRequired, this, it)}, view)
    }

    private fun pullDataFromRegistration() {
        // The country is configured before any field value is copied into the viewModel.
        viewModel.configureCountry(registrationViewModel.localeMutableLiveData.value)
        viewModel.firstNameMutableLiveData.value = registrationViewModel.firstNameLiveData.value
        viewModel.lastNameMutableLiveData.value = registrationViewModel.lastNameLiveData.value
        viewModel.phoneNumberMutableLiveData.value = registrationViewModel.phoneNumberLiveData.value
        viewModel.existingAddress = registrationViewModel.addressLiveDataExisting.value
        loadEmailPreference()
    }

    /**
     * Shows the loader until the saved preferences first emit. The observer stays registered and
     * hides the loader on each later emission.
     */
    fun loadEmailPreference() {
        showLoader(true)
        registrationViewModel.savedEmailPreferencesLiveData.observe(viewLifecycleOwner) {
            showLoader(false)
        }
    }

    /**
     * Continue runs the check straight away, skipping the debounce, and proceeds only when both
     * the fields and the terms pass. Otherwise it shows one general error.
     */
    override fun onClick(v: View?) {
        if(v?.id == mBinding?.btnContinue?.id) {
            // show the current field errors
            delayedFieldCheck()
            // check again to see if fields valid
            val canContinue = viewModel.canContinue()
            val agreeToTerms = viewModel.areTermsAgreedTo
            if(!canContinue || !agreeToTerms){
                showLocalisedError(R.string.localize_please_check_all_fields)
                return
            }
            // all good push data
            pushDataToRegistrationViewModel()
            // move on if all good!
            findNavController().navigate(CheckYourInfoFragmentDirections.actionCheckYourInfoFragmentToProductSelectionFragment())
            return
        }
        if(v?.id == mBinding?.tvBack?.id) findNavController().popBackStack()
    }

    companion object {
        /**
         * Required fields keep their localised title. Optional ones get a space and the localised
         * optional word, for example "Phone" becomes "Phone" followed by that word.
         */
        private fun localiseTitleParser(
            isRequired: Boolean,
            fragment: CheckYourInfoFragment,
            string: String
        ): String {
            val optional = if (isRequired) "" else " " + fragment.localiseString(R.string.registration_optional)
            return fragment.registrationViewModel.localiseString(string) + optional
        }
    }
}
