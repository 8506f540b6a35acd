/*
 * Backs the member's personal space screen by loading member data from the repositories and
 * publishing it through LiveData for the UI to observe. fetch runs donation, event and activity
 * loads in parallel and reports when all three have finished. Other members build next steps,
 * profile completion state, summary text with amounts raised, and profile picture addresses from
 * the cached member. Further members handle photo upload, chat user updates, session checks and
 * logout, each launched in viewModelScope so that it is cancelled with the ViewModel.
 */
package com.jalreria.android.app.ui.mospace

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalreria.android.app.R
import com.jalreria.android.app.model.Address
import com.jalreria.android.app.model.Donation
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.Move
import com.jalreria.android.app.model.Photo
import com.jalreria.android.app.model.ProfileCompletionType
import com.jalreria.android.app.model.ProfileItemType
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.AuthRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.ui.adapter.EventAdapter.EventData
import com.jalreria.android.app.ui.adapter.MoFundAdapter.DonationData
import com.jalreria.android.app.ui.adapter.NextStepsAdapter.StepsData
import com.jalreria.android.app.utils.HtmlUiMessage
import com.jalreria.android.app.utils.LocalisationHelper
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber

class MoSpaceViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val storage: SharedPreferencesStorage,
    private val configurationRepository: ConfigurationRepository,
    private val authRepository: AuthRepository,
    private val analyticsRepository: AnalyticsRepository,
) : ViewModel() {

    /**
     * Read from the repository on every access rather than cached, so every method below sees the
     * latest member after a reload.
     */
    val member: Member? get() = memberRepository.getMember()

    // LiveData
    private val sessionValidationMutableLiveData = MutableLiveData<Boolean>()
    val sessionValidationLiveData: MutableLiveData<Boolean> get() = sessionValidationMutableLiveData

    private val donations = MutableLiveData<List<DonationData>>()  // use donationLiveData

    val donationLiveData: LiveData<List<DonationData>> get() = donations
    var selectedMogressImageData = MutableLiveData<Photo>()
    var isProfilePicUpdate: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Reads a JSON array of strings saved in storage under MO_GRESS_IMAGE and returns an empty
     * list when nothing has been stored.
     */
    fun getMoGressFiles(): List<String> {
        val json = storage.string(StorageKey.MO_GRESS_IMAGE) ?: ""
        val listType = object : TypeToken<List<String>>() {
        }.type

        return if (json.isNotEmpty() && json.length > 0) {
            Gson().fromJson(json, listType)
        } else {
            emptyList()
        }
    }


    //  MutableLiveData for Events
    private val events = MutableLiveData<List<EventData>>()
    val eventLiveData: LiveData<List<EventData>> get() = events

    private val activities = MutableLiveData<List<DonationData>>()
    val activityLivedata: LiveData<List<DonationData>> get() = activities

    private val profilePictureMutableLiveData = MutableLiveData<Uri?>()
    val profilePicture: LiveData<Uri?> get() = profilePictureMutableLiveData

    private val nextStepsMutableLiveData = MutableLiveData<List<StepsData>>()
    val nextStepsLiveData: LiveData<List<StepsData>> get() = nextStepsMutableLiveData

    val authenticationToken = MutableLiveData<String?>()
    val nextBestCompletionLiveData = MutableLiveData<Boolean>()

    private val sharePostMutableLiveData = MutableLiveData<Move>()
    val sharePostLiveData: LiveData<Move> get() = sharePostMutableLiveData

    /**
     * Starts with a posted null so observers can tell the state where no load has started yet from
     * an explicit true or false.
     */
    val loaderLiveData = MutableLiveData<Boolean?>().apply { postValue(null) }
    private var chatClient: ChatClient? = null

    /**
     * The chat client is only taken when the chat SDK has already been initialised elsewhere;
     * otherwise the field stays null until updateChatImage finds it ready.
     */
    init {
        if (ChatClient.isInitialized) {
            chatClient = ChatClient.instance()
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the check; the result reaches observers
     * only through sessionValidationLiveData.
     */
    fun validateSession(): Job {
        return viewModelScope.launch {
            sessionValidationMutableLiveData.postValue(authRepository.isSessionValid())
        }

    }

    /** Function to update donation list **/
    private fun updateDonations(loadDonations: List<Donation>) {
        // Keeps at most the three newest donations: five donations give the three with the latest
        // dateCreated, two give both, and an empty list posts an empty list.
        val maxSize = min(loadDonations.size, 3)
        val latestDonations = loadDonations.sortedByDescending { it.dateCreated }.subList(0, maxSize)
        val donations = DonationData.fromDonations(latestDonations, localisationRepository::readableOnlyDayMonth)
        this.donations.postValue(donations)
    }

    /**
     * Resolves the Android resource text first and then passes that text to the localisation
     * repository as its lookup key.
     */
    fun localiseString(context: Context, @StringRes resId: Int): String {
        return localisationRepository.string(context.getString(resId))
    }

    fun localiseViews(vararg views: View?) {
        // Null views are dropped before localising, so callers can pass optional views directly.
        LocalisationHelper.localiseViews(localisationRepository::string, *views.filterNotNull().toTypedArray())
    }

    /** Function to fetch member data **/
    fun fetch(): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            awaitAll(
                async { fetchDonations() },
                async { fetchEvents() },
                async { fetchActivity() }
            )
            liveData.postValue(true)
        }

        return liveData
    }

    private suspend fun fetchDonations() {
        val donations = memberRepository.getDonations(3)
        // A null result from the repository is treated as no donations, so the donation list is
        // still posted, as an empty list.
        updateDonations(donations?.toList() ?: listOf())
    }

    private suspend fun fetchEvents() {
        val loadEvents = memberRepository.getEvents(null)
        // A null response or null data posts an empty list; a missing image URL becomes an empty
        // Uri rather than null.
        val events = loadEvents?.data?.map {
            val startDate = parseDateTime(it.startDateTime)
            val address = Address.build(
                it.venueName,
                it.address1,
                it.address2,
                it.suburb,
                it.state,
                it.postcode
            )

            EventData(
                it.id,
                it.name,
                Uri.parse(it.imageUrl ?: ""),
                startDate,
                isStartDateToday(startDate),
                address.formatted,
                it.eventDetailUrl
            )
        }

        this.events.postValue(events ?: listOf())
    }

    /**
     * Takes the first ten characters as the date and everything from index 11 as the time, joined
     * with "T" for ISO parsing, so a value shaped "YYYY-MM-DD hh:mm:ss" becomes
     * "YYYY-MM-DDThh:mm:ss" whatever the separator character. Null or blank input gives null.
     */
    private fun parseDateTime(dateTime: String?): LocalDateTime? {
        if (dateTime.isNullOrBlank()) {
            return null
        }

        val date = dateTime.take(10)  // get first 10 characters as YYYY-MM-DD
        val time = dateTime.substring(11)  // skip the separator, the rest is the time
        return LocalDateTime.parse("${date}T${time}")
    }

    /**
     * Compares only the calendar date against today in the device's default time zone; a missing
     * start date counts as not today.
     */
    private fun isStartDateToday(startDateTime: LocalDateTime?): Boolean {
        if (startDateTime == null) {
            return false
        }

        return startDateTime.toLocalDate() == LocalDate.now()
    }

    private suspend fun fetchActivity() {
        // Each activity is mapped into the same row type used for donations, with the second field
        // left null and an empty name when there is no move metadata.
        val activities = memberRepository.getActivities(null, 3)?.map {
            DonationData(
                it.formattedAmount(),
                null,
                it.localiseDate(localisationRepository),
                it.movemetadata?.name ?: "",
                it.content,
                it.id,
            )
        }

        this.activities.postValue(activities ?: listOf())
    }

    /**
     * The returned LiveData gets true only when the photo upload returned no exception; the member
     * reload runs either way and its outcome only affects logging.
     */
    fun updateProfilePhoto(bitmap: Bitmap): LiveData<Boolean> {
        val loading = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val exception = memberRepository.updateProfilePhoto(bitmap)
            exception?.let {
                Timber.d("Member profile photo update failed")
            }

            // A non-null result from the reload is treated as a failure and only logged.
            memberRepository.reloadCurrentMember()?.let {
                Timber.d("Member reload API failed")
            }

            loading.postValue(exception == null)
        }

        return loading
    }

    fun loadProfilePicture() = viewModelScope.launch {
        profilePictureMutableLiveData.postValue(memberRepository.getCurrentProfilePictureURL())
    }

    /**
     * Does nothing when there is no member or no next steps. Steps already marked completed are
     * dropped first; for the remaining steps whose source is "app", completed is overwritten on
     * the member's own step object by matching actionRoute against the locally stored completed
     * steps, so a step can still appear here marked completed.
     */
    fun setNextSteps() {
        val nextSteps = member?.nextSteps ?: return

        val stepsData = nextSteps
            .filter { !it.completed }
            .map {
                if (it.source == "app") {
                    it.completed = memberRepository.getLocalCompletedSteps()
                        ?.any { step -> step == it.actionRoute.toString() } ?: false
                }

                StepsData(
                    it.name ?: "",
                    it.actionRoute,
                    it.completed,
                    it.source ?: "",
                    it.category ?: "",
                    memberRepository.getLocalInProgressSteps()
                        ?.any { step -> step == it.actionRoute.toString() } ?: false
                )
            }

        nextStepsMutableLiveData.postValue(stepsData)
    }

    /**
     * Assigns directly rather than posting, as viewModelScope resumes on the main thread; a null
     * token leaves the previous value in place.
     */
    fun getSessionToken() {
        viewModelScope.launch {
            memberRepository.getSessionToken()?.run {
                authenticationToken.value = this
            }
        }
    }

    /**
     * Returns null when there is no member, no last campaign amount, or an amount of zero or less.
     * The "{AMOUNT}" placeholder in the localised text is replaced with the formatted amount in
     * bold; if the placeholder is missing, the text comes back unchanged.
     */
    private fun previouslyLastCampaign(context: Context): Spanned? {
        val member = member ?: return null
        val lastCampaignAmount = member.lastCampaignAmountRaised ?: return null
        if (lastCampaignAmount.amount <= 0.0) {
            return null
        }

        val lastCampaign: SpannableStringBuilder = SpannableStringBuilder(
            localisationRepository.string(
                context,
                R.string.localise_mospace_previously_lastyear
            )
        )
        val index = lastCampaign.indexOf("{AMOUNT}")

        if (index >= 0) {
            // The placeholder is deleted before inserting so that index marks where the amount
            // starts. For example, a placeholder at index 10 and a formatted amount "$1,200" put
            // the bold span over 10 to 16.
            lastCampaign.delete(index, index + "{AMOUNT}".length)


            val formatted = lastCampaignAmount.getFormattedInt()
            lastCampaign
                .insert(index, formatted)
                .setSpan(StyleSpan(Typeface.BOLD), index, index + formatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return lastCampaign
    }


    /**
     * Same amount handling as previouslyLastCampaign, plus a "{YEAR}" placeholder for the first
     * year of participation.
     */
    private fun previouslyLifetime(context: Context): Spanned? {
        val member = member ?: return null
        val lifetimeAmount = member.lifetimeAmountRaised ?: return null
        if (lifetimeAmount.amount <= 0.0) {
            return null
        }

        val lifetime: SpannableStringBuilder = SpannableStringBuilder(
            localisationRepository.string(
                context,
                R.string.localise_mospace_previously_lifetime
            )
        )
        var index = lifetime.indexOf("{AMOUNT}")
        if (index >= 0) {
            lifetime.delete(index, index + "{AMOUNT}".length)
            val formatted = lifetimeAmount.getFormattedInt()
            lifetime
                .insert(index, formatted)
                .setSpan(StyleSpan(Typeface.BOLD), index, index + formatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Searched again after the amount has been inserted, because the insertion shifts every
        // later index.
        index = lifetime.indexOf("{YEAR}")
        if (index >= 0) {
            lifetime.delete(index, index + "{YEAR}".length)
            val year = ZonedDateTime.now().year
            // The current year counts as one participating year: three years of participation give
            // the current year minus two. The year is inserted without bold.
            val firstYear = year - member.yearsParticipating + 1
            lifetime.insert(index, firstYear.toString())
        }

        return lifetime
    }


    /**
     * Each available line is followed by a newline; with neither amount available, the result is
     * an empty Spanned rather than null.
     */
    fun previously(context: Context): Spanned {
        val previously = SpannableStringBuilder()

        previouslyLastCampaign(context)
            ?.let { previously.append(it).append('\n') }

        previouslyLifetime(context)
            ?.let { previously.append(it).append('\n') }

        return previously
    }

    /**
     * Copies the member's full name and current profile picture address onto the chat user. It
     * stops quietly when the chat SDK is not initialised or has no connected user, and any
     * exception is logged instead of being thrown out of the coroutine.
     */
    fun updateChatImage() {
        viewModelScope.launch {
            try {
                if (!ChatClient.isInitialized) {
                    return@launch
                }
                chatClient = ChatClient.instance()
                val currentUser = chatClient?.getCurrentUser() ?: return@launch
                val name = member?.fullName ?: ""
                val profilePhotoDefaultUrl = memberRepository.getCurrentProfilePictureURL()
                val userUpdated = User.Builder(currentUser)
                    .withName(name)
                    .withImage(profilePhotoDefaultUrl.toString())
                    .build()
                // The callback is empty, so the outcome of the update is not reported back to this
                // ViewModel.
                chatClient?.updateUser(userUpdated)?.enqueue { }
            } catch (e: java.lang.Exception) {
                Timber.tag("updateChatImage").e(e.message.toString())
            }
        }
    }

    /**
     * Local member data, analytics identity and authentication are cleared in that order before
     * chat disconnects, so a chat failure, which is caught and logged, cannot stop the earlier
     * steps.
     */
    fun logout() = viewModelScope.launch {
        memberRepository.deleteMember()
        analyticsRepository.resetUser()
        authRepository.logout()
        try {
            ChatClient.instance().disconnect(true).enqueue()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Always returns the same three items in this order: image, fundraising target, motivation.
     * For the image, the helper's result is negated, so a missing or .gif picture counts as not
     * done.
     */
    fun getProfileCompletionData(): List<ProfileCompletionType> {
        val profileItemList = ArrayList<ProfileCompletionType>()
        profileItemList.add(
            ProfileCompletionType(
                ProfileItemType.PROFILE_IMAGE,
                R.string.profile_completion_add_profile_image,
                R.string.profile_completion_add_profile_image_desc,
                !isProfileImageAvailable(profilePicture.value),
                true
            )
        )

        // A null member, a null target or a value of zero all count as no target set.
        val isFundraisingTargetAvailable = (member?.fundraisingTarget?.value ?: 0) > 0
        profileItemList.add(
            ProfileCompletionType(
                ProfileItemType.FUNDRAISING_TARGET,
                R.string.profile_completion_add_fundraising_target,
                R.string.profile_completion_add_fundraising_target_desc,
                isFundraisingTargetAvailable,
                true
            )
        )

        profileItemList.add(
            ProfileCompletionType(
                ProfileItemType.MOTIVATION,
                R.string.profile_completion_add_motivation,
                R.string.profile_completion_add_motivation_desc,
                member?.hasMotivation == true,
                true
            )
        )

        return profileItemList
    }

    /** True when the image is missing or is a .gif **/
    private fun isProfileImageAvailable(imageData: Any?): Boolean {
        return when {
            imageData is Uri -> imageData.path?.endsWith(".gif") == true
            imageData is String -> imageData.endsWith(".gif")
            else -> imageData == null
        }
    }

    fun getDonations(): List<DonationData> = donationLiveData.value ?: listOf()

    /**
     * Applies the same three checks as getProfileCompletionData. With fewer than three done, it
     * returns the localised "of 3" message with the count as its argument: a picture and a
     * motivation but no target give "2". It returns null once all three are done.
     */
    fun getProfileCompletionCount(context: Context): HtmlUiMessage? {
        var completed = 0
        if (!isProfileImageAvailable(profilePicture.value)) {
            completed++
        }

        if (member?.hasMotivation == true) {
            completed++
        }

        if ((member?.fundraisingTarget?.value
                ?: 0) > 0
        ) completed++  //hasFundraisingTarget
        if (completed < 3) {
            return HtmlUiMessage(null, R.string.of_3, listOf(HtmlUiMessage(completed.toString()))) {
                localiseString(context, it)
            }
        }

        return null
    }


    /** Function to Get profile picture URL **/
    fun getProfilePictureUri(): String {
        // Prefers the picture URI loaded by loadProfilePicture when it is not blank, and otherwise
        // falls back to the member's stored default photo URL.
        return if (profilePicture.value?.toString()
                ?.isNotBlank() == true
        ) "${profilePicture.value}" else "${member?.profilePhoto?.defaultURL}"

    }

    fun getTeamProfilePictureUri(): String {
        return "${memberRepository.getMember()?.team?.defaultPicture}"
    }

    fun isFitnessTrackerEnabled(): Boolean {
        return configurationRepository.isFitnessTrackerEnabled()
    }


    /**
     * Builds MoSpaceViewModel from the injected repositories; requesting any class that
     * MoSpaceViewModel cannot be assigned to throws IllegalArgumentException.
     */
    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val storage: SharedPreferencesStorage,
        private val configurationRepository: ConfigurationRepository,
        private val authRepository: AuthRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked, but the isAssignableFrom check guarantees that the requested type
         * accepts a MoSpaceViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MoSpaceViewModel::class.java)) {
                return MoSpaceViewModel(
                    memberRepository,
                    localisationRepository,
                    storage,
                    configurationRepository,
                    authRepository,
                    analyticsRepository
                ) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
