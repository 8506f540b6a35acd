/*
 * Sets up one card stream container from the card SDK and turns card actions into member updates.
 * initContainer runs configureSdk first, which gives the SDK its host, environment, key and a
 * session delegate that fetches a service token, then builds the container and registers its id
 * for notifications. updateAPI reads the card type and target from the payload, starts a
 * repository update in viewModelScope and reports the outcome through the LiveData it returns.
 * Factory builds the view model from injected repositories.
 */
package com.jalreria.android.app.ui.notification.atomic

import android.graphics.Color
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
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.model.MyowType
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.repository.ServiceTokenRepository
import com.jalreria.android.app.utils.registerAtomicContainersForNotifications
import com.jalreria.android.app.viewModel.BaseViewModel
import java.time.LocalDate
import java.util.EnumSet
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class AtomicNotificationViewModel(
    private val serviceTokenRepository: ServiceTokenRepository,
    private val configurationRepository: ConfigurationRepository,
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    /**
     * Null until initContainer first runs; while it holds a container, later initContainer calls
     * return without doing anything, so the container keeps its first settings and strings.
     */
    var streamContainer: AACStreamContainer? = null

    /**
     * Each parameter is a display string that is copied onto the container's matching message or
     * title property.
     */
    fun initContainer(
        allCaughtUp: String,
        remainedMe: String,
        firstCard:String,
        votingUseful: String,
        votingNotUseful: String,
        votingFeedback: String,
        noConnection: String,
        loadFailed: String,
        tryAgain: String,
        cardDismiss: String,
        cardCompleted: String,
        feedback: String
    ) {
        if (streamContainer != null){
            return
        }

        // The SDK host, environment, key and session delegate are set before the container is
        // created, so the container is built with them already in place.
        configureSdk()
        streamContainer = AACStreamContainer.create(
            containerId = configurationRepository.atomicContainerId
        )

        streamContainer?.run {
            cardVotingOptions = EnumSet.of(VotingOption.NotUseful, VotingOption.Useful)
            interfaceStyle = AACInterfaceStyle.AUTOMATIC
            presentationStyle = PresentationMode.WITH_ACTION_BUTTON
            cardListRefreshInterval = 30
            interfaceStyle = AACInterfaceStyle.DARK
            // Add customization.
            launchBackgroundColor = Color.BLACK
            cardListHeaderEnabled = false
            toastCardDismissMessage = cardDismiss
            toastCardCompletedMessage = cardCompleted
            toastCardSnoozeMessage = ""
            allCardsCompleted = allCaughtUp
            cardSnoozeTitle = remainedMe
            awaitingFirstCard = firstCard
            votingNotUsefulTitle = votingNotUseful
            votingUsefulTitle = votingUseful
            votingFeedbackTitle = votingFeedback
            toastCardFeedbackMessage = feedback
            noInternetMessage = noConnection
            tryAgainButtonTitle = tryAgain
            apiErrorMessage = loadFailed
        }
        // Uses the same container id that the container was created with.
        registerAtomicContainersForNotifications(
            arrayListOf(configurationRepository.atomicContainerId)
        )
    }

    private fun configureSdk() {
        AACSDK.setApiHost(configurationRepository.atomicApiHost)
        AACSDK.setEnvironmentId(configurationRepository.atomicEnvironmentId)
        AACSDK.setApiKey(configurationRepository.atomicApiKey)

        // Set the session delegate to provide tokens for authentication.
        // This delegate is invoked whenever the SDK needs a token.
        AACSDK.setSessionDelegate { callback ->
            // Block until the token has been fetched on the IO dispatcher.
            val token = runBlocking {
                withContext(Dispatchers.IO) {
                    getAtomicToken()
                }
            }

            // Pass the fetched token to the callback; it is empty if none could be read.
            callback(token)
        }
    }

    /**
     * Reads the token from the path tokens.atomic.token. A null response, a missing level or a
     * value of the wrong JSON type all give null, and a thrown exception is caught as null. For
     * example, a response of {"tokens":{"atomic":{"token":"abc"}}} returns "abc", and a response
     * without "tokens" returns "".
     */
    private suspend fun getAtomicToken(): String {
        val response = serviceTokenRepository.getAtomicServiceToken()
        val token = try {
            response?.getAsJsonObject("tokens")?.getAsJsonObject("atomic")?.get("token")?.asString
        } catch (e: Exception) {
            null
        }

        // Only logs whether a token was found, not the token itself.
        Timber.tag(TAG).d("getAtomicToken: ${if (token.isNullOrEmpty()) "empty" else "received"}")
        return token ?: ""
    }

     /**
      * Returns the LiveData at once. Its value is posted later from a coroutine or the main path:
      * this is the repository's error for a handled card, or null for a card or path that is not
      * handled.
      */
     fun updateAPI(data: Map<String, Any>, payload: Map<String, String>): LiveData<Exception?> {
        val apiError = MutableLiveData<Exception?>()
        // Each missing payload key becomes "", which matches none of the branches below.
        val apiPath: String = if (payload.containsKey("api-path")) payload.getValue("api-path") else ""
        val cardtype: String =
            if (payload.containsKey("card-type")) payload.getValue("card-type") else ""
        val apiField: String =
            if (payload.containsKey("api-field-name")) payload.getValue("api-field-name") else ""

        if (cardtype == "single-field-update"){
            when (apiPath){
                "member" -> {
                    // A missing "input-label-name" in the payload, or no data entry for that
                    // label, gives "".
                    val inputValue: Any = data[payload["input-label-name"] ?: ""] ?: ""
                    // Doubles are rounded to whole numbers, and kotlin.math.round rounds halves to
                    // even: 72.6 gives "73" and 72.5 gives "72". Strings pass through unchanged,
                    // and any other type uses toString.
                    val value = when (inputValue){
                        is Double ->
                            round(inputValue).toInt().toString()
                        is String ->
                            inputValue
                        else ->
                            inputValue.toString()
                    }
                    // The member is reloaded even if the update failed, and only then is the error
                    // posted, so observers see the result after the reload has finished.
                    viewModelScope.launch {
                       val updateError = memberRepository.updateMemberField(key = apiField, value = value)
                        memberRepository.reloadCurrentMember()
                        apiError.postValue(updateError)
                    }
                }
                else -> {
                    // Single-field updates for any path other than "member" make no repository
                    // call and only post null.
                    apiError.postValue(null)
                }
            }
        }
        else if (cardtype == "move-challenge"){
            // Uses fixed challenge settings that start today. Nothing from data or the payload is
            // used.
            viewModelScope.launch {
                val updateError = memberRepository.updateMYOW(
                    type = MyowType.Physical,
                    activityType = listOf(
                        MyowActivityType.Running.value,
                        MyowActivityType.Walking.value
                    ),
                    unit = MyowActivityUnit.Kilometres,
                    value = 60f,
                    description = "",
                    startDate = LocalDate.now(),
                    hasTarget = true
                )

                memberRepository.reloadCurrentMember()
                apiError.postValue(updateError)
            }
        }
        else{
            // Any other card type, including a missing one, posts null.
            apiError.postValue(null)
        }

        return apiError
    }

    class Factory @Inject constructor(
        private val serviceTokenRepository: ServiceTokenRepository,
        private val configurationRepository: ConfigurationRepository,
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository
    ): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype such as ViewModel, so a request for one of
            // those gets this class.
            if (modelClass.isAssignableFrom(AtomicNotificationViewModel::class.java)){
                @Suppress("UNCHECKED_CAST")
                return AtomicNotificationViewModel(
                    serviceTokenRepository,
                    configurationRepository,
                    memberRepository,
                    analyticsRepository
                ) as T
            }
            // Thrown for any class that this view model does not extend.
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    companion object{
        /**
         * Cut to 23 characters, the limit Android puts on log tag length before API 26.
         */
        private const val TAG = "AtomicNotificationViewM"
    }
}
