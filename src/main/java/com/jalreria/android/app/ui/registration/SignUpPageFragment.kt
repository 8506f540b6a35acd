/*
 * Runs the sign-up form screen. It copies earlier registration answers from the shared
 * registrationViewModel into a screen-scoped SignUpViewModel and binds the name, gender, email,
 * password, phone, consent and address views to that view model's LiveData. Most field observers
 * go through initListenerObserve, which clears the field's error, restarts a one-second debounce
 * that later re-runs delayedFieldCheck on the UI thread, and re-evaluates whether Continue is
 * enabled. Address entry goes through the Places autocomplete overlay, whose result fills and
 * reveals the structured address fields. A back press or Continue copies the form back into
 * registrationViewModel, and Continue then calls signUp and either navigates onward or shows a
 * localised error.
 */
package com.jalreria.android.app.ui.registration

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.textfield.TextInputLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentSignUpPageBinding
import com.jalreria.android.app.service.auth.SignUpError
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.ui.custom.TextInputSpinner
import com.jalreria.android.app.ui.dialog.SMSConsentDialog
import com.jalreria.android.app.utils.AddressConstants
import com.jalreria.android.app.utils.AsteriskTransformation
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.utils.getColorFromRes
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showPopUp
import com.jalreria.android.app.viewModel.SignUpViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Fragment for the sign-up form; it also serves as the click handler that the data-bound layout
 * calls for the Continue and Back views.
 */
class SignUpPageFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses ?. or an early
     * return, and callbacks that arrive after the view is gone do nothing.
     */
    private var mBinding: FragmentSignUpPageBinding? = null
    /**
     * Scoped to this fragment and built by the graph's factory; data that must outlive this screen
     * is copied to and from registrationViewModel instead.
     */
    private val viewModel: SignUpViewModel by viewModels { graph.signUpViewModelFactory() }
    /**
     * The pending debounce timer, if any; scheduleFieldCheck replaces it, the timer's own task
     * clears it when it is still current, and onDestroyView cancels it.
     */
    private var fieldCheckTimer: Timer? = null
    /**
     * False means the password is masked with AsteriskTransformation, which matches the state
     * initToggleChange sets up.
     */
    private var isPasswordVisible = false

    /**
     * Registered as a property initialiser so registration happens before the fragment starts, as
     * the Activity Result API requires; a cancelled autocomplete leaves the address untouched.
     */
    private val startAutocomplete =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                updateAddress(result.data)
            }
        }

    /**
     * Builds the tvPrivacy sentence, turning each known placeholder into its localised title and
     * making it tappable when it has a URL.
     */
    private fun setTermsAndConditionsCheckbox() {
        // Create a map with the key as the string placeholder {TnC} and value as a pair of
        // the anchor title and its URL
        val mapTnCs =
            HashMap<String, Pair<String, Uri>>().apply {
                // Keys are the raw placeholder strings read with getString, not localised; values
                // pair the localised anchor title with its localised Uri.
                this.setTermsAndConditionsCheckboxAppend(
                    this@SignUpPageFragment,
                    this,
                    R.string.mo_replace_tnc,
                    R.string.localise_signup_termsandcondition_tnctitle,
                    R.string.localise_termsandconditions_url,
                )
                this.setTermsAndConditionsCheckboxAppend(
                    this@SignUpPageFragment,
                    this,
                    R.string.mo_replace_pp,
                    R.string.localise_signup_terms_and_condition_pp_title,
                    R.string.localise_privacypolicy_url,
                )
                this.setTermsAndConditionsCheckboxAppend(
                    this@SignUpPageFragment,
                    this,
                    R.string.mo_replace_cs,
                    R.string.localise_signup_termsandcondition_cstitle,
                    R.string.localise_collection_statement_url,
                )
            }
        val localizedString =
            localiseString(R.string.localize_signup_terms_i_accept)

        // Splits the sentence into brace tokens and the plain runs between them, e.g. "Read {A}
        // now" yields "Read ", "{A}", " now", so placeholders can sit anywhere in the translation.
        val pattern = "\\{[^\\}]*\\}|[^\\{\\}]+".toRegex()
        val matches = pattern.findAll(localizedString)
        val spannableBuilder = SpannableStringBuilder()

        for (match in matches) {
            // The token is upper-cased before the lookup, so it only matches when the map key is
            // upper-case; an unmatched token falls through and is appended exactly as written,
            // braces included.
            val matchString = match.value.uppercase()
            if (mapTnCs.containsKey(matchString)) {
                val anchorContent = mapTnCs[matchString]!!
                // A title whose URL resolves to Uri.EMPTY is shown as plain text with no link.
                if (anchorContent.second == Uri.EMPTY) {
                    spannableBuilder.append(anchorContent.first)
                } else {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openInBrowser(anchorContent.second)
                        }
                    }
                    // SPAN_EXCLUSIVE_EXCLUSIVE limits the span to the title's own characters, so
                    // text appended afterwards is not clickable.
                    spannableBuilder.append(
                        anchorContent.first,
                        clickableSpan,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            } else {
                spannableBuilder.append(match.value)
            }
        }

        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the titles
        // would render but not respond.
        mBinding?.tvPrivacy?.apply {
            text = SpannableString.valueOf(spannableBuilder)
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Two-way binds the structured address inputs and the state and country spinners to
     * addressFieldLiveData.
     */
    private fun initAddressFields() {
        val binding = mBinding ?: return

        viewModel.addressFieldLiveData.observe(viewLifecycleOwner) { item ->
            refreshContinue()
            // Each setText runs only when the text differs. setText fires the TextWatchers below,
            // which call updateAddressField and re-emit this LiveData; the equality checks end
            // that loop and leave the cursor alone while the user types.
            item?.apply {
                if (binding.tieAddress1.text.toString() != address1)
                    binding.tieAddress1.setText(address1)
                if (binding.tieAddress2.text.toString() != address2)
                    binding.tieAddress2.setText(address2)
                if (binding.tieSuburb.text.toString() != city)
                    binding.tieSuburb.setText(city)
                if (binding.tiePostcode.text.toString() != postcode)
                    binding.tiePostcode.setText(postcode)
                // With no state, the text, hint and expanded hint are cleared and the hint colour
                // is reset, so no stale state label is left showing.
                if (state.isNotNullOrBlank()) {
                    if (binding.tilState.tie?.text.toString() != state) {
                        binding.tilState.tie?.setText(state)
                    }
                } else {
                    binding.tilState.tie?.setText("")
                    binding.tilState.tie?.hint = ""
                    binding.tilState.expHint = ""
                    val typedValue = TypedValue()
                    val theme = binding.tilState.context.theme
                    val rootColor: Int
                    // If the theme attribute points at a colour resource, resourceId is non-zero
                    // and the colour is loaded from it; otherwise the raw colour in data is used.
                    // If the attribute is absent, text_on_black is used.
                    rootColor = if (theme.resolveAttribute(R.attr.til_hintTextColor, typedValue, true)) {
                        if (typedValue.resourceId != 0) {
                            ContextCompat.getColor(binding.tilState.context, typedValue.resourceId)
                        } else {
                            typedValue.data
                        }
                    } else {
                        binding.root.context.getColorFromRes(R.color.text_on_black)
                    }
                    binding.tilState.tie?.setHintTextColor(rootColor)
                }
                if (binding.tilCountry.tie?.text.toString() != country) {
                    binding.tilCountry.tie?.setText(
                        country,
                    )
                }
                // If the user has added their country code then load the states / counties so that they can be selected
                if (countryCode.isNotNullOrBlank()) {
                    // Reloads the state list whenever an address with a country code is emitted,
                    // so the state spinner matches the chosen country.
                    viewModel.getStates(countryCode)
                }
            }
        }
        viewModel.statesLiveData.observe(viewLifecycleOwner) {
            // Only a non-empty list replaces the spinner items; null or empty results keep the
            // previous list.
            if (it != null && it.isNotEmpty()) {
                binding.tilState.spinnerList = ArrayList(it.map { item -> item.text })
            }
        }
        binding.tilState.spinnerListener = (object : TextInputSpinner.SpinnerListener {
            override fun onItemSelected(view: TextInputSpinner, position: Int) {
                // The position indexes statesLiveData's current list, which lines up with
                // spinnerList because that list was built from the same items in the same order.
                viewModel.statesLiveData.value?.get(position)?.let {
                    binding.tilState.tie?.setText(it.text)
                    viewModel.updateAddressField(
                        state = it.text,
                        statecode = it.value,
                    )
                    // Restores the state field's expanded hint, which the blank-state branch above
                    // may have cleared.
                    binding.tilState.expHint = (
                        parsedFieldHint(
                            localiseString(R.string.address_field_line4),
                            viewModel.isAddressRequired,
                        )
                    )
                }
            }
        })
        // The country spinner and its listener both read EU_COUNTRIES, so a selected position maps
        // back to the same entry.
        binding.tilCountry.spinnerList = ArrayList(AddressConstants.EU_COUNTRIES.map { item -> item.text })
        binding.tilCountry.spinnerListener = (object : TextInputSpinner.SpinnerListener {
            override fun onItemSelected(view: TextInputSpinner, position: Int) {
                AddressConstants.EU_COUNTRIES[position].let {
                    // Picking the current country again does nothing. A new country clears state
                    // and statecode, since they belong to the old country, and fetches the new
                    // country's states using the lowercased code.
                    if (it.value != viewModel.addressFieldLiveData.value?.countryCode) {
                        binding.tilCountry.tie?.setText(it.text)
                        viewModel.updateAddressField(
                            country = it.text,
                            countryCode = it.value,
                            state = "",
                            statecode = "",
                        )
                        viewModel.getStates(it.value.lowercase())
                    }
                }
            }
        })
        // Each of the four watchers sends the full text of its own field to the view model after
        // every edit.
        binding.tieAddress1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateAddressField(
                    address1 = s.toString(),
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.tieAddress2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateAddressField(
                    address2 = s.toString(),
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.tieSuburb.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateAddressField(
                    city = s.toString(),
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tiePostcode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateAddressField(
                    postcode = s.toString(),
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentSignUpPageBinding.inflate(inflater, container, false).apply {
            // Hands the fragment's view model to the layout's data-binding variable.
            viewModel = this@SignUpPageFragment.viewModel
        }

        // mBinding was assigned just above, so the non-null assertion holds here.
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // A missing SSO argument is treated as false.
            configure(context, arguments?.getBoolean("SSO") == true)
            // Preloads states for the locale's country, or an empty code when no locale is set.
            getStates(registrationViewModel.localeMutableLiveData.value?.country ?: "")
        }

        // Places is initialised only once and only when a non-blank key is available;
        // startAutocompleteIntent repeats this check before building its intent.
        if (!Places.isInitialized() && viewModel.getGooglePlacesApiKey().isNotNullOrBlank()) {
            Places.initialize(requireContext(), viewModel.getGooglePlacesApiKey())
        }

        // Registration data is copied into the view model before the views are wired, so the first
        // observer callbacks already carry the earlier answers.
        pullDataFromRegistration()
        setBackButtonPressCallback()
        initUI()
        initPasswordIconChange()
        initToggleChange()
        initListener()
        initSMSConsent()
        initEmailConsent()
        initAddressFields()
        // System bar margins are applied only when the host is LoginSignUpActivity.
        if (activity is LoginSignUpActivity) {
            mBinding?.clSignupPage?.let { (activity as LoginSignUpActivity).applySystemBarMargins(it) }
        }
    }

    private fun initToggleChange() {
        // The password starts masked, which matches isPasswordVisible being false.
        mBinding?.tiePass?.transformationMethod =
            AsteriskTransformation()
    }

    private fun initPasswordIconChange() {
        // The custom end icon is the visibility toggle; it stays hidden until the password has at
        // least one character.
        mBinding?.tilPass?.endIconMode = TextInputLayout.END_ICON_CUSTOM
        mBinding?.tilPass?.isEndIconVisible = false

        mBinding?.tiePass?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    mBinding?.tilPass?.isEndIconVisible = !(s.isNullOrEmpty())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
    }

    private fun initUI() {
        // This local copy is needed because inside mBinding.apply a bare viewModel would resolve
        // to the binding's own data-binding variable, not the fragment's property.
        val viewModel = viewModel
        mBinding?.apply {
            tvTitle.text = viewModel.title
            tilEmail.isVisible = viewModel.isEmailRequired
            tilPass.isVisible = viewModel.isPasswordRequired
            tvPasswordHint.isVisible = viewModel.isPasswordRequired
            cbPrivacy.isVisible = viewModel.isTermsAndUpdatesOptionRequired
            cbInfo.isVisible = viewModel.isTermsAndUpdatesOptionRequired

            // Labels the fields through localiseTitle, adding " *" to required ones and the
            // localised optional suffix to the rest; address1, suburb, state, postcode, postal and
            // country follow isAddressRequired.
            tilFName.localiseTitle(true)
            tilLName.localiseTitle(true)
            tisGender.localiseTitle(true)
            tilAddress1.localiseTitle(viewModel.isAddressRequired)
            tilAddress2.localiseTitle(false)
            tilSuburb.localiseTitle(viewModel.isAddressRequired)
            tilState.localiseTitle(viewModel.isAddressRequired)
            tilPostcode.localiseTitle(viewModel.isAddressRequired)
            tilPostal.localiseTitle(viewModel.isAddressRequired)
            tilCountry.localiseTitle(viewModel.isAddressRequired)
            tilEmail.localiseTitle(viewModel.isEmailRequired)
            tilPass.localiseTitle(viewModel.isPasswordRequired)
            localiseNavigation(tvBack)
            localiseViews(tvLookup)
            // The postal layout, its input and the lookup link all open the autocomplete overlay.
            tilPostal.setOnClickListener {
                startAutocompleteIntent()
            }
            tiePostal.setOnClickListener {
                startAutocompleteIntent()
            }
            tvLookup.setOnClickListener {
                startAutocompleteIntent()
            }
            tvLookup.paintFlags = tvLookup.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Focusing the postal input also opens autocomplete, so reaching it by keyboard or
            // focus traversal behaves like a tap.
            tiePostal.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        startAutocompleteIntent()
                    }
                }

            // The phone field is shown only when phone is enabled; whether it is required is a
            // separate flag.
            if (viewModel.isPhoneEnabled) {
                tilPhone.localiseTitle(viewModel.isPhoneRequired)
                tilPhone.isVisible = true
            } else {
                tilPhone.isVisible = false
            }

            localiseViews(tvInfo, btnContinue, tvPasswordHint)
        }
    }

    private fun initSMSConsent() {
        // When SMS consent is not shown, the whole row is hidden and none of the text or checkbox
        // setup runs.
        if (!viewModel.isShowSmsConsent()) {
            mBinding?.cbSmsConsent?.visibility = View.GONE
        } else {
            val fullText = localiseString(R.string.sms_consent_text)
            val clickableText = localiseString(R.string.sms_consent_clickable_text)

            // The tappable phrase is appended after a space. For a full text "Agree" and a phrase
            // "details", the result is "Agree details", and the span covers positions 6 to 13.
            val fullTextWithClickable = "$fullText $clickableText"
            val spannable = SpannableStringBuilder(fullTextWithClickable)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A tap on the phrase opens an SMSConsentDialog with localised heading,
                    // description and OK text, shown in the child fragment manager.
                    val smsConsentDialog = SMSConsentDialog.newInstance(
                        localiseString(R.string.sms_heading),
                        localiseString(R.string.sms_description),
                        localiseString(R.string.alert_button_text_ok),
                    )
                    smsConsentDialog.show(childFragmentManager, smsConsentDialog.javaClass.name)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Forces an underline so the phrase reads as a link, whatever the default link
                    // style.
                    ds.isUnderlineText = true
                }
            }

            val clickableStart = fullTextWithClickable.indexOf(clickableText)
            val clickableEnd = clickableStart + clickableText.length

            if (clickableStart != -1) {
                spannable.setSpan(
                    clickableSpan,
                    clickableStart,
                    clickableEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            mBinding?.tvSmsConsent?.text = spannable
            mBinding?.tvSmsConsent?.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the text from flashing a selection colour when the
            // phrase is tapped.
            mBinding?.tvSmsConsent?.highlightColor = Color.TRANSPARENT

            // Only the checkbox view is set to the configured default here.
            mBinding?.ivSmsConsent?.setChecked(viewModel.isSmsConsentDefaultChecked())
        }
    }

    private fun initEmailConsent() {
        // When email consent is not displayed, the cbInfo row is hidden even though initUI may
        // have shown it.
        if (!viewModel.isEmailConsentDisplay()) {
            mBinding?.cbInfo?.visibility = View.GONE
        } else {
            mBinding?.ivInfo?.setChecked(viewModel.isEmailConsentDefaultChecked())
            // Writing the default into the LiveData means the opt-in is pushed to registration
            // even if the user never touches the checkbox.
            viewModel.checkedUpdatesMutableLiveData.value = viewModel.isEmailConsentDefaultChecked()
        }
    }

    private fun setBackButtonPressCallback() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. It saves the form,
        // then disables itself before dispatching again so the next handler performs the actual
        // back navigation; otherwise this callback would catch its own dispatch.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    pushDataToRegistrationViewModel()
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            },
        )
    }

    override fun onStart() {
        super.onStart()
        // Logs a screen view every time the fragment becomes visible, not only on first creation.
        viewModel.track(
            "screenName",
            mapOf("screen_name" to "Email Sign Up Screen", "screen_class" to this::class.java.simpleName),
        )
    }

    override fun onResume() {
        super.onResume()
        // Screen-time tracking runs from onResume to onPause, so time spent in the autocomplete
        // overlay or in the background is tracked as separate visits.
        startTrackScreenTimeEvent()
    }

    /**
     * Localises the receiver string and marks it: "Email" becomes "Email *" when required, or
     * "Email" followed by a space and the localised optional label when not.
     */
    private fun String.localiseTitle(isRequired: Boolean): String {
        return if (isRequired) {
            registrationViewModel.localiseString(this) + " *"
        } else {
            registrationViewModel.localiseString(this) + " " +
                localiseString(
                    R.string.registration_optional,
                )
        }
    }

    private fun View.localiseTitle(isRequired: Boolean) {
        // Applies the String version above to this view's text through LocalisationHelper.
        LocalisationHelper.localiseViews({ it.localiseTitle(isRequired) }, this)
    }

    /**
     * Same format as String.localiseTitle; used for the state spinner's expanded hint once a state
     * is chosen.
     */
    fun parsedFieldHint(string: String, isRequired: Boolean): String {
        return if (isRequired) {
            registrationViewModel.localiseString(string) + " *"
        } else {
            registrationViewModel.localiseString(string) + " " +
                localiseString(
                    R.string.registration_optional,
                )
        }
    }

    private fun initListener() {
        val binding = mBinding ?: return
        // Lets the data-bound layout send clicks to onClick.
        binding.clickHandler = this

        // Each field observer clears that field's own error and schedules a validation pass;
        // gender and terms have no layout to clear, so they pass none.
        viewModel.firstNameMutableLiveData.observe(viewLifecycleOwner) {
            initListenerObserve(binding.tilFName)
        }
        viewModel.lastNameMutableLiveData.observe(viewLifecycleOwner) {
            initListenerObserve(binding.tilLName)
        }
        viewModel.genderMutableLiveData.observe(viewLifecycleOwner) { item ->
            binding.tisGender.tie?.setText(viewModel.localisedGender(context, item!!))
            initListenerObserve()
        }
        viewModel.emailMutableLiveData.observe(viewLifecycleOwner) {
            initListenerObserve(binding.tilEmail)
        }
        viewModel.passwordMutableLiveData.observe(viewLifecycleOwner) {
            initListenerObserve(binding.tilPass)
        }
        viewModel.getAddressLiveData().observe(viewLifecycleOwner) {
            // The postal field shows the formatted text of the current address whenever the
            // address LiveData emits.
            binding.tiePostal.setText(
                viewModel.getAddress()?.formatted,
            )
            initListenerObserve(binding.tilPostal)
        }
        viewModel.phoneNumberMutableLiveData.observe(viewLifecycleOwner) {
            initListenerObserve(binding.tilPhone)
        }
        viewModel.checkedTermsMutableLiveData.observe(viewLifecycleOwner) {
            binding.ivPrivacy.setChecked(it!!)
            initListenerObserve()
        }
        // The two opt-in checkboxes only mirror their LiveData; they take no part in validation or
        // the Continue state.
        viewModel.checkedUpdatesMutableLiveData.observe(viewLifecycleOwner) {
            binding.ivInfo.setChecked = it
        }
        viewModel.checkedSMSConsentMutableLiveData.observe(viewLifecycleOwner) {
            binding.ivSmsConsent.setChecked = it
        }

        // Gender labels are listed in the order selectGender expects, so the spinner position is
        // passed through unchanged.
        binding.tisGender.spinnerList = ArrayList(viewModel.localisedGenders(context).orEmpty().asList())
        binding.tisGender.spinnerListener = (object : TextInputSpinner.SpinnerListener {
            override fun onItemSelected(view: TextInputSpinner, pos: Int) {
                viewModel.selectGender(pos)
            }
        })

        binding.ivPrivacy.setOnCheckedChangeListener(object : CheckBoxImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
                viewModel.checkedTermsMutableLiveData.value = isChecked
            }
        })
        binding.ivInfo.setOnCheckedChangeListener(object : CheckBoxImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
                viewModel.checkedUpdatesMutableLiveData.value = isChecked
            }
        })
        binding.ivSmsConsent.setOnCheckedChangeListener(object : CheckBoxImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
                viewModel.checkedSMSConsentMutableLiveData.value = isChecked
                // SMS consent is also written straight to registrationViewModel, in addition to
                // the later copy in pushDataToRegistrationViewModel.
                registrationViewModel.setAcceptSMSConsent(isChecked)
            }
        })

        initInfoIconClickListener()

        // The first validation pass runs at once rather than after the debounce, so prefilled
        // values show their errors straight away.
        setTermsAndConditionsCheckbox()
        delayedFieldCheck()
        refreshContinue()
    }

    /**
     * Clears the given layout's error so a stale message does not linger while the user edits,
     * then lets the debounced check set it again.
     */
    private fun initListenerObserve(layout: TextInputLayout? = null) {
        layout?.error = null
        scheduleFieldCheck()
        refreshContinue()
    }

    private fun initInfoIconClickListener() {
        // Toggles between plain text and the asterisk mask and swaps the icon to match.
        mBinding?.tilPass?.setEndIconOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                mBinding?.tiePass?.transformationMethod = null
                mBinding?.tilPass?.setEndIconDrawable(
                    R.drawable.ic_eye_off_with_padding,
                )
            } else {
                mBinding?.tiePass?.transformationMethod = AsteriskTransformation()
                mBinding?.tilPass?.setEndIconDrawable(R.drawable.ic_eye_on_with_padding)
            }
            // Moves the cursor to the end after the transformation changes, so typing continues
            // after the last character.
            mBinding?.tiePass?.setSelection(mBinding?.tiePass?.text?.length ?: 0)
        }
        // The email, postal and phone end icons only show localised tooltips.
        mBinding?.tilEmail?.setEndIconOnClickListener {
            it.showPopUp(localiseString(R.string.localise_signup_email_icon_hint))
        }
        mBinding?.tilPostal?.setEndIconOnClickListener {
            it.showPopUp(
                localiseString(R.string.localise_signup_email_postal_address_field_tooltip),
            )
        }
        mBinding?.tilPhone?.setEndIconOnClickListener {
            it.showPopUp(
                localiseString(R.string.localise_signup_email_phone_field_tooltip),
            )
        }

        setTermsAndConditionsCheckbox()
        delayedFieldCheck()
        refreshContinue()
    }

    private fun HashMap<String, Pair<String, Uri>>.setTermsAndConditionsCheckboxAppend(
        fragment: SignUpPageFragment,
        mapTnCs: HashMap<String, Pair<String, Uri>>,
        @StringRes mCStringId: Int,
        @StringRes tncTitleId: Int,
        @StringRes tncUrlId: Int,
    ) {
        // The map comes in as a parameter and is keyed by the unlocalised placeholder text from
        // getString.
        mapTnCs[fragment.getString(mCStringId)] = Pair(
            fragment.localiseString(
                tncTitleId,
            ),
            fragment.localiseUri(
                tncUrlId,
            ),
        )
    }

    /**
     * Debounces validation: each call cancels the pending timer and starts a new one, so errors
     * appear 1000 ms after the last change. For example, changes at 0, 400 and 900 ms produce a
     * single check at about 1900 ms.
     */
    private fun scheduleFieldCheck() {
        fieldCheckTimer?.cancel()
        val timer = Timer()
        fieldCheckTimer = timer
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    // The task runs on the Timer's own thread, so it cancels its timer to end that
                    // thread and posts the check to the UI thread; if the activity is gone, the
                    // check is skipped.
                    timer.cancel()
                    activity?.runOnUiThread {
                        delayedFieldCheck()
                        // Clears the field only if no newer timer has replaced this one in the
                        // meantime.
                        if (fieldCheckTimer === timer) {
                            fieldCheckTimer = null
                        }
                    }
                }
            },
            1000,
        )
    }

    private fun parseError(@StringRes error: Int): String? {
        // A resource id of 0 means the field has no error; returning null clears the layout's
        // error text.
        if (error == 0) {
            return null
        }
        return localiseString(error)
    }

    /**
     * Shows errors for the six text fields only; gender, terms and the structured address fields
     * are not shown here.
     */
    private fun delayedFieldCheck() {
        val binding = mBinding ?: return
        binding.tilFName.error = parseError(viewModel.firstNameErrorStringResource())
        binding.tilLName.error = parseError(viewModel.lastNameErrorStringResource())
        binding.tilEmail.error = parseError(viewModel.emailErrorStringResource())
        binding.tilPass.error = parseError(viewModel.passwordErrorStringResource())
        binding.tilPostal.error = parseError(viewModel.addressErrorStringResource())
        binding.tilPhone.error = parseError(viewModel.phoneNumberErrorStringResource())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Continue",
                        "screen_name" to "Email Sign Up Screen",
                    ),
                )
                // The SSO argument decides which screen name the analytics event reports.
                val ssoValue = if (arguments?.getBoolean("SSO") == true) "More Details" else "Personal Details"
                viewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to ssoValue,
                        "button_text" to "Complete Signup",
                        "context" to "SignUp_Login",
                    ),
                )
                // canContinue is checked again on tap; the focus on every input is cleared before
                // registering, so focus-driven behaviour such as the postal field's autocomplete
                // does not fire during submission.
                if (viewModel.canContinue()) {
                    mBinding?.apply {
                        tieFName.clearFocus()
                        tieLName.clearFocus()
                        tieEmail.clearFocus()
                        tiePass.clearFocus()
                        tiePostal.clearFocus()
                        tiePhone.clearFocus()
                    }
                    registerUser()
                }
            }
            R.id.tv_back -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Back",
                        "screen_name" to "Email Sign Up Screen",
                    ),
                )
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {}
        }
    }

    private fun refreshContinue() {
        // Called after most data changes, so the button follows canContinue as the form is filled
        // in.
        mBinding?.btnContinue?.isEnabled = viewModel.canContinue()
    }

    private fun pullDataFromRegistration() {
        viewModel.apply {
            // The country is configured first, before the copied field values arrive.
            configureCountry(registrationViewModel.localeMutableLiveData.value)
            firstNameMutableLiveData.value = registrationViewModel.firstNameLiveData.value
            lastNameMutableLiveData.value = registrationViewModel.lastNameLiveData.value
            // Gender goes through setGender rather than being assigned directly.
            setGender(registrationViewModel.genderLiveData.value)
            addressMutableLiveData.value = registrationViewModel.addressLiveData.value
            phoneNumberMutableLiveData.value = registrationViewModel.phoneNumberLiveData.value
            checkedTermsMutableLiveData.value = registrationViewModel.acceptTermsLiveData.value
            emailMutableLiveData.value = registrationViewModel.emailLiveData.value
            passwordMutableLiveData.value = registrationViewModel.passwordLiveData.value
        }
    }

    private fun pushDataToRegistrationViewModel() {
        // The local copy keeps registrationViewModel distinct from any similarly named member of
        // the view model inside apply.
        val registrationViewModel = registrationViewModel
        viewModel.apply {
            registrationViewModel.firstNameLiveData.value = firstNameMutableLiveData.value
            registrationViewModel.lastNameLiveData.value = lastNameMutableLiveData.value
            // Gender, terms, update opt-in and SMS consent are read through getter methods rather
            // than copied from LiveData.
            registrationViewModel.genderLiveData.value = getGenderValue()
            registrationViewModel.addressLiveData.value = getAddressLiveData().value
            registrationViewModel.addressFieldLiveData.value = addressFieldLiveData.value
            registrationViewModel.phoneNumberLiveData.value =
                phoneNumberMutableLiveData.value
            registrationViewModel.setAcceptTerms(getAreTermsAgreedTo())
            registrationViewModel.setSendUpdates(getUpdatesOptIn())
            registrationViewModel.setAcceptSMSConsent(getSmsConsentOptIn())

            // Email and password are copied only when non-null, so a null leaves the value already
            // held by registration unchanged.
            getEmailValue()?.let {
                registrationViewModel.emailLiveData.value = it
            }
            getPasswordValue()?.let {
                registrationViewModel.passwordLiveData.value = it
            }
        }
    }

    private fun registerUser() {
        // Hides the keyboard 100 ms later on the main thread; the registration steps below run
        // straight away.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.runOnUiThread {
                mBinding?.root?.let { it.hideKeyboard() }
            }
        }, 100)
        // The form is copied into registrationViewModel first, because buildRegistration reads
        // from it.
        pushDataToRegistrationViewModel()
        val registration = registrationViewModel.buildRegistration()
        val fundRaisingTarget = registrationViewModel.targetAmountMutableLiveData.value
        val fundRaisingCompanyId = registrationViewModel.fundRaisingCompanyMutableLiveData.value
        showLoader(true)
        val registerUser =
            viewModel.signUp(registration, fundRaisingTarget, fundRaisingCompanyId)
        // On success the loader stays visible while navigating and is hidden in onDestroyView once
        // isSignUpCompleted is true; on error it is hidden here.
        registerUser.observe(viewLifecycleOwner) {
            if (it.error == null) {
                viewModel.trackMixPanel(
                    "form_completed",
                    mapOf("form_name" to "Register", "context" to "SignUp"),
                )
                registrationViewModel.updateUserStatus(status = false)
                viewModel.isSignUpCompleted.value = true
                navigateToNextScreen()
            } else {
                showLocalisedError(
                    when (it.error) {
                        SignUpError.USER_EXISTS -> R.string.localise_registration_duplicate_email_error
                        SignUpError.INVALID_USERNAME -> R.string.localise_registration_authentication_error_notanemail
                        SignUpError.INVALID_PASSWORD -> R.string.localise_registration_authentication_error_passwordtooshort
                        else -> R.string.localise_retry
                    },
                )
                showLoader(false)
            }
        }
    }

    private fun navigateToNextScreen() {
        val previousScreen = if (arguments?.getBoolean("SSO") == true) "More Details" else "Personal Details"
        // Stores the previous-screen name in a shared static field on MixpanelConstants for later
        // screens to read.
        MixpanelConstants.MP_PREVIOUS_SCREEN = previousScreen
        val bundle = Bundle().apply {
            putString("SOURCE_SCREEN", "USER_SIGNUP")
        }
        // Runs in a coroutine because isProductSelectedAndEnabledForFitnessTRacker is called on
        // localMainScope; the result decides between the fitness tracker screen and the team
        // screen.
        lifecycleScope.launch(localMainScope) {
            if (registrationViewModel.isProductSelectedAndEnabledForFitnessTRacker()) {
                findNavController().navigate(R.id.connectFitnessTrackerSignupFragment, bundle)
            } else {
                findNavController().navigate(R.id.findTeamFragment, bundle)
            }
        }
    }

    private fun updateAddress(intent: Intent?) {
        intent?.let {
            val place = Autocomplete.getPlaceFromIntent(it)
            if (place != null) {
                // Once a place is parsed, the view model takes the address and the lookup field
                // gives way to the structured address fields.
                viewModel.setAddressFromPlace(place)
                mBinding?.apply {
                    // The country field is revealed only when the locale's country code is "EU".
                    val isEU = registrationViewModel.localeMutableLiveData.value?.country == "EU"
                    tilAddress1.isVisible = true
                    tilAddress2.isVisible = true
                    tilSuburb.isVisible = true
                    tilPostcode.isVisible = true
                    tvLookup.isVisible = true
                    tilPostal.isVisible = false
                    tilState.isVisible = true
                    if (isEU) {
                        tilCountry.isVisible = true
                    }
                }
            }
        }
    }

    private fun startAutocompleteIntent() {
        if (!Places.isInitialized() && viewModel.getGooglePlacesApiKey().isNotNullOrBlank()) {
            Places.initialize(requireContext(), viewModel.getGooglePlacesApiKey())
        }
        // Only address components are requested, which is what setAddressFromPlace receives.
        val fields = listOf(Place.Field.ADDRESS_COMPONENTS)
        val unsupportedCountries = arrayListOf("eu", "ex")
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
            .apply {
                registrationViewModel.localeMutableLiveData.value?.let {
                    // Results are limited to the locale's country unless its lowercased code is in
                    // unsupportedCountries, in which case the search is not restricted by country.
                    if (!unsupportedCountries.contains(it.country.lowercase(Locale.ROOT))) {
                        setCountries(arrayListOf(it.country))
                    }
                }
            }
            .apply {
                viewModel.getAddress()?.let {
                    // Reopening the overlay starts from the current formatted address, so the user
                    // can refine it rather than retype it.
                    setInitialQuery(it.formatted)
                }
            }
            .apply {
                // The geocode type filter limits suggestions to geographic results.
                setTypesFilter(arrayListOf("geocode"))
            }
            .build(requireContext())
        startAutocomplete.launch(intent)
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        // The properties built here are kept on registrationViewModel so endTrackScreenTimeEvent
        // can close the same event in onPause.
        registrationViewModel.startScreenTimeEvent()
        val previousScreen = if (arguments?.getBoolean("SSO") == true) "More Details" else "Personal Details"
        val properties = JSONObject()
        properties.put("screen_name", previousScreen)
        properties.put("previous_screen_name", "Sign Up")
        properties.put("context", "SignUp_Login")
        // The view time is formatted as year-month-day T hour:minute:second with a numeric zone
        // offset, using US locale so the digits are not localised.
        properties.put(
            "view_date",
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()),
        )
        registrationViewModel.properties = properties
    }
    private fun endTrackScreenTimeEvent() {
        // The screen-time event is ended only if properties were recorded; the user profile update
        // runs either way.
        registrationViewModel.properties?.let { registrationViewModel.endScreenTimeEvent(it) }
        registrationViewModel.updateMixpanelUser()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer stops a pending check from posting delayedFieldCheck after the
        // binding is gone.
        fieldCheckTimer?.cancel()
        fieldCheckTimer = null
        mBinding = null
        // A completed sign-up left the loader showing during navigation, so it is hidden here once
        // this view is destroyed.
        if (viewModel.isSignUpCompleted.value == true) {
            showLoader(false)
        }
    }
}
