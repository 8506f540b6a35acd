/*
 * Backs a card subview screen: it loads the card named by the feed context, reports opens, closes,
 * links, payloads and video events to the analytics listener, submits card responses and uploads
 * attached files. Context fields are read through getters that turn missing values into empty
 * strings or zero, so every analytics call gets non-null arguments. Uploads share one list:
 * callers add payloads, uploadFile sends those still marked "Initial" and marks them "Uploaded",
 * and the outcome is published as a status string. sendResponse passes a response to the
 * interactor and posts a SendResponse event carrying Success, DataError or NetworkError along with
 * the renderer event that triggered it.
 */
package com.torradex.actioncards.feed.feature.subview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torradex.actioncards.analytics.model.AACSDKObserverEvent
import com.torradex.actioncards.analytics.model.CardContext
import com.torradex.actioncards.analytics.model.Properties
import com.torradex.actioncards.analytics.model.SdkContext
import com.torradex.actioncards.analytics.services.AACEventName
import com.torradex.actioncards.feed.data.model.AACCardEvent
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.FileUploadPayload
import com.torradex.actioncards.feed.data.model.FileUploadState
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.obfuscated.ActionCardsFacade
import com.torradex.actioncards.obfuscated.ApiResult
import com.torradex.actioncards.obfuscated.CardAnalyticsListener
import com.torradex.actioncards.obfuscated.CardFeedInteractor
import com.torradex.actioncards.obfuscated.VideoEventType
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The card load in init and sendResponse run on the injected dispatcher, which defaults to IO;
 * uploadFile always launches on Dispatchers.IO.
 */
internal class CardSubviewViewModel(
    val cardFeedContext: CardFeedContext,
    val aacStreamContainer: AACStreamContainer,
    private val cardFeedRepository: CardFeedInteractor,
    val themeManager: ThemeManager,
    private val aacAnalytics: CardAnalyticsListener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<CardSubviewEvent>() {
    /**
     * Holds the latest upload coroutine so cancelUpload can stop it; each uploadFile call replaces
     * it.
     */
    private var uploadJob: Job? = null

    private val _liveCard = MutableLiveData<Card>()
    /**
     * Same LiveData that retrieveCard returns; it has no value until the init coroutine posts the
     * loaded card.
     */
    val card: LiveData<Card>
        get() {
            return _liveCard
        }

    /**
     * Takes the strings "Initial", "Success", "Failed" and "Cancelled"; resetUploadStatus sets it
     * back to "Initial".
     */
    private val _uploadStatus = MutableLiveData("Initial")
    val isUploadedSuccessFull: LiveData<String> = _uploadStatus

    /**
     * Payload objects whose status field uploadFile changes in place; the two filter methods read
     * that field.
     */
    private var filesForUpload: MutableList<FileUploadPayload> = mutableListOf()

    init {
        // cardId is a computed getter over the constructor's context, so reading it here works
        // even though it is declared further down.
        viewModelScope.launch(dispatcher) {
            val cardInstance = cardFeedRepository.getCard(aacStreamContainer, cardId)
            // postValue is used because this coroutine runs off the main thread.
            _liveCard.postValue(cardInstance)
        }
    }

    private val cardId: String
        get() = cardFeedContext.cardId ?: ""

    private val cardPositionInStream: Int
        get() = cardFeedContext.cardPositionInStream ?: 0

    private val cardStatus: String
        get() = cardFeedContext.cardStatus ?: ""

    private val layoutId: String
        get() = cardFeedContext.layoutId ?: ""

    private val streamLength: Int
        get() = cardFeedContext.streamLength ?: 0

    /**
     * A multi-card feed reports the full stream length, so 5 stays 5; a single-card feed always
     * reports 1.
     */
    private val streamLengthVisible: Int
        get() = if (isMultiCardFeed) streamLength else 1

    private val subviewTitle: String
        get() {
            return try {
                // Looks up the subview keyed by layoutId in the loaded card; before the card
                // arrives, or with no matching subview, the title is "".
                _liveCard.value?.subviews?.get(layoutId)?.title ?: ""
            } catch (e: Exception) {
                Logger.error(e)
                ""
            }
        }

    private val isMultiCardFeed: Boolean
        get() = aacStreamContainer.isMultiCardFeed

    /**
     * Appends without checking keys; replaceFile swaps an entry by key.
     */
    fun addFilesForUpload(payload: List<FileUploadPayload>) {
        filesForUpload.addAll(payload)
    }

    /**
     * Sets LiveData value directly, so it must be called on the main thread; the "Cancelled"
     * status also stops uploadFile's final step from overwriting it with "Success" or "Failed".
     */
    fun cancelUpload() {
        _uploadStatus.value = "Cancelled"
        uploadJob?.cancel()
        filesForUpload.clear()
    }

    fun createResponseForAnalytics(
        response: CardResponse,
        listOfFileUploadStates: List<FileUploadPayload>,
    ): CardResponse {
        // Existing entries in the copy's responseValues are cleared, then each payload adds one
        // FileUploadState under its key; a later payload with the same key overwrites an earlier
        // one, so keys "a" and "b" give exactly two entries.
        return response.copy().apply {
            responseValues.clear()
            listOfFileUploadStates.forEach {
                val key = it.key
                val fileUploadState = FileUploadState(it.fileId, it.targetBucketId)
                responseValues[key] = fileUploadState
            }
        }
    }

    fun getListOfFilesThatWereNotUploadedSuccessfully(): List<FileUploadPayload> {
        // Failed uploads keep status "Initial", so this returns both files that were never sent
        // and files whose last attempt failed.
        return filesForUpload.filter { it.status == "Initial" }
    }

    fun getListOfFilesThatWereUploadedSuccessfully(): List<FileUploadPayload> {
        return filesForUpload.filter { it.status == "Uploaded" }
    }

    /**
     * Changes and returns the shared ThemeManager, so every caller gets the same object.
     */
    fun getTheme(isSystemInDarkMode: Boolean): ThemeManager {
        themeManager.updateInterfaceStyle(aacStreamContainer, isSystemInDarkMode)
        return themeManager
    }

    fun onActionView(url: String?, detail: String?) {
        // Link variant of the redirect report; onPayloadTriggered sends the same report with isUrl
        // false and the payload in place of the URL.
        aacAnalytics.userRedirected(
            cardId,
            cardStatus,
            isTopView = false,
            isUrl = true,
            url = url,
            detail = detail,
            payload = null,
            cardPositionInStream = cardPositionInStream,
            streamLength = streamLength,
            streamLengthVisible = streamLengthVisible,
            subviewTitle = subviewTitle,
            subviewId = layoutId,
        )
    }

    fun onCardSubviewExited() {
        // Subview level is fixed at 1, matching onViewCreated.
        aacAnalytics.onSubviewClosed(
            subviewId = layoutId,
            cardId = cardId,
            cardStatus = cardStatus,
            subviewTitle = subviewTitle,
            subviewLevel = 1,
            cardPositionInStream = cardPositionInStream,
            streamLength = streamLength,
            streamLengthVisible = streamLengthVisible,
        )
    }

    fun onPayloadTriggered(payload: Map<String, Any>, detail: String?) {
        aacAnalytics.userRedirected(
            cardId = cardId,
            cardStatus = cardStatus,
            isTopView = false,
            isUrl = false,
            url = null,
            detail = detail,
            payload = payload,
            cardPositionInStream = cardPositionInStream,
            streamLength = streamLength,
            streamLengthVisible = streamLengthVisible,
            subviewTitle = subviewTitle,
            subviewId = layoutId,
        )
    }

    fun onSubmitFailed() {
        // sendResponse calls this for both HTTP errors and exception results.
        aacStreamContainer.dispatchCardEvent(AACCardEvent.SubmitFailed)
    }

    fun onUserFileUpload(response: CardResponse, eventName: String) {
        // The caller supplies eventName; the response is usually the one built by
        // createResponseForAnalytics.
        aacAnalytics.onCardResponse(
            cardId = cardId,
            cardStatus = cardStatus,
            isTopView = false,
            eventName = eventName,
            cardPositionInStream = cardPositionInStream,
            response = response
        )
    }

    fun onVideoAnalyticsEvent(type: VideoEventType, attributes: MediaAttributes) {
        // The media source becomes the reported URL.
        aacAnalytics.onVideoEvent(
            cardId = cardId,
            cardStatus = cardStatus,
            cardPositionInStream = cardPositionInStream,
            url = attributes.src,
            eventType = type,
            isTopView = false
        )
    }

    fun onViewCreated() {
        aacAnalytics.onSubviewOpened(
            subviewId = layoutId,
            cardId = cardId,
            cardStatus = cardStatus,
            subviewTitle = subviewTitle,
            subviewLevel = 1,
            cardPositionInStream = cardPositionInStream,
            streamLength = streamLength,
            streamLengthVisible,
        )
    }

    fun replaceFile(newFile: FileUploadPayload) {
        // Matches by key; the new payload goes to the end, so list order changes.
        val index = filesForUpload.indexOfFirst { it.key == newFile.key }
        filesForUpload.removeAt(index)
        filesForUpload.add(newFile)
    }

    fun resetFilesForUploadedSuccessfully() {
        filesForUpload.clear()
    }

    fun resetUploadStatus() {
        _uploadStatus.value = "Initial"
    }

    fun retrieveCard(): LiveData<Card> {
        return _liveCard
    }

    fun retrieveThemeFromCache(isSystemInDarkMode: Boolean): LiveData<ThemeManager> {
        themeManager.updateInterfaceStyle(aacStreamContainer, isSystemInDarkMode)
        // Returns a new LiveData on each call, wrapping the same themeManager.
        return MutableLiveData(themeManager)
    }

    fun sendResponse(response: CardResponse, event: Event) {
        viewModelScope.launch(dispatcher) {
            // A null result ends the coroutine without posting any event.
            val updatedCardResult   = cardFeedRepository.handleCardResponse(aacStreamContainer, response) ?: return@launch

            // Any result type other than these three posts no event.
            if (updatedCardResult.result is ApiResult.HttpErrorResult) {
                onSubmitFailed()
                postEvent(CardSubviewEvent.SendResponse(SubViewCardOperationResult.DataError, event))
                // API call details, when present, are reported to analytics after the failure
                // event.
                updatedCardResult.result.apiCallDetails?.let { details ->
                    aacAnalytics.onApiCall(details)
                }
            } else if (updatedCardResult.result is ApiResult.ExceptionResult) {
                onSubmitFailed()
                postEvent(CardSubviewEvent.SendResponse(SubViewCardOperationResult.NetworkError, event))

            } else if (updatedCardResult.result is ApiResult.DataSuccess) {
                // Card instance id falls back to "" if the card has not loaded yet.
                val context = CardContext(cardInstanceId = _liveCard.value?.instance?.id ?: "", cardInstanceStatus = _liveCard.value?.instance?.status)
                val sdkContext = SdkContext(containerId = aacStreamContainer.containerId)
                // The submitted responseValues become the observer event's payload.
                with(response.responseValues) {
                    val properties = Properties(payload = this)
                    val eventToPost = AACSDKObserverEvent(
                        eventName = AACEventName.Submitted,
                        userId = "",
                        properties = properties,
                        cardContext = context,
                        sdkContext = sdkContext
                    )
                    // The observer event is sent only if a sendSdkEvent callback is set.
                    ActionCardsFacade.getInstance().sendSdkEvent?.invoke(eventToPost)
                }
                postEvent(CardSubviewEvent.SendResponse(SubViewCardOperationResult.Success, event))
            }
        }
    }


    fun uploadFile() {
        Logger.debug("\uD83D\uDE80 AACSDK CardFeedViewModel - getFileUploadUrl")
        // The work is stored in uploadJob so that cancelUpload can cancel this coroutine.
        uploadJob = viewModelScope.launch(Dispatchers.IO) {
            var hasNoErrors = true

            try {
                // Iterates over a snapshot, so list changes during the loop do not affect it,
                // while status changes still reach the shared payload objects.
                CopyOnWriteArrayList(filesForUpload).forEach {
                    // Files already marked "Uploaded" are skipped, so a retry sends only the rest;
                    // with three files and one "Failed", a second call uploads just that one.
                    if (it.status == "Initial") {
                        val targetBucket = cardFeedRepository.requestUploadUrl(
                            container = aacStreamContainer,
                            fileName = it.fileId,
                            targetBucketId = it.targetBucketId ?: "DEFAULT",
                            cardInstanceId = it.cardInstanceId,
                            requireConversion = it.requireConversion
                        )
                        val uploadStatus = cardFeedRepository.uploadFile(
                            url = targetBucket,
                            file = it.file,
                            destinationFileName = it.fileId,
                        )

                        Logger.debug("upload status vm", uploadStatus.orEmpty())
                        // Only the exact string "Failed" counts as an error; any other result,
                        // null included, marks the file "Uploaded".
                        if (uploadStatus == "Failed") {
                            hasNoErrors = false
                        } else {
                            it.status = "Uploaded"
                        }
                    }
                }

                // Switches to the main thread because the status LiveData is set directly.
                withContext(Dispatchers.Main) {
                    // A cancelled status is never overwritten; otherwise one failed file is enough
                    // to report "Failed".
                    if (hasNoErrors && _uploadStatus.value != "Cancelled") {
                        _uploadStatus.value = "Success"
                    } else {
                        if (!hasNoErrors && _uploadStatus.value != "Cancelled") {
                            _uploadStatus.value = "Failed"
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation through cancelUpload ends here, leaving the status it set.
                Logger.debug("upload status", "cancelled")
            }
        }
    }
}
