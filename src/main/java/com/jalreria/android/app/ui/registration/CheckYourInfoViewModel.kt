/*
 * Holds the form state for the registration info-check screen: name, email, phone and address
 * values plus terms, SMS and updates checkboxes, each in its own MutableLiveData that the view
 * binds to. configureCountry copies the phone and address switches and the state list from
 * ConfigurationRepository. It must run before canContinue or the error-resource methods, since
 * every flag starts false and a false address flag makes the address check pass. The validation
 * getters feed both canContinue and the per-field error resources, where 0 means no error. The
 * consent methods combine the member's saved preferences with the registration subscription config
 * to decide whether each checkbox is shown and ticked, and can tick it themselves.
 */
package com.jalreria.android.app.ui.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.libraries.places.api.model.Place
import com.jalreria.android.app.R
import com.jalreria.android.app.model.Address
import com.jalreria.android.app.model.AddressExt
import com.jalreria.android.app.model.EmailPreferencesResponse
import com.jalreria.android.app.model.toFormattedAddress
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.utils.PlaceHelper
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.viewModel.BaseViewModel
import java.util.Locale
import javax.inject.Inject

class CheckYourInfoViewModel(
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository
) :  BaseViewModel(analyticsRepository) {
    /**
     * Builds the view model from injected repositories. Any requested class that is not
     * CheckYourInfoViewModel or one of its supertypes ends in IllegalArgumentException.
     */
    class Factory @Inject constructor(
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CheckYourInfoViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CheckYourInfoViewModel(configurationRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    /**
     * Read from the repository on every access, not cached here.
     */
    val googlePlacesApiKey: String
        get() = configurationRepository.googlePlacesApiKey

    /**
     * Returns the typed email only when isEmailRequired is true; otherwise it returns null even if
     * the field holds text.
     */
    fun getEmailValue(): String? {
        return if (isEmailRequired) {
            emailMutableLiveData.value
        } else {
            null
        }
    }

    val firstNameMutableLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val isFirstNameValid: Boolean
        get() = !firstNameMutableLiveData.value.isNullOrEmpty()
    /**
     * Returns 0 when the first name is non-empty, otherwise the warning string id. A null value,
     * such as a field never typed in, counts as empty.
     */
    fun firstNameErrorStringResource() = if(isFirstNameValid) 0 else R.string.localize_enter_firstname_warning

    val checkedTermsMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * A null value counts as not agreed, so only an explicit true passes.
     */
    val areTermsAgreedTo: Boolean
        get() = checkedTermsMutableLiveData.value == true

    val checkedSMSConsentMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val checkedUpdatesMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val emailMutableLiveData: MutableLiveData<String> = MutableLiveData<String>()

    val lastNameMutableLiveData: MutableLiveData<String> = MutableLiveData<String>()
    private val isLastNameValid: Boolean
        get() = !lastNameMutableLiveData.value.isNullOrEmpty()
    fun lastNameErrorStringResource() = if(isLastNameValid) 0 else R.string.localize_enter_lastname_warning

    val addressMutableLiveData: MutableLiveData<Place> = MutableLiveData<Place>()
    val addressLiveData: LiveData<Place>
        get() = addressMutableLiveData

    /**
     * Address already on the member's record. isAddressValid falls back to it when no Place has
     * been picked, and getExistingAddressFormatted shows it.
     */
    var existingAddress: AddressExt? = null

    fun setAddress(place: Place) {
        addressMutableLiveData.value = place
    }

    /**
     * Null until setAddress has stored a Place; otherwise this is the Place converted by
     * PlaceHelper.parse.
     */
    fun getAddress(): Address? {
        return addressMutableLiveData.value?.let {
            PlaceHelper.parse(it)
        }
    }

    val phoneNumberMutableLiveData: MutableLiveData<String> = MutableLiveData<String>()
    fun phoneNumberErrorStringResource() = 0

    /**
     * Empty until configureCountry loads the states for a locale; getStates returns this array
     * itself.
     */
    private var states: Array<ConfigurationRepository.CountryState> = arrayOf()
    fun getStates() = states

    var title: String? = null
        private set
    var isPhoneEnabled: Boolean = false
        private set
    var isPhoneRequired: Boolean = false
        private set
    var isAddressEnabled: Boolean = false
        private set
    var isAddressRequired: Boolean = false
        private set
    var isEmailRequired: Boolean = false
        private set

    val smsConsentOptIn: Boolean
        get() = checkedSMSConsentMutableLiveData?.value == true

    val updatesOptIn: Boolean
        get() = checkedUpdatesMutableLiveData?.value == true

    fun configureCountry(locale:Locale?) {

        // The states follow the passed locale, while the phone and address flags come from the
        // registration config regardless of it.
        states = configurationRepository.getStates(locale)
        configurationRepository.registration.apply {
            isPhoneEnabled = phone.isEnabled
            isPhoneRequired = phone.isRequired
            isAddressEnabled = address.isEnabled
            isAddressRequired = address.isRequired
        }
    }

    /**
     * Phone never blocks here because isPhoneNumberValid returns true. The name checks need
     * non-empty values, and the address rule is on isAddressValid.
     */
    fun canContinue(): Boolean {
        return isFirstNameValid &&
                isLastNameValid &&
                isAddressValid &&
                isPhoneNumberValid
    }

    private val isPhoneNumberValid:Boolean
        get() = true
    private val isAddressValid:Boolean
        get() {
            // Only an address that is both enabled and required is checked; with either flag
            // false, including before configureCountry, the result is true. A picked Place passes
            // whatever its content. Without one, the formatted existingAddress must pass
            // isNotNullOrBlank.
            if(isAddressEnabled && isAddressRequired) {
                if(addressMutableLiveData.value == null) {
                    existingAddress?.toFormattedAddress()
                        .also {
                        if(false == it.isNotNullOrBlank()) {
                            return false
                        }
                    }
                }
            }
            return true
        }
    /**
     * Returns 0 when isAddressValid holds, otherwise the address warning string id.
     */
    fun addressErrorStringResource() = if(isAddressValid) 0 else R.string.localize_enter_address_warning

    /**
     * Returns an empty string when there is no existing address or its formatting gives null.
     */
    fun getExistingAddressFormatted(): String {
        return existingAddress?.toFormattedAddress() ?: ""
    }


    /**
     * The local default holds the SMS persist flag, not the SMS default flag. Worked cases: a
     * saved opt-in with persist true ticks the SMS box and hides it; no opt-in with persist true
     * shows it; with persist false the display flag decides. A missing response or config value
     * counts as false.
     */
    fun isShowSmsConsent(preferencesResponse: EmailPreferencesResponse?): Boolean {
        val registered = preferencesResponse?.result?.data?.smsOptIn ?: false
        val default =  configurationRepository.registration.subscriptions?.sms?.persist ?: false
        val display =  configurationRepository.registration.subscriptions?.sms?.display ?: false

        if(registered && default) {
            //if they are already opted in but persist is still ticked then store it
            checkedSMSConsentMutableLiveData?.value = true
            return false
        } else if(!registered && default) {
            return true
        }
        return display
    }

    fun isShowSavedSmsConsent(): Boolean {
        return configurationRepository.registration?.subscriptions?.sms?.persist ?: false
    }

    fun isSmsConsentDefaultChecked(): Boolean {
        return configurationRepository.registration?.subscriptions?.sms?.default ?: false
    }

    /**
     * An already ticked box wins. Otherwise, with persist false the configured default decides,
     * and with persist true the member's saved smsOptIn decides. For example, persist true with no
     * response gives false.
     */
    fun isSmsConsentChecked(preferencesResponse: EmailPreferencesResponse?): Boolean {

        if(checkedSMSConsentMutableLiveData?.value == true) {
            return true
        }

        val registered = preferencesResponse?.result?.data?.smsOptIn ?: false
        val default =  configurationRepository.registration.subscriptions?.sms?.persist ?: false
        val preChecked =  configurationRepository.registration.subscriptions?.sms?.default ?: false
        return if(!default) preChecked else registered
    }

    fun isShowEmailConsent(preferencesResponse: EmailPreferencesResponse?): Boolean {
        // Either campaign flag being true counts as already subscribed to updates.
        val registered = if(preferencesResponse?.result?.data?.jalreriaCampaign == true) {
            true
        } else  if(preferencesResponse?.result?.data?.moCampaignNotification == true) {
            true
        } else {
            false
        }
        val default =  configurationRepository.registration.subscriptions?.email?.persist ?: false
        val display =  configurationRepository.registration.subscriptions?.email?.display ?: false

        // Same cases as isShowSmsConsent, but this ticks the updates checkbox instead.
        if(registered && default) {
            //if they are already opted in but persist is still ticked then store it
            checkedUpdatesMutableLiveData?.value = true
            return false
        } else if(!registered && default) {
            return true
        }
        return display
    }

    fun isShowSavedEmailConsent(): Boolean {
        return configurationRepository.registration?.subscriptions?.email?.persist ?: false
    }

    fun isEmailConsentDefaultChecked(): Boolean {
        return configurationRepository.registration?.subscriptions?.email?.default ?: false
    }

    fun isEmailConsentChecked(preferencesResponse: EmailPreferencesResponse?): Boolean {

        if(checkedUpdatesMutableLiveData?.value == true) {
            return true
        }

        val registered = if(preferencesResponse?.result?.data?.jalreriaCampaign == true) {
            true
        } else  if(preferencesResponse?.result?.data?.moCampaignNotification == true) {
            true
        } else {
            false
        }

        val default =  configurationRepository.registration.subscriptions?.email?.persist ?: false
        val preChecked =  configurationRepository.registration.subscriptions?.email?.default ?: false
        // Same order as isSmsConsentChecked: persist picks between the configured default and the
        // saved campaign flags.
        return if(!default) preChecked else registered
    }

}
