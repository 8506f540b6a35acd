/*
 * Backs the app's main screens with one view model that loads remote configuration, builds the
 * side menu, wires up chat and the Atomic card SDK, and exposes member, team, tooltip and
 * navigation state as LiveData. fetchConfiguration is the main entry path: it preloads
 * configuration when it is not yet ready, checks the minimum app version, starts chat in its own
 * coroutine and then posts the menu. Atomic setup and chat connection each fetch a service token
 * from ServiceTokenRepository and read nested JSON fields, falling back to an empty string. Chat
 * visibility, tooltip state and the try-app flag come from SharedPreferencesStorage, and logout
 * tears down member, analytics, auth, chat, Atomic and stored keys in sequence.
 */
package com.jalreria.android.app.ui.activity

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.torradex.actioncards.sdk.AACInterfaceStyle
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.AACStreamContainer
import com.torradex.actioncards.sdk.PresentationMode
import com.torradex.actioncards.sdk.VotingOption
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.jalreria.android.app.R
import com.jalreria.android.app.model.ActivityTypes
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.model.NextStepRoute
import com.jalreria.android.app.model.Team
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.AuthRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.repository.ServiceTokenRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.ui.adapter.ActivityTypeData
import com.jalreria.android.app.ui.adapter.MenuAdapter
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.settings.UTMAppender
import com.jalreria.android.app.utils.AppConstants
import com.jalreria.android.app.utils.AppVersion
import com.jalreria.android.app.utils.ChatInitializer
import com.jalreria.android.app.utils.GdprChecker
import com.jalreria.android.app.utils.LocaleHelper
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.utils.atomicLogout
import com.jalreria.android.app.utils.deRegisterAtomicNotification
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.registerAtomicNotification
import com.jalreria.android.app.viewModel.BaseViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.extensions.globalState
import io.getstream.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.EnumSet
import javax.inject.Inject

/**
 * Menu item keys and types; fetchConfiguration writes the same "feedback" key and "webview" type
 * as literals rather than through these constants.
 */
const val WEBVIEW = "webview"
const val CHALLENGES = "challenges"
const val MY_ACCOUNT = "my-account"
const val FEEDBACK = "feedback"

class JalreriaViewModel(
    val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    val configurationRepository: ConfigurationRepository,
    private val authRepository: AuthRepository,
    private val serviceTokenRepository: ServiceTokenRepository,
    private val storage: SharedPreferencesStorage,
    private val analyticsRepository: AnalyticsRepository,
    private val mixpanelAPI: MixpanelAPI,
) : BaseViewModel(analyticsRepository) {

    /**
     * Only reloadCurrentMember posts here, so memberLiveData.value stays null until a reload
     * succeeds; getLink depends on that value for the donate-self link.
     */
    private val memberMutableLiveData = MutableLiveData<Member>()
    val memberLiveData: LiveData<Member> get() = memberMutableLiveData

    private val memberTeamMutableLiveData = MutableLiveData<Team>()
    val memberTeamLiveData: LiveData<Team> get() = memberTeamMutableLiveData

    /**
     * Starts as an empty list; getTeamById replaces it with one row per recognised activity type
     * of the fetched team.
     */
    val teamActivityLiveData = MutableLiveData<List<ActivityTypeData>>(emptyList())

    private val navigateJoinTeamMutableLiveData = MutableLiveData<Boolean>()
    /**
     * Exposes the backing field as MutableLiveData, so callers can post to it directly, unlike the
     * read-only member and team getters.
     */
    val navigateJoinTeamLiveData: MutableLiveData<Boolean> get() = navigateJoinTeamMutableLiveData
    val nextStepActionMutableLiveData = MutableLiveData<NextStepRoute>()

    val sessionValidationLiveData = MutableLiveData<Boolean>()

    /**
     * Delegates to the auth repository on each read, so observers see that repository's LiveData
     * rather than a value held here.
     */
    val sessionErrorLiveData: LiveData<Boolean> get() = authRepository.sessionErrorLiveData

    /**
     * Empty until fetchConfiguration posts a menu; it keeps its last value when configuration has
     * neither menu links nor a feedback form.
     */
    val menuLiveData = MutableLiveData<List<MenuAdapter.MenuData>>(emptyList())
    /**
     * postValue inside apply is asynchronous, so .value on these flags reads null until the main
     * thread handles the post; only then do they hold their start values.
     */
    val showForceUpdate = MutableLiveData<Boolean>().apply { postValue(false) }
    val initAtomicLiveUpdate = MutableLiveData<Boolean>().apply { postValue(false) }
    val chatNewMessageUpdate = MutableLiveData<Boolean>().apply { postValue(false) }
    val newsFeedSelectedTabLiveData = MutableLiveData<NewsFeedFragment.FILTER>()
    val shouldCloseKeyboard = MutableLiveData<Boolean>().apply { postValue(true) }
    val isFromCreatePost = MutableLiveData<Boolean>().apply { postValue(false) }

    var previousFragmentId: Int? = null
    var currentFragmentId: Int? = null

    /**
     * Unlike the flags above, the constructor sets false synchronously, so .value is false from
     * the start.
     */
    private val showTooltipMutableLiveData = MutableLiveData(false)

    val showTooltipLiveData: LiveData<Boolean>
        get() = showTooltipMutableLiveData

    val isBackButtonOnly = MutableLiveData<Boolean>().apply { postValue(false) }

    companion object {
        private const val TAG = "JalreriaViewModel"
    }

    /**
     * Runs in viewModelScope, and one try covers every step, so an exception from preloading, the
     * version check or the menu build is logged and skips the remaining steps. The country falls
     * back to "au" and the locale to en_AU when no member is stored.
     */
    fun fetchConfiguration(application: Application) {
        viewModelScope.launch {
        try {
            // isReady guards the preload so repeated calls reuse configuration already loaded;
            // every value read below depends on it.
            if (!configurationRepository.isReady) {
                val member = memberRepository.getMember()
                val countryCode = member?.countryCode ?: "au"
                val locale = memberRepository.getMember()?.locale ?: LocaleHelper.fromString("en_AU")

                configurationRepository.preloadAll(countryCode, locale)
            }

            checkAppVersion(application)

            // Chat runs in its own coroutine because initGetStream ends by collecting a StateFlow,
            // which never completes; awaiting it here would stop the menu from ever being posted.
            viewModelScope.launch {
                initGetStream(application)
            }

            val fundraisingMenu = configurationRepository.fundraisingMenu
            // Each fundraising link is named from "fundraising_resources.title." plus its key, so
            // key "fundraising_resource_1" looks up
            // "fundraising_resources.title.fundraising_resource_1".
            val fundraisingItems = if (fundraisingMenu.isNotEmpty()) {
                fundraisingMenu.map { link ->
                    MenuAdapter.MenuData(
                        key = link.key,
                        name = localiseString("fundraising_resources.title." + link.key),
                        type = link.type, uri = link.uri, description = null
                    )
                }.toList()
            } else {
                emptyList()
            }

            val feedbackForm = configurationRepository.getFeedbackForm
            val menuLinks = configurationRepository.menuLinks
            // The menu is only rebuilt when at least one menu link or a feedback form exists;
            // otherwise no post happens and the earlier value stays.
            if (menuLinks.isNotEmpty() || feedbackForm != null) {
                // Link names use "links.<key>.title", so key "about-us" looks up
                // "links.about-us.title".
                val linkItems = menuLinks.map { link ->
                    MenuAdapter.MenuData(
                        key = link.key,
                        name = localiseString("links." + link.key + ".title"),
                        type = link.type, uri = link.uri, description = null
                    )
                }.toList()

                var feedbackMenu: MenuAdapter.MenuData? = null
                // Feedback appears only when the form is present, enabled is exactly true and its
                // URL is non-blank; a null enabled counts as off.
                if (feedbackForm != null && feedbackForm.enabled == true && feedbackForm.url.isNotNullOrBlank()) {
                    feedbackMenu = MenuAdapter.MenuData(
                        key = "feedback",
                        name = localiseString(application.getString(R.string.localize_feedback_title)),
                        type = "webview", uri = Uri.parse(feedbackForm.url ?: ""),
                        description = localiseString(application.getString(R.string.localize_feedback_description))
                    )
                }

                // Mutable so the data permissions entry can be inserted ahead of settings and
                // logout.
                val bottomMenu = mutableListOf(
                    MenuAdapter.MenuData(
                        key = "settings",
                        name = localiseString(application.getString(R.string.settings)),
                        type = "settings", uri = Uri.EMPTY, description = null
                    ),
                    MenuAdapter.MenuData(
                        key = "logout",
                        name = localiseString(application.getString(R.string.menu_logout)),
                        type = "logout", uri = Uri.EMPTY, description = null
                    )
                )

                // Data permission settings are offered once GDPR consent is stored, or before then in a GDPR country
                GdprChecker.isGdprConsentSaved(application.applicationContext) { given ->
                    if (given) {
                        // Index 0 places the permissions entry before settings and logout in the
                        // bottom group.
                        bottomMenu.add(
                            0,
                            MenuAdapter.MenuData(
                                key = "app-data-permissions",
                                name = localiseString(application.getString(R.string.app_data_permission)),
                                type = "app-data-permissions", uri = Uri.EMPTY, description = null
                            )
                        )
                    }
                }

                // Final order is feedback if built, fundraising items, menu links, then the bottom
                // group; with one fundraising item, two links and no feedback that gives
                // fundraising, link, link, settings, logout.
                menuLiveData.postValue(
                    (if (feedbackMenu != null) listOf(feedbackMenu) else emptyList()) +
                        fundraisingItems + linkItems + bottomMenu
                )
            }
        } catch (e: Exception) {
            Timber.tag("fetchConfiguration ").e(e.message.toString())
        }
        }
    }

    /**
     * Builds the chat client from the stored member and profile picture URL, then keeps
     * chatNewMessageUpdate current two ways: new-message events push true, and the unread-count
     * flow pushes count > 0. Exceptions, including those thrown while collecting, are logged and
     * end the collection.
     */
    private suspend fun initGetStream(application: Application) {
        val chatInitializer = ChatInitializer(
            application,
            serviceTokenRepository,
            memberRepository.getMember(),
            memberRepository.getCurrentProfilePictureURL(),
            storage
        )
        try {
            chatInitializer.init(configurationRepository.getStreamKey)
            // When initialisation leaves no client, no listener or collector is attached and the
            // flag keeps its prior value.
            if (!ChatClient.isInitialized) {
                return
            }

            // Only NewMessageEvent and NotificationMessageNewEvent set the flag; every other event
            // type returns without posting.
            ChatClient.instance().subscribe { event ->
                if (event !is NewMessageEvent && event !is NotificationMessageNewEvent) {
                    return@subscribe
                }
                Timber.tag("NewMessage").d("checkNotification: ")
                chatNewMessageUpdate.postValue(true)
            }

            val channelUnreadCount = ChatClient.instance().globalState.channelUnreadCount
            // collect suspends for the life of viewModelScope; an unread count of 3 posts true,
            // and a later drop to 0 posts false, clearing a true set by the event listener.
            channelUnreadCount.collect { unread ->
                chatNewMessageUpdate.postValue(unread > 0)
            }
        } catch (e: Exception) {
            Timber.tag("initGetStream ").e(e.message.toString())
        }
    }

    /**
     * The given item is left as is; the returned copy carries the URI after UTMAppender has
     * processed its string form.
     */
    fun getUtmAppliedMenuItem(item: MenuAdapter.MenuData): MenuAdapter.MenuData {
        val url = UTMAppender.addUTMParametersToUrlIfNeeded(item.uri.toString())
        return item.copy(uri = Uri.parse(url))
    }

    /**
     * setup with Atomic SDK.
     */
    fun setupAtomic() {
        // The token is fetched before anything else; an empty token, as in a try-app session,
        // skips the container, yet notification registration still runs when UPDATE_NOTIFICATION
        // is true or unset.
        viewModelScope.launch {
            Timber.tag("getAtomicToken: ").d("setupAtomic")
            getAtomicToken().also {
                Timber.tag("AtomicNotification").d("getAtomicToken: $it")
                if (it.isNotEmpty()) {
                    initAtomicContainer()
                }
                if (storage.bool(StorageKey.UPDATE_NOTIFICATION, true)) {
                    registerAtomicNotification()
                }
            }
        }
    }

    private fun initAtomicContainer() {
        Timber.tag("AtomicNotification").d("initAtomicContainer: ")
        // Host, environment and key are set on the SDK before the stream container is created.
        configureSdk()
        val container = AACStreamContainer.create(configurationRepository.atomicContainerId)
        // create may return null; then the voting, style and refresh settings are skipped, but
        // notification registration below still happens.
        container?.let {
            it.cardVotingOptions = EnumSet.of(VotingOption.NotUseful, VotingOption.Useful)
            it.votingUsefulTitle = "Like"
            it.votingNotUsefulTitle = "Dislike"
            it.interfaceStyle = AACInterfaceStyle.AUTOMATIC
            it.presentationStyle = PresentationMode.WITH_ACTION_BUTTON
            it.cardListRefreshInterval = AppConstants.DateTime.CARD_LIST_REFRESH_INTERVAL
        }
        registerContainersForNotifications()
    }

    private fun configureSdk() {
        AACSDK.setApiHost(configurationRepository.atomicApiHost)
        AACSDK.setEnvironmentId(configurationRepository.atomicEnvironmentId)
        AACSDK.setApiKey(configurationRepository.atomicApiKey)
        // The SDK calls this delegate when it needs a token; runBlocking blocks the calling thread
        // until getAtomicToken returns, and an empty string is passed on when none is available.
        AACSDK.setSessionDelegate { onTokenReceived ->
            onTokenReceived(runBlocking { getAtomicToken() })
        }
    }

    /**
     * Returns "" in a try-app session. Otherwise reads tokens.atomic.token from the service
     * response; a non-blank value is saved as ATOMIC_TOKEN, and a missing or blank one falls back
     * to the last saved token, so a response without an atomic object returns the token from an
     * earlier successful call, or "" if none was saved.
     */
    internal suspend fun getAtomicToken(): String {
        return if (isTryAppSession())
            ""
        else {
            val jsonObject = serviceTokenRepository.getAtomicServiceToken()
            var tokenValue: String? = null

            // A field of the wrong JSON type throws here; the error is logged and the stored
            // fallback below is used.
            try {
                tokenValue = jsonObject?.getAsJsonObject("tokens")?.getAsJsonObject("atomic")?.get("token")?.asString
            } catch (e: Exception) {
                Timber.tag("getAtomicToken").e(e.message.toString())
            }

            if (!tokenValue.isNullOrBlank()) {
                storage.save(StorageKey.ATOMIC_TOKEN, tokenValue)
            } else {
                tokenValue = storage.string(StorageKey.ATOMIC_TOKEN)
            }

            tokenValue ?: ""
        }
    }

    private fun registerContainersForNotifications() {
        val containerIds = arrayListOf(configurationRepository.atomicContainerId)
        AACSDK.registerStreamContainersForNotifications(containerIds) { }
        // Posted right after the register call is made, without waiting for its callback, which is
        // empty.
        initAtomicLiveUpdate.postValue(true)
    }

    /**
     * Updates the next step action based on the provided route.
     *
     * @param action The [NextStepRoute] to be handled.
     * @param delay An optional boolean indicating whether to delay the update (default: false).
     */
    fun updateNextStepAction(action: NextStepRoute?, delay: Boolean = false) {
        // With delay true the post waits DELAY_200_IN_MILLIS; a null action is posted as is, and
        // observers receive null.
        viewModelScope.launch {
            if (delay) {
                delay(AppConstants.DateTime.DELAY_200_IN_MILLIS)
            }
            nextStepActionMutableLiveData.postValue(action)
        }
    }

    /**
     * Track Mixpanel events when more menu item clicked
     * @param key key of the clicked menu item
     */
    fun trackMoreMenuClickEventsMixPanel(key: String) {
        // Known keys map to display names and any other key is sent unchanged, so "about-us"
        // becomes "About Us" while "donate-self" stays "donate-self".
        val name = when (key) {
            "donate" -> "Donate to Jalreria"
            "my-account" -> "Account Information"
            "challenges" -> "Challenges"
            "leaderboards" -> "Leaderboards"
            "delete-account" -> "My Account (Manage, Delete)"
            "terms-and-conditions" -> "Terms and Conditions"
            "privacy" -> "Privacy"
            "settings" -> "Settings"
            "contact-us" -> "Contact and Support"
            "feedback" -> "Give Us Your Feedback"
            "fundraising_resource_1" -> "Fundraising Resources"
            "fundraising_resource_2" -> "Workplace Fundraising"
            "about-us" -> "About Us"
            "logout" -> "Log Out of App"
            else -> key
        }
        trackMixPanel(
            "button_clicked",
            mapOf(
                "screen_name" to "More",
                "button_text" to name,
                "context" to "More"
            )
        )
    }

    /**
     * Track global menu click analytics events
     * @param key key of the clicked menu item
     */
    fun trackGlobalMenuEventClickCta(key: String) {
        // Sends the raw key as button_text, unlike the Mixpanel variant above, which maps keys to
        // display names.
        track(
            "click_cta",
            mapOf(
                "button_text" to key,
                "screen_name" to "Global Menu Screen"
            )
        )
    }

    fun getLink(key: String): ConfigurationRepository.Link? {
        // donate-self reuses the configured donate link's key and type but swaps in the member's
        // own donateUri; it returns null when there is no donate link, no member in memberLiveData
        // yet, or no donateUri.
        return if (key == "donate-self") {
            configurationRepository.let { config ->
                config.getLink("donate")?.let { link ->
                    memberLiveData.value?.donateUri?.let { uri ->
                        ConfigurationRepository.Link(link.key, link.type, uri)
                    }
                }
            }
        } else {
            configurationRepository.getLink(key)
        }
    }

    private fun checkAppVersion(context: Context) {
        val currentVersion = configurationRepository.androidMinVersion
        // A version below androidMinVersion posts true to force an update, and an equal or newer
        // one posts false. This runs inside fetchConfiguration's try, so a failure here also skips
        // chat and menu setup.
        val appVersion = AppVersion.parse(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        showForceUpdate.postValue(appVersion < currentVersion)
    }

    /**
     * Skipped in a try-app session. Each flair key is replaced in place by the localised value of
     * "flairs.<key>.imageUrl", so key "gold" becomes the string found under
     * "flairs.gold.imageUrl", before the member is posted; a null member posts nothing.
     */
    fun reloadCurrentMember(): Job {
        return viewModelScope.launch {
            if (isTryAppSession()) return@launch
            val member = memberRepository.reloadCurrentMember()
            member?.let {
                val flairs = it.flairs.map { key -> localiseString("flairs.$key.imageUrl") }
                it.flairs = flairs
                memberMutableLiveData.postValue(it)
            }
        }
    }

    /**
     * Fetches a [Team] from the [MemberRepository] asynchronously and posts the result in [memberTeamMutableLiveData].
     *
     * @param teamId The unique identifier of the team to fetch.
     */
    fun getTeamById(teamId: String, mContext: Context): Job {
        return viewModelScope.launch {
            // A null team posts nothing, leaving both the team and its activity list at their
            // previous values.
            memberRepository.getTeamById(teamId)?.let { team ->
                memberTeamMutableLiveData.postValue(team)
                teamActivityLiveData.postValue(getTeamActivities(team.moveStats?.activityTypes, team.moveStats?.target?.unit, mContext))
            }
        }
    }

    /**
     * Builds one display row per activity type; the unit defaults to kilometres when the team
     * target has none.
     */
    private fun getTeamActivities(
        activityTypes: HashMap<String, ActivityTypes>?,
        actualUnit: MyowActivityUnit?,
        mContext: Context,
    ): List<ActivityTypeData> {
        val activityList = ArrayList<ActivityTypeData>()

        activityTypes?.forEach { entry ->
            val unit =
                localiseString(mContext, (actualUnit ?: MyowActivityUnit.Kilometres).localisationResId).uppercase()
            val activityUnit = actualUnit ?: MyowActivityUnit.Kilometres
            // Entries whose activity_type matches no MyowActivityType value are skipped; rows
            // follow the HashMap's iteration order, which is not insertion order.
            val activityType = MyowActivityType.entries.firstOrNull { it.value ==  entry.value.activity_type } ?: return@forEach
            // Each row pairs the localised activity name with the distance converted to the unit,
            // so a converted 12.5 with label "KM" gives "12.5 KM".
            activityList.add(
                ActivityTypeData(
                    localiseString(mContext.getString(activityType.localisationResId)),
                    "${entry.value.convertDistance(activityUnit)} $unit",
                )
            )
        }

        // Empty when activityTypes is null or no entry matched.
        return activityList
    }

    fun localiseString(key: String): String {
        return localisationRepository.string(key)
    }

    fun localiseString(context: Context, @StringRes resId: Int): String {
        // The resource's text itself is the localisation key looked up in the repository.
        return localisationRepository.string(context.getString(resId))
    }

    fun localiseViews(vararg views: View) {
        LocalisationHelper.localiseViews(
            localisationRepository::string,
            *views,
        )
    }

    /**
     * Clear GDPR (General Data Protection Regulation) related values from storage.
     * This function removes the Random UUID from storage.
     */
    fun clearGDPRValues() {
        // Only the random UUID is removed; logout removes the same key along with the chat and
        // notification settings.
        storage.remove(StorageKey.KEY_RANDOM_UUID)
    }

    /**
     * Logs out the current member and clears the local session data.
     * @param application
     */
    fun logout(application: Application): Job {
        // Steps run in order within one coroutine, and only the chat disconnect is wrapped, so an
        // exception from deleting the member, resetting analytics or auth logout ends the
        // coroutine before the chat, Atomic, storage and notification cleanup.
        return viewModelScope.launch {
            memberRepository.deleteMember()
            analyticsRepository.resetUser()
            authRepository.logout()
            try {
                // Any exception from disconnecting chat is swallowed so the Atomic, storage and
                // notification cleanup after it still runs.
                ChatClient.instance().disconnect(true).enqueue()
            } catch (e: Exception) {
            }
            deRegisterAtomicNotification()
            atomicLogout()
            storage.remove(
                StorageKey.CHAT_ONLINE,
                StorageKey.CHAT_NOTIFICATION,
                StorageKey.UPDATE_NOTIFICATION,
                StorageKey.ACTIVITY_PREFERENCE,
                StorageKey.GROW_SELECTED,
                StorageKey.KEY_RANDOM_UUID,
            )
            // Clears every notification this app has posted, so none stay visible after logout.
            cancelAllNotifications(application)
        }
    }

    private fun cancelAllNotifications(application: Application) {
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    fun validateSession(): Job {
        return viewModelScope.launch {
            // Posts the repository's verdict on each call; observers are notified even when the
            // value is unchanged.
            sessionValidationLiveData.postValue(authRepository.isSessionValid())
        }
    }

    fun isCurrentUserHasTeam(): Boolean {
        val member = memberRepository.getMember()
        // True only when a member is stored and its team id is non-empty; a null member, team or
        // id gives false. hasTeam below applies the same test.
        return member?.team?.id?.isNotEmpty() == true
    }

    /**
     * Does nothing when chat is not initialised or has no current user. online and invisible both
     * come from CHAT_ONLINE, which defaults to true, so they are always opposite: a stored false
     * gives offline and invisible.
     */
    fun setChatStatus() {
        viewModelScope.launch {
            if (!ChatClient.isInitialized) return@launch
            val currentUser = ChatClient.instance().getCurrentUser() ?: return@launch
            val user = User.Builder(currentUser)
                .withOnline(storage.bool(StorageKey.CHAT_ONLINE, true))
                .withInvisible(!storage.bool(StorageKey.CHAT_ONLINE, true))
                .build()
            // await suspends until the update finishes; the outcome is only logged, with no retry.
            val result = ChatClient.instance().updateUser(user).await()
            Timber.tag("JalreriaViewModel").d("setOnline: setOnline: user update: ${result is Result.Success}")
        }
    }


    /**
     * Connects the current member to chat and posts whether there are unread messages.
     */
    fun checkChatUnreadCount() {
        // Not a coroutine: the work is queued through the chat client and its callbacks. It only
        // proceeds when chat is initialised, has a current user and a member is stored; id and
        // name fall back to "" when absent.
        try {
            if (
                (ChatClient.isInitialized && ChatClient.instance().getCurrentUser() != null && memberRepository.getMember() != null)
            ) {
                val user = User(
                    id = memberRepository.getMember()?.getstreamId ?: "",
                    name = memberRepository.getMember()?.fullName ?: "",
                    image = memberRepository.getMember()?.profilePhoto?.url().toString(),
                    online = storage.bool(StorageKey.CHAT_ONLINE, true),
                    invisible = !storage.bool(StorageKey.CHAT_ONLINE, true)
                )
                // The SDK calls loadToken when it needs a token; runBlocking blocks that thread
                // while getToken fetches and parses, and "" is returned when parsing fails.
                val provideToken = object : TokenProvider {
                    override fun loadToken(): String {
                        var token = ""
                        runBlocking {
                            token = getToken()
                        }
                        return token
                    }
                }
                ChatClient.instance().connectUser(
                    user = user,
                    tokenProvider = provideToken,
                ).enqueue { result ->
                    Timber.tag("checkChatUnreadCount:connectUser").e((result is Result.Success).toString())
                    if (result is Result.Success) {
                        try {
                            // Waits DELAY_500_IN_MILLIS on the main looper before reading the
                            // unread count, then re-checks that the client, current user and
                            // client state user are all still set, so a client torn down during
                            // the wait posts nothing.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (
                                    ChatClient.isInitialized &&
                                    ChatClient.instance().getCurrentUser() != null &&
                                    ChatClient.instance().clientState.user.value != null
                                ) {
                                    chatNewMessageUpdate.postValue(
                                        ChatClient.instance().globalState.channelUnreadCount.value > 0
                                    )
                                }
                            }, AppConstants.DateTime.DELAY_500_IN_MILLIS)
                        } catch (e: Exception) {
                            Timber.tag("checkChatUnreadCount").e(e.message.toString())
                        }
                    } else {
                        Timber.tag("checkChatUnreadCount").e("Chat user not connected")
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag("checkChatUnreadCount").e("Exception: $e")
        }
    }


    /**
     * Fetches the GetStream chat token from the [serviceTokenRepository]
     */
    internal suspend fun getToken(): String {
        // Reads tokens.stream.token from the service response; a null response, a missing object
        // or field, or a type mismatch all yield "".
        val token = serviceTokenRepository.getStreamServiceToken()
        var parsedToken: String? = null

        try {
            parsedToken = token?.getAsJsonObject("tokens")?.getAsJsonObject("stream")?.get("token")?.asString
        } catch (e: Exception) {
            Timber.tag("GetStreamServiceToken").e("Error: $e")
        }

        return parsedToken ?: ""
    }

    fun saveNotificationPermissionDialogClick() {
        // Persists that the permission dialog was acted on; isNotificationPermissionShown reads
        // the same key, defaulting to false.
        storage.save(StorageKey.NOTIFICATION_DIALOG_SHOWN, true)
    }

    fun isNotificationPermissionShown(): Boolean {
        return storage.bool(StorageKey.NOTIFICATION_DIALOG_SHOWN, false)
    }

    /**
     * Returns the current member's user feed group, with ':' replaced by '/'.
     *
     * @return The user feed group of the current member.
     */

    fun getUserGroup(): String {
        // Separators become slashes, so a feed name "user:42" gives "user/42"; any missing link
        // from member to feed name gives "" rather than null.
        return memberRepository.getMember()?.getStream?.feed?.feedGroups?.user?.feedName?.replace(":", "/").orEmpty()
    }

    fun getEverythingGroup(): String {
        return memberRepository.getMember()?.getStream?.feed?.feedGroups?.everything?.feedName?.replace(":",
            "/").orEmpty()
    }

    fun getMyTeamGroup(): String {
        return memberRepository.getMember()?.getStream?.feed?.feedGroups?.team?.feedName?.replace(":", "/").orEmpty()
    }

    /**
     * Unlike the group getters, the rank-name getters return null when any link in the chain is
     * missing.
     */
    fun getTeamRankName(): String? {
        return memberRepository.getMember()?.getStream?.feed?.feedGroups?.team?.customRankingName
    }

    fun getEverythingRankName(): String? {
        return memberRepository.getMember()?.getStream?.feed?.feedGroups?.everything?.customRankingName
    }

    fun getMyFeedRankName(): String? {
        return memberRepository.getMember()?.getStream?.feed?.feedGroups?.user?.customRankingName
    }

    fun getFeedPostedMessageResId(): Int {
        // A null value, as before the initial posted false is applied, counts as not from create
        // post and picks the donation sticker message.
        return if (isFromCreatePost.value == true) {
            R.string.post_successfully_created_message
        } else {
            R.string.localise_donation_sticker_post_success
        }
    }

    fun checkTooltip() {
        // SHOW_TOOLTIP stored true means the tooltip was already shown, so it is hidden, while
        // false or unset shows it; toolTipShown sets the key so later checks hide it.
        val getTooltip = storage.bool(StorageKey.SHOW_TOOLTIP, false)
        if (getTooltip) {
            showTooltipMutableLiveData.postValue(false)
        } else showTooltipMutableLiveData.postValue(true)
    }

    fun toolTipShown() {
        storage.save(StorageKey.SHOW_TOOLTIP, true)
        showTooltipMutableLiveData.postValue(false)
    }

    fun flushMixpanelEvents() {
        // Sends queued Mixpanel events immediately rather than waiting for the library's own
        // batching.
        mixpanelAPI.flush()
    }

    fun setMixpanelUserId() {
        // With no stored member, no identify call is made.
        memberRepository.getMember()?.let { member ->
            analyticsRepository.identifyUser(
                member.id,
                member.getMixPanelProperties()
            )
        }
    }

    fun hasTeam(): Boolean {
        return memberRepository.getMember()?.team?.id?.isNotEmpty() == true
    }

    fun isNotificationEnabled(): Boolean {
        // Both flags default to true; a stored false in either one makes the result false.
        return storage.bool(StorageKey.CHAT_NOTIFICATION, true) && storage.bool(StorageKey.UPDATE_NOTIFICATION, true)
    }

    /**
     * Defaults to false; when true, getAtomicToken returns "" and reloadCurrentMember returns
     * early.
     */
    fun isTryAppSession() = storage.bool(StorageKey.KEY_IS_TRY_APP, false)

    enum class AppLinkAction {
        Donations, WaysToFundraise, SetFundraisingTarget,
        ViewAllDonations, Mogress, SetIndividualTarget,
        IndividualPhotoUpdate, UpdateMotivation, SetIndividualChallenge,
        ViewAllEvents, CreateEvent, ShareTeamMospace,
        Team, TeamMotivation, TeamPhotoUpdate,
        InviteTeamMember, ViewAllTeamMembers, GetDonations,
        CreateMogressGif, ShareFundraisingTarget, SharePosterImage,
        ShareMospace, NotificationSettings, Chat, Notification, MiniMoSpace, FitnessTracker
    }

    var appLinkAction: AppLinkAction? = null
    var miniMoSpaceUserId: String? = null

    /** The "screen_name" of the screen properties last set for Mixpanel, or "" when none is held. */
    val screenNameFromJson: String get() = properties?.optString("screen_name") ?: ""

    fun saveNavigationActionType(navigationAction: String) {
        // Stores the given action string under KEY_TRY_APP_NAVIGATION, overwriting any previous
        // one.
        storage.save(StorageKey.KEY_TRY_APP_NAVIGATION, navigationAction)
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val authRepository: AuthRepository,
        private val serviceTokenRepository: ServiceTokenRepository,
        private val storage: SharedPreferencesStorage,
        private val analyticsRepository: AnalyticsRepository,
        private val mixpanelAPI: MixpanelAPI,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts a request for JalreriaViewModel or any of its supertypes,
            // and every other class throws IllegalArgumentException; the unchecked cast holds
            // because the created object is a JalreriaViewModel.
            if (modelClass.isAssignableFrom(JalreriaViewModel::class.java)) {
                return JalreriaViewModel(
                    memberRepository,
                    localisationRepository,
                    configurationRepository,
                    authRepository,
                    serviceTokenRepository,
                    storage,
                    analyticsRepository,
                    mixpanelAPI
                )
                    as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
