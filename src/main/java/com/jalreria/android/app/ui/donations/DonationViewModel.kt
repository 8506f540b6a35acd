/*
 * Holds donation-screen state and data access. Fundraising resources come from the member's remote
 * configuration, with titles translated through the localisation repository. Amount and target are
 * read from the cached member, and the profile picture URL is posted to LiveData from a coroutine.
 * The poster message is saved through storage, while the poster bitmap lives only in memory. The
 * nested Factory supplies the injected dependencies when a ViewModelProvider asks for this class.
 */
package com.jalreria.android.app.ui.donations

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.network.api.FundRaiserModel
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DonationViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    private val storage: SharedPreferencesStorage,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    var posterBitmap: Bitmap? = null
    /**
     * Posts null at creation, so observers can see null before any true or false. postValue
     * delivers the value on the main thread later, not at once.
     */
    val loaderLiveData = MutableLiveData<Boolean>().apply { postValue(null) }
    private var nativeConfiguration: JsonObject? = null
    val profilePictureMutableLiveData = MutableLiveData<Uri?>()

    /**
     * Returns null only when no member is cached and reloading also yields none. It returns an
     * empty list when no configuration arrives or it has no fundraisingResources. Otherwise it
     * returns one entry per array element, which is null when the element lacks a url or
     * localisationKey.
     */
    suspend fun loadConfiguration(): List<FundRaiserModel?>? {
        val member = memberRepository.getMember() ?: memberRepository.reloadCurrentMember()
        ?: return null

        // The member's country code and locale string select which configuration is fetched.
        val configuration = nativeConfiguration ?: configurationRepository.getConfiguration(
            member.countryCode,
            member.locale.toString()
        )
        return if (configuration == null) {
            emptyList()
        } else {
            // Entries lacking a url or localisation key become null
            configuration.get("fundraisingResources")?.asJsonArray?.map {
                val url = it?.asJsonObject?.get("url")?.asString
                val key = it?.asJsonObject?.get("localisationKey")?.asString
                if (url != null && key != null) {
                    // For a localisationKey of poster, the lookup key becomes
                    // fundraising_resources.title.poster, which the repository turns into display
                    // text; the url is copied as is.
                    val title = "fundraising_resources.title.$key"
                    FundRaiserModel().apply {
                        this.url = url
                        this.title = localisationRepository.string(title)
                    }
                } else {
                    null
                }
            } ?: emptyList()
        }
    }

    /**
     * This and getFundTarget read only the cached member and return null when none is cached,
     * without trying a reload.
     */
    fun getAmount() = memberRepository.getMember()?.fundraising

    fun getFundTarget() = memberRepository.getMember()?.fundraisingTarget

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared. The result
     * arrives through profilePictureMutableLiveData, and the returned Job lets callers wait for it
     * or cancel it.
     */
    fun getProfilePicture(): Job = viewModelScope.launch {
        profilePictureMutableLiveData.postValue(memberRepository.getCurrentProfilePictureURL())
    }

    /**
     * Two-step lookup: the resource id yields the raw string from Android resources, and that
     * string is then the key passed to localisationRepository.
     */
    fun localiseString(context: Context, @StringRes resId: Int): String {
        val uncombined = context.getString(resId)
        return localisationRepository.string(uncombined)
    }

    /**
     * The message is saved through storage under POSTER_MESSAGE. The bitmap set below is held only
     * in this instance and is lost once the view model is cleared.
     */
    fun saveCurrentMessage(posterMessage: String) {
        storage.save(StorageKey.POSTER_MESSAGE, posterMessage)
    }

    fun saveCurrentBitmap(bitmap: Bitmap?) {
        this.posterBitmap = bitmap
    }

    fun hasSavedMessage(): Boolean = storage.string(key = StorageKey.POSTER_MESSAGE).isNotNullOrBlank()
    /**
     * orEmpty turns a missing stored value into an empty string.
     */
    fun getMessage(): String = storage.string(key = StorageKey.POSTER_MESSAGE).orEmpty()

    /**
     * Built by injection with the same five dependencies the view model takes, and passes them
     * through in the same order.
     */
    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val storage: SharedPreferencesStorage,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself;
            // any unrelated class falls through to the IllegalArgumentException.
            if (modelClass.isAssignableFrom(DonationViewModel::class.java)) {
                return DonationViewModel(
                    memberRepository,
                    localisationRepository,
                    configurationRepository,
                    storage,
                    analyticsRepository
                ) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
