/*
 * Backs a sign-up form: it keeps each form field in LiveData, checks those fields against
 * registration settings from ConfigurationRepository, and runs member registration through either
 * email and password or a social provider. configure and configureCountry set which fields are
 * required or enabled, and they must run before canContinue, because the validity checks read
 * those flags. Both signUp overloads register the member, reload the current member and preload
 * configuration and localisation for that member's country and locale. Each reports its outcome
 * once through a new LiveData. logout clears the member, repository auth, the Amplify session and
 * the chat connection, and Factory builds the model from injected repositories.
 */
package com.jalreria.android.app.viewModel

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.View

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider

import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.core.Amplify
import com.google.android.libraries.places.api.model.Place
import com.jalreria.android.app.R
import com.jalreria.android.app.model.Address
import com.jalreria.android.app.network.api.MemberRequest
import com.jalreria.android.app.network.api.StateItem
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.AuthRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.auth.SignUpError
import com.jalreria.android.app.service.auth.SocialAuthProfile
import com.jalreria.android.app.service.auth.SocialAuthProvider
import com.jalreria.android.app.utils.PlaceHelper
import com.jalreria.android.app.utils.ValidationHelper

import io.getstream.chat.android.client.ChatClient

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class SignUpViewModel(
    private val authRepository: AuthRepository,
    private val configurationRepository: ConfigurationRepository,
    private val localisationRepository: LocalisationRepository,
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    // Configuration

    private var isSso: Boolean = false

    var isEmailRequired: Boolean = false
        private set

    var isPasswordRequired: Boolean = false
        private set

    var title: String? = null
        private set

    /**
     * Runs the repository's logout clean-up as soon as the model is created, before any sign-up
     * call from this instance.
     */
    init {
        viewModelScope.launch { authRepository.logoutCleanUp() }
    }

    /**
     * For SSO, email and password are neither required nor returned, so getEmailValue and
     * getPasswordValue give null and their checks pass. The title is null when context is null.
     * The two consent boxes are reset to their configured defaults on every call.
     */
    fun configure(context: Context?, isSso: Boolean) {
        this.isEmailRequired = !isSso
        this.isPasswordRequired = !isSso
        this.isSso = isSso
        this.title = context?.resources?.getString(if (isSso) R.string.localise_signup_more_details_title else R.string.localise_signup_title)?.let { localisationRepository.string(it) }

        checkedSMSConsentMutableLiveData.value = isSmsConsentDefaultChecked()
        checkedUpdatesMutableLiveData.value = isEmailConsentDefaultChecked()
    }

    var isAddressEnabled: Boolean = false
        private set

    var isAddressRequired: Boolean = false
        private set

    var isPhoneEnabled: Boolean = false
        private set

    var isPhoneRequired: Boolean = false
        private set

    var isTermsAndUpdatesOptionRequired = true
        private set

    /**
     * Filled from configuration for the locale passed to configureCountry. This is separate from
     * statesLiveData, which getStates fills from a fetch.
     */
    var states: Array<ConfigurationRepository.CountryState> = emptyArray()
        private set

    val statesLiveData = MutableLiveData<List<StateItem>>()

    var isSignUpCompleted: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Copies the phone and address flags from the registration config. isPhoneNumberValid and
     * isAddressValid skip their checks unless the field is both enabled and required.
     */
    fun configureCountry(locale: Locale?) {
        this.states = configurationRepository.getStates(locale)
        val registration = configurationRepository.registration
        this.isPhoneEnabled = registration.phone.isEnabled
        this.isPhoneRequired = registration.phone.isRequired
        this.isAddressEnabled = registration.address.isEnabled
        this.isAddressRequired = registration.address.isRequired
    }

    /**
     * Publishes the list only when it is non-empty, so observers keep the previous list on an
     * empty or failed fetch. Failures are logged and not rethrown. Setting value directly works
     * here because viewModelScope runs on the main dispatcher.
     */
    fun getStates(countryCode: String) {
        viewModelScope.launch {
            try {
                val stateList = configurationRepository.fetchStates(countryCode)

                if (stateList.isNullOrEmpty().not()) {
                    statesLiveData.value = stateList
                } else {
                    Timber.tag("getStates").e("state list empty")
                }
            } catch (e: Exception) {
                Timber.tag("getStates").e(e)
            }
        }
    }

    /**
     * Returns an Android View visibility constant, so callers can apply it straight to a view for
     * that auth platform's button.
     */
    fun getVisibility(authPlatform: ConfigurationRepository.AuthPlatform): Int =
        if (configurationRepository.isAuthRegistrationEnabled(authPlatform)) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // Registration fields

    val firstNameMutableLiveData = MutableLiveData<String>()

    private val isFirstNameValid
        get() = !firstNameMutableLiveData.value.isNullOrEmpty()

    fun firstNameErrorStringResource(): Int =
        firstNameMutableLiveData.value.let {
            if (!it.isNullOrEmpty()) {
                if (!isFirstNameValid) {
                    R.string.localise_registration_details_firstname_error
                } else {
                    0
                }
            } else {
                0
            }
        }

    val lastNameMutableLiveData = MutableLiveData<String>()

    private val isLastNameValid
        get() = !lastNameMutableLiveData.value.isNullOrEmpty()

    fun lastNameErrorStringResource(): Int =
        lastNameMutableLiveData.value.let {
            if (!it.isNullOrEmpty()) {
                if (!isLastNameValid) {
                    R.string.localise_registration_details_lastname_error
                } else {
                    0
                }
            } else {
                0
            }
        }

    /**
     * value is the code sent for the member. None has no string and no code, and it stands for
     * "not chosen".
     */
    enum class Gender(
        @StringRes val resId: Int,
        val value: String?
    ) {

        None(0, null),
        Male(R.string.localise_registration_profile_mobro, "m"),
        Female(R.string.localise_registration_profile_mosista, "f"),
        NonBinary(R.string.localise_registration_profile_nonbinary, "n");

    }

    val genderMutableLiveData = MutableLiveData<Gender>()

    /**
     * Leaves out None, and mapNotNull drops any entry without a string. The remaining labels keep
     * enum order (Male, Female, NonBinary), which is the order selectGender relies on.
     */
    fun localisedGenders(context: Context?): Array<String>? {
        if (context == null) {
            return null
        } else {

            return Gender.values().filter {
                gender -> gender != Gender.None
            }
                .mapNotNull {
                        gender -> localisedGender(context, gender)
                }
                .toTypedArray()
        }
    }

    /**
     * Matches on the code without regard to case, so "M" gives Male. An unknown value such as "x"
     * gives None, and so does null, because None's null code equals a null argument.
     */
    fun setGender(value: String?) {
        genderMutableLiveData.setValue(Gender.values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Gender.None)
    }

    /**
     * Gives null for both None and an unset field, so the request never carries an empty gender.
     */
    fun getGenderValue(): String? = genderMutableLiveData.value?.takeIf { it != Gender.None }?.value

    private val isGenderValid
        get() = (genderMutableLiveData.value ?: Gender.None) != Gender.None

    /**
     * Maps a picker position from localisedGenders to the enum by skipping None. For example, 0
     * gives Male and 2 gives NonBinary. A position of 3 or more is past the end of values() and
     * throws.
     */
    fun selectGender(index: Int) {
        // Index 0 of the entries is None, which is not offered for selection
        genderMutableLiveData.value = Gender.values()[index + 1]
    }

    /**
     * Returns null for None because its resId is 0, which is not a real resource. Other entries
     * are resolved through Android resources and then passed to the localisation repository.
     */
    fun localisedGender(context: Context?, gender: Gender): String? {
        if (context == null) {
            return null
        } else if (gender.resId == 0) {
            return null
        } else {
            return localisationRepository.string(context.resources.getString(gender.resId))
        }
    }

    val addressMutableLiveData = MutableLiveData<Place>()

    fun getAddressLiveData(): LiveData<Place> = addressMutableLiveData

    /**
     * Reads addressFieldLiveData, which setAddressFromPlace and updateAddressField write, not
     * addressMutableLiveData. When the address is enabled and required, address2 may be blank but
     * address1, city, state and postcode must not be.
     */
    private val isAddressValid: Boolean
        get() {
            if (!isAddressEnabled || !isAddressRequired) {
                return true
            }
            val address = addressFieldLiveData.value ?: return false
            return !address.address1.isBlank() && !address.city.isBlank() &&
                !address.state.isBlank() && !address.postcode.isBlank()
        }

    fun addressErrorStringResource(): Int = 0

    /**
     * Parses the Place held in addressMutableLiveData on each call. It returns null when no Place
     * has been set.
     */
    fun getAddress(): Address? =
        addressMutableLiveData.value?.let { PlaceHelper.parse(it) }

    fun setAddressFromPlace(place: Place) {
        val address = PlaceHelper.parse(place)
        addressFieldLiveData.value = address
    }

    /**
     * Acts as a partial update: every argument left null keeps the current value. For example,
     * updateAddressField(city = "Leeds") on an existing address changes only the city. When no
     * address exists yet, the update starts from Address.empty().
     */
    fun updateAddressField(
        address1: String? = null,
        address2: String? = null,
        city: String? = null,
        state: String? = null,
        postcode: String? = null,
        statecode: String? = null,
        country: String? = null,
        countryCode: String? = null,
    ) {
        val address = addressFieldLiveData.value ?: Address.empty()

        val address1 = address1 ?: address.address1
        val address2 = address2 ?: address.address2
        val city = city ?: address.city
        val state = state ?: address.state
        val postcode = postcode ?: address.postcode
        val stateCode = statecode ?: address.stateCode
        val country = country ?: address.country
        val countryCode = countryCode ?: address.countryCode

        val updatedAddress = address.copy(
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            postcode = postcode,
            countryCode = countryCode,
            stateCode = stateCode,
            country = country
        )
        addressFieldLiveData.value = updatedAddress
    }

    val phoneNumberMutableLiveData = MutableLiveData<String>()

    private val isPhoneNumberValid: Boolean
        get() {
            if (!isPhoneEnabled || !isPhoneRequired) {
                return true
            }
            return !phoneNumberMutableLiveData.value.isNullOrEmpty()
        }

    fun phoneNumberErrorStringResource(): Int = 0

    /**
     * Unlike isSmsConsentDefaultChecked, this reads the registration config without checking
     * isReady.
     */
    fun isShowSmsConsent(): Boolean =
        configurationRepository.registration.subscriptions?.sms?.display ?: false

    /**
     * Gives false until configuration is ready, even when the configured default is true.
     * configure writes this result into checkedSMSConsentMutableLiveData.
     */
    fun isSmsConsentDefaultChecked(): Boolean =
        if (configurationRepository.isReady) configurationRepository.registration.subscriptions?.sms?.default ?: false else false

    val checkedSMSConsentMutableLiveData = MutableLiveData(false)

    fun getSmsConsentOptIn(): Boolean = checkedSMSConsentMutableLiveData.value ?: false

    val checkedTermsMutableLiveData = MutableLiveData(false)

    fun getAreTermsAgreedTo(): Boolean = checkedTermsMutableLiveData.value ?: false

    val checkedUpdatesMutableLiveData = MutableLiveData(false)

    fun getUpdatesOptIn(): Boolean = checkedUpdatesMutableLiveData.value ?: false

    val emailMutableLiveData = MutableLiveData<String>()

    fun getEmailValue(): String? = when (isEmailRequired) {
        true -> emailMutableLiveData.value
        false -> null
    }

    /**
     * When email is required, a null field fails the check, and any other value must match
     * Android's EMAIL_ADDRESS pattern.
     */
    private val isEmailValid
        get() = if (!isEmailRequired) true else emailMutableLiveData.value?.let {
            Patterns.EMAIL_ADDRESS.matcher(it).matches()
        } ?: false

    fun emailErrorStringResource(): Int =
        emailMutableLiveData.value.let {
            if (!it.isNullOrEmpty()) {
                if (!isEmailValid) {
                    R.string.localise_registration_details_email_error
                } else {
                    0
                }
            } else {
                0
            }
        }

    val passwordMutableLiveData = MutableLiveData<String>()

    fun getPasswordValue(): String? = when (isPasswordRequired) {
        true -> passwordMutableLiveData.value
        false -> null
    }

    /**
     * Passes only on the Ok result, so an empty password fails here even though
     * passwordErrorStringResource shows no error for it.
     */
    private val isPasswordValid
        get() = if (!isPasswordRequired) true else {
            val validationResult = ValidationHelper.validatePassword(getPasswordValue())

            validationResult == ValidationHelper.PasswordValidationResult.Ok
        }

    /**
     * Returns 0 for Ok and NullOrEmpty, so an untouched field shows no message while canContinue
     * still stays false. Any other result maps to one generic message.
     */
    fun passwordErrorStringResource(): Int {
        if (!isPasswordRequired) {
            return 0
        }

        val validationResult = ValidationHelper.validatePassword(getPasswordValue())

        return when (validationResult) {
            ValidationHelper.PasswordValidationResult.Ok, ValidationHelper.PasswordValidationResult.NullOrEmpty -> 0

            else -> R.string.localize_enter_a_valid_password
        }
    }

    /**
     * Like the SMS default, this gives false until configuration is ready. configure uses it to
     * set checkedUpdatesMutableLiveData.
     */
    fun isEmailConsentDefaultChecked(): Boolean =
        if (configurationRepository.isReady) configurationRepository.registration.subscriptions?.email?.default ?: false else false

    fun isEmailConsentDisplay(): Boolean =
        configurationRepository.registration.subscriptions?.email?.display ?: false

    /**
     * arrayOf evaluates all eight checks, and every one must be true. Optional fields count as
     * valid when they are disabled or not required, but the terms box must always be checked.
     */
    fun canContinue(): Boolean {
        val valid = arrayOf(
            isEmailValid,
            isPasswordValid,
            isFirstNameValid,
            isLastNameValid,
            isGenderValid,
            isAddressValid,
            isPhoneNumberValid,
            getAreTermsAgreedTo()
        )

        return valid.all { it }
    }

    /**
     * A null error means success. The email signUp emits this type, and the social signUp emits
     * SocialResult.
     */
    open class Result(open val error: SignUpError?)

    data class SocialResult(
        override val error: SignUpError?,
        val profile: SocialAuthProfile? = null,
        val returningUser: Boolean? = false
    ) : Result(error)

    /**
     * Each call returns a new LiveData that receives exactly one Result. The steps run in order:
     * register, reload the member, log in when not SSO, preload configuration and localisation for
     * the member's country and locale, then apply targetAmount and company. A registration error
     * or a null member stops the flow before login.
     */
    fun signUp(registration: MemberRequest.Registration, targetAmount: Double?, company: String?): LiveData<Result> {
        val loginResult = MutableLiveData<Result>()

        viewModelScope.launch {
            val result = authRepository.registerMember(registration)
            val registrationError = result.error
            if (registrationError != null) {
                loginResult.postValue(Result(registrationError))
                return@launch
            }

            val member = memberRepository.reloadCurrentMember(false)
            if (member == null) {
                loginResult.postValue(Result(SignUpError.UNKNOWN))
                return@launch
            }

            // SSO members have no password here, so the email/password login runs only for the
            // non-SSO path.
            if (isSso.not()) {
                authRepository.loginUser(registration.email.orEmpty(), registration.password.orEmpty())
            }

            configurationRepository.preloadAll(member.countryCode, member.locale)
            localisationRepository.update(member.locale)

            // A null result from updateRegistration is treated as success. Any non-null result is
            // reported as UPDATE_FAILED, even though registration itself already succeeded.
            val updateResult = memberRepository.updateRegistration(targetAmount, company)
            if (updateResult == null) {
                loginResult.postValue(Result(null))
            } else {
                loginResult.postValue(Result(SignUpError.UPDATE_FAILED))
            }
        }

        return loginResult
    }

    // Social Auth

    fun signUp(provider: SocialAuthProvider, presenter: Activity): LiveData<SocialResult> {
        val loginResult = MutableLiveData<SocialResult>()

        viewModelScope.launch {
            val result = authRepository.registerMember(provider, presenter)
            val registrationError = result.error
            if (registrationError != null) {
                loginResult.postValue(SocialResult(registrationError))
                return@launch
            }

            if (result.returningUser!!) {
                val member = memberRepository.reloadCurrentMember(false)
                if (member == null) {
                    loginResult.postValue(SocialResult(SignUpError.UNKNOWN))
                    return@launch
                }
                configurationRepository.preloadAll(member.countryCode, member.locale)
                localisationRepository.update(member.locale)
                loginResult.postValue(SocialResult(null, result.profile, result.returningUser))
            } else {
                loginResult.postValue(SocialResult(null, result.profile, result.returningUser))
            }
        }

        return loginResult
    }

    /**
     * The address that isAddressValid checks, built either from a parsed Place or from individual
     * field edits.
     */
    val addressFieldLiveData = MutableLiveData<Address>()

    /**
     * The order is: remove the stored member, run the repository logout, sign out of Amplify on
     * this device only (globalSignOut false), then queue a chat disconnect. The Amplify outcome
     * arrives in a callback and is only logged. Exceptions thrown by these calls are logged, not
     * rethrown.
     */
    fun logout() = viewModelScope.launch {
        try {
            val options = AuthSignOutOptions.builder().globalSignOut(false).build()

            memberRepository.deleteMember()
            authRepository.logout()

            Amplify.Auth.signOut(options) { s ->
                if (s is AWSCognitoAuthSignOutResult.CompleteSignOut) {
                    Timber.tag("Amplify.signOut").e("Success")
                } else {
                    Timber.tag("Amplify.signOut").e("Error $s")
                }
            }

            ChatClient.instance().disconnect(true)
                .enqueue()

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getGooglePlacesApiKey(): String = configurationRepository.googlePlacesApiKey

    /**
     * Only builds SignUpViewModel, passing the injected repositories through. A request for any
     * other ViewModel class throws IllegalArgumentException.
     */
    class Factory @Inject constructor(
        private val authRepository: AuthRepository,
        private val configurationRepository: ConfigurationRepository,
        private val localisationRepository: LocalisationRepository,
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass.isAssignableFrom(SignUpViewModel::class.java)) {
            SignUpViewModel(authRepository, configurationRepository, localisationRepository, memberRepository, analyticsRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
