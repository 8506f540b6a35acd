/*
 * Holds the state of a sign-up, sign-in or reactivation form across screens as LiveData fields
 * that the UI fills through setters, then turns into one MemberRequest.Registration in
 * buildRegistration. The current Flow decides the analytics context and the answers of the flow
 * checks. submitReactivation runs three repository calls at once and reduces them to a single
 * Boolean. Product choices are kept in a shadow map as well as the LiveData, so that quick
 * postValue calls build on each other. Some setters use value, which applies at once and must run
 * on the main thread; others use postValue, which applies later.
 */
package com.jalreria.android.app.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.model.Place
import com.jalreria.android.app.model.Address
import com.jalreria.android.app.model.AddressExt
import com.jalreria.android.app.model.EmailPreferencesResponse
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.SocialAuthProvider
import com.jalreria.android.app.network.api.MemberRequest
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.service.auth.ReactivationData
import com.jalreria.android.app.service.auth.SocialAuthProfile
import com.jalreria.android.app.ui.registration.ParticipationViewModel.CategoryViewModel
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.viewModel.BaseViewModel
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * configurationRepository is public, while the other dependencies stay private to the view model.
 */
class RegistrationViewModel(
    private val storage: SharedPreferencesStorage,
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val analyticsRepository: AnalyticsRepository,
    val configurationRepository: ConfigurationRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * Injected with the same five dependencies and passes them unchanged to each new
     * RegistrationViewModel.
     */
    class Factory @Inject constructor(
        private val storage: SharedPreferencesStorage,
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val configurationRepository: ConfigurationRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is true for RegistrationViewModel itself and for any of its
            // supertypes, so asking for ViewModel also gets a RegistrationViewModel.
            if (modelClass.isAssignableFrom(RegistrationViewModel::class.java)) {

                return RegistrationViewModel(
                    storage,
                    memberRepository,
                    localisationRepository,
                    analyticsRepository,
                    configurationRepository
                ) as T
            }
            // Any other requested class, such as an unrelated ViewModel subclass, ends here.
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    /**
     * NONE and SIGN_UP make all three flow checks below return false, and an unset flow (null)
     * does the same.
     */
    enum class Flow { SIGN_IN, SIGN_UP, SOCIAL_REACTIVATION, NONE }
    /**
     * Written only through setFlow's postValue, so a check made straight after setFlow can still
     * see the old flow.
     */
    private val flowMutableLiveData = MutableLiveData<Flow>()

    /**
     * Its reactivationToken and contactId are copied into the registration request.
     */
    val reactivationLiveData = MutableLiveData<ReactivationData>()
    val reactivationRequired = MutableLiveData<Boolean>()

    val emailLiveData = MutableLiveData<String>()
    val passwordLiveData = MutableLiveData<String>()
    val memberLiveData = MutableLiveData<Member>()
    val firstNameLiveData = MutableLiveData<String>()
    val lastNameLiveData = MutableLiveData<String>()
    val genderLiveData = MutableLiveData<String>()
    val addressLiveData = MutableLiveData<Place>()
    /**
     * The only address source read by buildRegistration; the Place in addressLiveData is not read
     * there.
     */
    val addressFieldLiveData = MutableLiveData<Address>()

    val addressLiveDataExisting = MutableLiveData<AddressExt>()

    val phoneNumberLiveData = MutableLiveData<String>()

    val localeMutableLiveData = MutableLiveData<Locale>()

    /**
     * Trimmed, or sent as null when blank, by buildRegistration.
     */
    val companyName = MutableLiveData<String?>()

    private val acceptTermsMutableLiveData = MutableLiveData(false)

    /**
     * Has no read-only LiveData; its raw value goes straight into the registration request.
     */
    private val acceptSMSConsentMutableLiveData = MutableLiveData(false)

    val acceptTermsLiveData: LiveData<Boolean> = acceptTermsMutableLiveData

    val profilePhotoPath = MutableLiveData<String>()
    private val sendUpdatesMutableLiveData = MutableLiveData(false)
    val sendUpdatesLiveData: LiveData<Boolean> = sendUpdatesMutableLiveData

    private val selectedProductsMutableLiveData = MutableLiveData<Map<String, Boolean>>(emptyMap())
    val selectedProductsLiveData: LiveData<Map<String, Boolean>> = selectedProductsMutableLiveData
    /**
     * Latest map handed to postValue, which may not yet be applied; setProductSelected builds on
     * this so that two quick calls don't overwrite each other.
     */
    private var latestSelectedProducts: Map<String, Boolean> = emptyMap()

    val targetAmountMutableLiveData = MutableLiveData<Double>()
    val profilePhotoMutableLiveData = MutableLiveData<Bitmap?>(null)
    val socialAuthProfileLiveData = MutableLiveData<SocialAuthProfile>()

    /**
     * Lazy, so Currency.getInstance runs on first use, either here or through the currency
     * initializer.
     */
    val defaultCurrency: Currency by lazy {
        Currency.getInstance("USD")
    }

    /**
     * Replaced in updateLiveDataWithMember, and falls back to USD when the member's code can't be
     * resolved.
     */
    var currency: Currency = defaultCurrency

    val mixpanelContext: String
        get() {
            // Only SIGN_IN gives "Reactivation"; SOCIAL_REACTIVATION, SIGN_UP, NONE and an unset
            // flow all give "SignUp_Login".
            return if (isSignInFlow()) {
                "Reactivation"
            } else {
                "SignUp_Login"
            }
        }

    fun isSignInFlow() = flowMutableLiveData.value == Flow.SIGN_IN
    fun isSocialReactivationFlow() = flowMutableLiveData.value == Flow.SOCIAL_REACTIVATION
    fun isSignInOrReactivationFlow() =
        listOf(Flow.SOCIAL_REACTIVATION, Flow.SIGN_IN).contains(flowMutableLiveData.value)

    fun saveGrowSelected() {
        // Saves false when "grow" is missing from the map or the map is null.
        storage.save(StorageKey.GROW_SELECTED, isProductSelected("grow"))
    }

    fun localiseString(key: String): String = localisationRepository.string(key)
    fun localiseString(context: Context, @StringRes resId: Int): String {
        // The resource string itself is used as the key into the localisation lookup, not shown
        // as-is.
        return localisationRepository.string(context.getString(resId))
    }

    fun localiseUri(context: Context, @StringRes resId: Int): Uri {
        return localisationRepository.uri(context.getString(resId))
    }

    fun localiseViews(vararg views: View) {
        // Passes the repository's string lookup as a function, so the helper resolves each view's
        // text through it.
        LocalisationHelper.localiseViews(localisationRepository::string, *views)
    }

    fun setFlow(flow: Flow) = flowMutableLiveData.postValue(flow)

    fun setAcceptTerms(acceptTerms: Boolean) {
        acceptTermsMutableLiveData.value = acceptTerms
    }

    fun setAcceptSMSConsent(acceptSMSConsent: Boolean) {
        acceptSMSConsentMutableLiveData.value = acceptSMSConsent
    }

    fun setSendUpdates(sendUpdates: Boolean) {
        sendUpdatesMutableLiveData.value = sendUpdates
    }

    /**
     * Reads the applied LiveData value, not latestSelectedProducts, so it can miss a selection
     * still waiting in postValue.
     */
    fun isProductSelected(key: String) = selectedProductsMutableLiveData.value?.get(key) ?: false

    /**
     * Builds a new map from the latest selection, even one not yet applied by postValue, rather
     * than changing it in place, so observers get a new instance.
     */
    fun setProductSelected(key: String, isSelected: Boolean) =
        selectedProductsMutableLiveData.postValue(
            latestSelectedProducts.toMutableMap()
                .apply {
                    // For example, with latest {"grow"=true}, setProductSelected("move", true)
                    // posts {"grow"=true, "move"=true} and keeps it as the new latest map.
                    put(key, isSelected)
                }.also { latestSelectedProducts = it }
        )

    /**
     * Replaces the whole selection, and the given map itself becomes the shadow used by later
     * setProductSelected calls.
     */
    fun setProducts(products: Map<String, Boolean>) {
        latestSelectedProducts = products
        selectedProductsMutableLiveData.postValue(products)
    }

    fun isProductSelectedAndEnabledForFitnessTRacker(): Boolean {
        // Returns false when no selection has been applied yet.
        return selectedProductsLiveData.value?.let { productList ->
            val selectedProduct = productList.filter {
                // Only the "myow" and "move" keys count, and only when true; {"myow"=false,
                // "move"=true} keeps the "move" entry.
                it.value && (it.key == "myow" || it.key == "move")
            }

            // This return leaves the whole function, not just the let block: true needs at least
            // one matching product and the fitness tracker enabled in configuration.
            return selectedProduct.isNotEmpty() && configurationRepository.isFitnessTrackerEnabled()
        } ?: false
    }

    /**
     * The category is kept in two forms: the CategoryViewModel for the UI and a plain String that
     * buildRegistration sends.
     */
    private val fundRaisingCategoryMutableLiveData = MutableLiveData<CategoryViewModel?>()
    private val fundRaisingCategoryData = MutableLiveData<String?>()
    private val fundRaisingCategoryLocKey = MutableLiveData<String?>()

    /**
     * Lazy only hands out the same mutable instance typed as read-only LiveData.
     */
    val fundRaisingCategoryLiveData: LiveData<CategoryViewModel?> by lazy {
        fundRaisingCategoryMutableLiveData
    }

    private val fundRaisingRoleMutableLiveData = MutableLiveData<String?>()

    val fundRaisingRoleLiveData: LiveData<String?> by lazy {
        fundRaisingRoleMutableLiveData
    }

    val fundRaisingCompanyMutableLiveData = MutableLiveData<String?>()

    fun setFundRaisingCategory(category: CategoryViewModel?) {
        fundRaisingCategoryMutableLiveData.postValue(category)
        // Any change of category clears the chosen role, so a role from the old category is never
        // kept.
        setFundRaisingRole(null)
    }

    fun setFundRaisingCategory(fundRaisingCategory: String) {
        // Set through value right away, while the role is cleared through postValue and takes
        // effect later.
        fundRaisingCategoryData.value = fundRaisingCategory
        setFundRaisingRole(null)
    }

    /**
     * Returns an empty string when no key has been set.
     */
    fun getFundRaisingCategoryLocKey() = fundRaisingCategoryLocKey.value ?: ""

    fun setFundRaisingCategoryLocKey(key: String) {
        fundRaisingCategoryLocKey.value = key
    }

    fun setFundRaisingRole(role: String?) {
        fundRaisingRoleMutableLiveData.postValue(role)
    }

    fun setProfilePhoto(image: Bitmap?) = profilePhotoMutableLiveData.postValue(image)

    fun updateLiveDataWithMember(member: Member?) {
        // A null member leaves every field as it was.
        if (member == null) return
        memberLiveData.value = member
        // Blank names keep what the user already typed, while locale, address and phone are always
        // overwritten.
        if (member.firstName.isNotBlank()) firstNameLiveData.value = member.firstName
        if (member.lastName.isNotBlank()) lastNameLiveData.value = member.lastName
        localeMutableLiveData.value = member.locale

        // Currency.getInstance throws for an unknown or null code, for example "XYZ", and then USD
        // is used.
        currency = try {
            Currency.getInstance(member.currencyCode)
        } catch (e: Exception) {
            Timber.tag("updateLiveDataWithMember").e(e)
            defaultCurrency
        }
        addressLiveDataExisting.value = member.addressExt
        phoneNumberLiveData.value = member.phoneNumber
    }

    /**
     * Uses value, so it must run on the main thread; fields not listed, such as SMS consent, flow,
     * currency and memberLiveData, keep their values.
     */
    fun clearRegistration() {
        emailLiveData.value = ""
        passwordLiveData.value = ""
        firstNameLiveData.value = ""
        phoneNumberLiveData.value = ""
        addressLiveDataExisting.value = null
        lastNameLiveData.value = ""
        genderLiveData.value = ""
        addressLiveData.value = null
        addressFieldLiveData.value = null
        localeMutableLiveData.value = null
        fundRaisingCategoryMutableLiveData.value = null
        fundRaisingCategoryData.value = null
        fundRaisingRoleMutableLiveData.value = null
        selectedProductsMutableLiveData.value = emptyMap()
        // Reset together with the LiveData, or the next setProductSelected would bring back the
        // old selection.
        latestSelectedProducts = emptyMap()
        targetAmountMutableLiveData.value = 0.0
        profilePhotoMutableLiveData.value = null
        acceptTermsMutableLiveData.value = false
        sendUpdatesMutableLiveData.value = false
        reactivationLiveData.value = null
        socialAuthProfileLiveData.value = null
        companyName.value = null
    }

    /**
     * Each text field is trimmed, and blank or unset ones become null; with no address every
     * address field is null.
     */
    fun buildRegistration(): MemberRequest.Registration {
        val address = addressFieldLiveData.value
        val registration = MemberRequest.Registration(
            getStringFromLiveData(emailLiveData),
            getStringFromLiveData(passwordLiveData),
            getStringFromLiveData(firstNameLiveData),
            getStringFromLiveData(lastNameLiveData),
            getStringFromLiveData(genderLiveData),
            getStringFromLiveData(phoneNumberLiveData),
            address?.postcode,
            address?.countryCode,
            address?.address1,
            address?.address2,
            address?.city,
            address?.stateCode,
            localeMutableLiveData.value?.toString(),
            localeMutableLiveData.value?.country,
            fundRaisingCategoryData.value,
            getStringFromLiveData(fundRaisingRoleLiveData),
            selectedProductsLiveData.value,
            getBooleanFromLiveData(sendUpdatesLiveData),
            reactivationLiveData.value?.reactivationToken,
            reactivationLiveData.value?.contactId,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            getStringFromLiveData(companyName),
            acceptSMSConsentMutableLiveData.value
        )
        // A social profile overrides the form's email and adds the provider details on top of the
        // form data.
        socialAuthProfileLiveData.value?.let {
            registration.providerType = it.providerType
            registration.providerName = it.providerName
            registration.sub = it.sub
            registration.refreshToken = it.refreshToken

            registration.username = it.username
            registration.userId = it.userId
            registration.email = it.email

            // For an unknown provider type the error is only logged, and neither facebookId nor
            // googleId is set.
            when (SocialAuthProvider.fromType(it.providerType)) {
                SocialAuthProvider.FACEBOOK -> registration.facebookId = it.id
                SocialAuthProvider.GOOGLE -> registration.googleId = it.id
                null -> Timber.tag("buildRegistration").e("Unknown Social Auth provider")
            }
        }
        return registration
    }

    /**
     * Returns a new LiveData that gets exactly one value when all three calls finish. Each async
     * call gives a Throwable on failure or null on success, and apply only logs without changing
     * that value.
     */
    fun submitReactivation(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val throwables = listOf(
                async {
                    memberRepository.reactivateMember(buildRegistration())?.apply {
                        Timber.d("Member reactivation failed")
                    }
                },
                async {
                    memberRepository.updateRegistration(
                        targetAmountMutableLiveData.value,
                        fundRaisingCompanyMutableLiveData.value,
                    )?.apply {
                        Timber.d("Member registration update failed")
                    }
                },
                async {
                    // Without a profile photo this call does nothing and counts as a success.
                    profilePhotoMutableLiveData.value?.let { image ->
                        memberRepository.updateProfilePhoto(image)?.apply {
                            Timber.d("Member profile photo update failed")
                        }
                    }
                },
            ).awaitAll().filterNotNull()

            // When several calls fail, only the first Throwable in list order is logged.
            throwables.firstOrNull()?.let {
                Timber.e(it)
            }

            // True only when all three calls returned null.
            result.postValue(throwables.firstOrNull() == null)

            // Track the completed form and clear the incomplete-login flag if reactivation was successful
            if (throwables.firstOrNull() == null) {
                trackMixPanel("form_completed", mapOf("form_name" to "Reactivate", "context" to "Reactivate"))
                // Marks the login as complete, the same flag that updateUserStatus sets directly.
                storage.save(StorageKey.KEY_IS_LOGIN_INCOMPLETE,false)
            }
        }
        return result
    }

    fun setSelectedCompany(companyNameString: String?) {
        companyName.postValue(companyNameString)
    }

    fun updateUserStatus(status: Boolean){
        storage.save(StorageKey.KEY_IS_LOGIN_INCOMPLETE, status)
    }

    fun setProfilePhotoLocation(result: String) {
        profilePhotoPath.value = result
    }

    fun updateMixpanelUser() {
        // Does nothing when the repository has no stored member.
        memberRepository.getMember()?.let { member ->
            analyticsRepository.identifyUser(member.id, member.getMixPanelProperties())
        }
    }

    val savedEmailPreferencesLiveData = MutableLiveData<EmailPreferencesResponse>()


    /**
     * The Boolean result reports success; on failure savedEmailPreferencesLiveData keeps its
     * previous value.
     */
    fun getSavedEmailPreferences():LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            try {
                val response = memberRepository.getMemberEmailPreferences()
                savedEmailPreferencesLiveData.postValue(response)
                result.postValue(true)
            } catch (ex: Exception) {
                Timber.tag("getSavedEmailPreferences").e(ex)
                result.postValue(false)
            }
        }
        return result
    }

    companion object {
        /**
         * "  Ann " gives "Ann", while "   " and null give null; the out String? bound lets it take
         * both LiveData<String> and LiveData<String?>.
         */
        private fun getStringFromLiveData(liveData: LiveData<out String?>): String? =
            liveData.value?.let { if (it.isNotBlank()) it.trim() else null }

        /**
         * An unset (null) value counts as false.
         */
        private fun getBooleanFromLiveData(liveData: LiveData<Boolean>): Boolean = liveData.value == true
    }
}
