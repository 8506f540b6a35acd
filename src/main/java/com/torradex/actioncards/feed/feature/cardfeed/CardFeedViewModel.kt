/*
 * Drives one stream container's card feed screen. It turns the repository's operation records into
 * a sorted card list and into UI-state events, and hands card actions (submit, snooze, dismiss,
 * delete), refreshes and file uploads to the repository on background coroutines. Records enter
 * through the eagerly shared resultFlow. cardFeed folds the records for this container into the
 * latest list, while updateCardFeedUIState maps each record's ApiResult and SyncState to a
 * CardFeedFragmentUIState. A filter by card instance id keeps filteredCards non-null and stops
 * most later state changes. Uploads share filesForUpload and the string status in _uploadStatus
 * between uploadFile and cancelUpload.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torradex.actioncards.analytics.model.AACSDKObserverEvent
import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.model.AACCardEvent
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.FileUploadPayload
import com.torradex.actioncards.feed.data.model.FileUploadState
import com.torradex.actioncards.feed.data.preferences.ActionCardsPreferences
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.obfuscated.AnalyticsDao
import com.torradex.actioncards.obfuscated.ApiCallDetails
import com.torradex.actioncards.obfuscated.ApiResult
import com.torradex.actioncards.obfuscated.AacsdkGlobal
import com.torradex.actioncards.obfuscated.OperationRecord
import com.torradex.actioncards.obfuscated.SyncState
import com.torradex.actioncards.obfuscated.CardFeedInteractor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * Besides viewModelScope, the class is its own CoroutineScope on the main dispatcher with a
 * SupervisorJob. isActive in uploadFile checks that scope's job, not viewModelScope.
 */
internal class CardFeedViewModel(
    val aacStreamContainer: AACStreamContainer,
    val themeManager: ThemeManager,
    private val actionCardsPreferences: ActionCardsPreferences,
    private val cardFeedRepository: CardFeedInteractor,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val analyticsDao: AnalyticsDao
) : BaseViewModel<CardFeedEvent>(), CoroutineScope by CoroutineScope(Dispatchers.Main + SupervisorJob()) {
    /**
     * When true, refreshLocalFeedIfNeeded skips exactly one local refresh and then resets the
     * flag.
     */
    var comeFromSubView = false
    /**
     * Set on any HttpErrorResult and cleared only by a DataSuccess for this container.
     * onRefreshRequested passes it to the repository.
     */
    var inDataErrorState = false
    var previousFirstCardSize: Pair<Int, Int> = Pair(-1, -1)
    /**
     * Null means no filter result is held. Non-null makes shallUpdateFeed false, which blocks most
     * UI-state updates.
     */
    var filteredCards: List<Card>? = null
    /**
     * Written only together with limitUsedTofilter by saveFilterByIdRequested, and never reset to
     * null in this class.
     */
    private var idUsedToFilter: String? = null
    private var limitUsedTofilter: Int? = null

    /**
     * Filled with postValue, so it can be set from whichever thread the cardFeed collection runs
     * on.
     */
    private val _liveRequestFailedAnalyticsEvents = MutableLiveData<ApiCallDetails>()
    val liveRequestFailedAnalyticsEvents: LiveData<ApiCallDetails> get() = _liveRequestFailedAnalyticsEvents

    /**
     * Null events are dropped. Sharing starts eagerly in viewModelScope, so the repository flow is
     * collected once for all subscribers, and with shareIn's default of no replay, late
     * subscribers miss earlier records.
     */
    private val _resultFlow: SharedFlow<OperationRecord> =
        cardFeedRepository.events.filterNotNull().shareIn(viewModelScope, SharingStarted.Eagerly)
    val resultFlow: SharedFlow<OperationRecord> = _resultFlow

    // Keeps the last known feed when a result carries no card data
    val cardFeed: StateFlow<List<Card>?> = flow {
        // Local to this single collection, so error results can re-emit the last successful list.
        var feed: List<Card>? = null
        _resultFlow
            .filter { it.destination.matches(aacStreamContainer) }
            .collect { response ->
                feed = when (val result = response.result) {
                    is ApiResult.DataSuccess ->
                        (result.data as List<Card>?)?.toMutableList()?.sortedWith(
                            compareBy<Card> { it.metadata.priority }.thenByDescending { card -> card.metadata.lastCardActiveTime },
                        )

                    is ApiResult.HttpErrorResult -> {
                        // HTTP errors also reach the global observer listener when one is
                        // registered, and the previous feed is kept.
                        _liveRequestFailedAnalyticsEvents.postValue(result.apiCallDetails)
                        AacsdkGlobal.factory.observerRegistry.eventListener?.invoke(
                            AACSDKObserverEvent.fromApiCallDetails(
                                result.apiCallDetails
                            )
                        )
                        feed
                    }

                    is ApiResult.ExceptionResult -> feed
                    else -> feed
                }
                // Emits for every matching record. The StateFlow starts at null, so a null value
                // means no card data has arrived yet, which the Synced error branches in
                // updateCardFeedUIState rely on.
                emit(feed)
            }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Because both fields are never cleared, this stays true after any filter request, even one
     * with an empty id.
     */
    private fun areCardsFiltered() = idUsedToFilter != null && limitUsedTofilter != null

    /**
     * Holds the most recent upload coroutine so that cancelUpload can cancel it.
     */
    private var uploadJob: Job? = null

    /**
     * Takes the values "Initial", "Cancelled", "Success" and "Failed" in this class, and is
     * exposed read-only through isUploadedSuccessFull.
     */
    private val _uploadStatus = MutableLiveData("Initial")
    val isUploadedSuccessFull: LiveData<String>
        get() = _uploadStatus

    private val filesForUpload = mutableListOf<FileUploadPayload>()

    val streamContainerId: String
        get() = aacStreamContainer.containerId

    /**
     * NonCancellable makes the refresh outlive viewModelScope, so it still completes if the
     * ViewModel is cleared mid-request.
     */
    private fun refreshCardFeed(forceRefresh: Boolean) {
        Logger.debug("🚀 AACSDK CardFeedViewModel - refreshCardFeed")

        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            cardFeedRepository.refreshCardFeed(aacStreamContainer, forceRefresh, operation = SyncState.Synced)
        }
    }

    /**
     * Runs the repository's queued operation on local data without a network refresh, in the same
     * non-cancellable way.
     */
    private fun refreshCardFeedWithLocalData() {
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            cardFeedRepository
                .performOperation(aacStreamContainer, SyncState.Queued)
        }
    }

    private fun shallUpdateFeed() = filteredCards == null

    private fun startCardFeedUpdatesThroughWebsocketsService() =
        cardFeedRepository.attachContainer(aacStreamContainer)

    /**
     * Fire-and-forget: no event is posted for a deletion.
     */
    fun deleteCard(cardId: String) {
        viewModelScope.launch(dispatcher + NonCancellable) {
            cardFeedRepository.removeCard(
                aacStreamContainer,
                cardId,
            )
        }
    }

    /**
     * The repository returns a record and a flag. When the flag is set, the event is posted from
     * the main looper with true as the second argument; otherwise it is posted from the dispatcher
     * thread. A null record posts nothing.
     */
    fun sendResponse(
        card: Card,
        response: CardResponse,
        postSubmissionUrl: String? = null,
        actionPayload: Map<String, Any>? = null,
    ) {
        viewModelScope.launch(dispatcher + NonCancellable) {
            val (operationResponse, dispatchOnUiThread) =
                cardFeedRepository.sendCardResponseComplete(
                    aacStreamContainer,
                    card,
                    response,
                    postSubmissionUrl,
                    actionPayload,
                )

            if (dispatchOnUiThread) {
                Handler(Looper.getMainLooper())
                    .post(
                        // Do this on main thread
                        Runnable {
                            operationResponse?.let { postEvent(it, true) }
                        },
                    )
            } else {
                operationResponse?.let { postEvent(it) }
            }
        }
    }

    fun snoozeCard(
        card: Card,
        source: ActionSource,
        snoozeDateTime: LocalDateTime,
        interval: String? = null,
    ) {
        // An explicit interval wins. Otherwise the duration is the seconds from now until the
        // target: a target 15 minutes ahead gives "900", and a past target gives a negative
        // number. A non-numeric interval makes toLong throw inside the launched coroutine.
        val snoozeDuration = interval ?: LocalDateTime.now().until(snoozeDateTime, ChronoUnit.SECONDS).toString()

        viewModelScope.launch(dispatcher + NonCancellable) {
            val operationResponse =
                cardFeedRepository
                    .snoozeCard(
                        aacStreamContainer,
                        card,
                        source,
                        snoozeDuration.toLong(),
                    )
            operationResponse?.let { postEvent(it) }
        }
    }

    fun dismissCard(card: Card, source: ActionSource) {
        viewModelScope.launch(dispatcher + NonCancellable) {
            val operationResponse =
                cardFeedRepository.dismissCard(aacStreamContainer, card, source)
            operationResponse?.let { postEvent(it) }
        }
    }

    /**
     * The checks run in a fixed order: foreign container, then filter re-application, then the
     * filter guard, then the per-result mapping.
     */
    private suspend fun updateCardFeedUIState(result: OperationRecord) {

        if (result.destination.doesNotMatch(aacStreamContainer)) return

        Logger.debug("💥 CardFeedViewModel.updateCardFeedUIState: ${result.result}")

        // While a filter is saved, fresh data re-runs the filter against the current cardFeed
        // value instead of mapping a state here.
        if (areCardsFiltered() && (result.result is ApiResult.DataSuccess)) {
            onFilterByIdRequested(idUsedToFilter!!, limitUsedTofilter!!)
            return
        }
        // When filteredCards is held, only EmptySuccess passes, and that case returns below, so a
        // filtered feed gets no state change from this method.
        if (!shallUpdateFeed() && result.result !is ApiResult.EmptySuccess) return

        when (result.result) {
            is ApiResult.UnknownFailure -> postEvent(CardFeedEvent.ChangeUIState(CardFeedFragmentUIState.Loading))
            is ApiResult.EmptyFailure -> postEvent(CardFeedEvent.ChangeUIState(CardFeedFragmentUIState.Reauthenticated))
            is ApiResult.EventIdsFailure -> {
                val eventIdsFailure = result.result
                // The deletion runs in its own coroutine, and this method does not wait for it.
                viewModelScope.launch(Dispatchers.IO) {
                    analyticsDao.deleteEventsByIds(eventIdsFailure.eventIds)
                }
            }
            is ApiResult.HttpErrorResult -> {
                // Set before the operation check, so it stays set even when the branch returns
                // without posting.
                inDataErrorState = true
                when (result.operation) {
                    SyncState.Synced -> {
                        // A Synced error replaces the screen with DataError only when no feed has
                        // ever been loaded. A swipe (Finished) always gets the OnSwipe variant,
                        // and other states are ignored.
                        if (this.cardFeed.value != null) return
                        postEvent(
                            CardFeedEvent.ChangeUIState(
                                CardFeedFragmentUIState.DataError,
                            ),
                        )
                    }

                    SyncState.Finished -> {
                        postEvent(
                            CardFeedEvent.ChangeUIState(
                                CardFeedFragmentUIState.DataErrorOnSwipe,
                            ),
                        )
                    }

                    else -> {
                        return
                    }
                }
            }

            is ApiResult.ExceptionResult -> {
                // Mirrors the HTTP branch with network states, but leaves inDataErrorState
                // unchanged.
                when (result.operation) {
                    SyncState.Synced -> {
                        if (this.cardFeed.value != null) return
                        postEvent(
                            CardFeedEvent.ChangeUIState(
                                CardFeedFragmentUIState.NetworkError,
                            ),
                        )
                    }

                    SyncState.Finished -> {
                        postEvent(
                            CardFeedEvent.ChangeUIState(
                                CardFeedFragmentUIState.NetworkErrorOnSwipe,
                            ),
                        )
                    }

                    else -> {
                        return
                    }
                }
            }

            is ApiResult.DataSuccess -> {
                // The record's destination already matched, but the data's own container id must
                // also equal this one.
                if (result.result.containerId != streamContainerId) return
                inDataErrorState = false
                val cards = result.result.data as List<Card>?
                val isAwaitingFirstCard =
                    actionCardsPreferences.awaitingFirstCard(streamContainerId)
                if (cards == null || cards.isEmpty()) {
                    postEvent(
                        CardFeedEvent.ChangeUIState(
                            CardFeedFragmentUIState.EmptyFeed(
                                isAwaitingFirstCard,
                                areCardsFiltered(),
                            ),
                        ),
                        true,
                    )
                } else {
                    postEvent(
                        CardFeedEvent.ChangeUIState(
                            CardFeedFragmentUIState.NonEmptyFeed(
                                isAwaitingFirstCard,
                                areCardsFiltered(),
                            ),
                        ),
                        true,
                    )
                    // setAwaitingFirstCard is called only when the preference reported awaiting
                    // and the list is non-empty.
                    if (isAwaitingFirstCard) {
                        actionCardsPreferences.setAwaitingFirstCard(streamContainerId)
                    }
                }
            }

            is ApiResult.EmptySuccess -> return
        }
    }

    suspend fun cardFeedUIMayNeedUpdate(result: OperationRecord) {
        updateCardFeedUIState(result)
    }

    /**
     * Appends without removing duplicates. replaceFile is the way to swap an entry by key.
     */
    fun addFilesForUpload(payload: List<FileUploadPayload>) {
        filesForUpload.addAll(payload)
    }

    /**
     * The status is set before cancelling so that uploadFile's final check sees "Cancelled" and
     * does not overwrite it.
     */
    fun cancelUpload() {
        _uploadStatus.value = "Cancelled"
        uploadJob?.cancel()
        filesForUpload.clear()
    }

    /**
     * Rounds to the nearest minute, with 30 seconds or more rounding up: 9:14:45 becomes 9:14 and
     * 9:15 respectively for 9:14:29 and 9:14:45. The date is added only when the result falls
     * after today, so 23:59:40 rounds to 00:00 of the next day and gets the long "d MMM yyyy, h:mm
     * a" pattern.
     */
    fun formatSnoozeDateTime(snoozeDateTime: LocalDateTime): String {
        var dateTime = snoozeDateTime
        if (dateTime.second >= 30) {
            dateTime = dateTime.plusMinutes(1)
        }
        dateTime = dateTime.truncatedTo(ChronoUnit.MINUTES)
        return dateTime.format(DateTimeFormatter.ofPattern(if (dateTime.toLocalDate().isAfter(LocalDate.now())) "d MMM yyyy, h:mm a" else "h:mm a"))
    }

    fun getCardCompletedMessage() = aacStreamContainer.toastCardCompletedMessage

    fun getCardDismissMessage() = aacStreamContainer.toastCardDismissMessage

    fun getCardFeedbackMessage() = aacStreamContainer.toastCardFeedbackMessage

    fun getCardSnoozeMessage() = aacStreamContainer.toastCardSnoozeMessage

    /**
     * Returns an empty list, never null, before any data arrives.
     */
    fun getCards() = cardFeed.value ?: emptyList()

    /**
     * Status strings drive both lists. An entry with any other status appears in neither.
     */
    fun getListOfFilesThatWereUploadedSuccessfully(): List<FileUploadPayload> {
        return filesForUpload.filter { it.status == "Uploaded" }
    }

    fun getListOfFilesThatWereNotUploadedSuccessfully(): List<FileUploadPayload> {
        return filesForUpload.filter { it.status == "Initial" }
    }

    fun isMultiCardFeed() = aacStreamContainer.isMultiCardFeed

    /**
     * Unsubscribes this container instance from the repository when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cardFeedRepository.unsubscribe(streamContainerId, aacStreamContainer.instanceId)
    }

    fun onCardVoteDown() {
        aacStreamContainer.dispatchCardEvent(AACCardEvent.VotedNotUseful)
    }

    fun onCardVoteUp() {
        aacStreamContainer.dispatchCardEvent(AACCardEvent.VotedUseful)
    }

    fun onCreate() {
        onFeedUpdateRequested(true)
    }

    fun onEmptyTheme() = postEvent(CardFeedEvent.ShowLoadThemeFragment)

    /**
     * Only a true argument triggers a forced refresh; false just logs.
     */
    fun onFeedUpdateRequested(isResumed: Boolean) {
        if (isResumed)
            refreshCardFeed(isResumed)
        Logger.debug("🚀 AACSDK CardFeedViewModel.onFeedUpdateRequested isResumed: $isResumed")
    }

    /**
     * For example, cards with instance ids a, b, a and a request of ("a", 1) give filteredCards
     * with the first "a" card and NonEmptyFeed. A limit of 0 or less means no cap. An empty id
     * discards the computed filter and derives the state from the full list, but still leaves the
     * saved id in place.
     */
    fun onFilterByIdRequested(id: String, limit: Int) {
        saveFilterByIdRequested(id, limit)
        this.filteredCards = getCards().filter {
            val idToFilter = it.instance.id
            idToFilter == id
        }
        val uiState = if (id.isEmpty()) {
            this.filteredCards = null
            if (getCards().isEmpty()) {
                CardFeedFragmentUIState.EmptyFeed(false, areCardsFiltered())
            } else {
                CardFeedFragmentUIState.NonEmptyFeed(false, areCardsFiltered())
            }
        } else {
            if (limit > 0) {
                this.filteredCards = filteredCards?.take(limit)
            }
            if (filteredCards?.isEmpty() == true) {
                CardFeedFragmentUIState.EmptyFeed(false, areCardsFiltered())
            } else {
                CardFeedFragmentUIState.NonEmptyFeed(false, areCardsFiltered())
            }
        }
        postEvent(CardFeedEvent.ChangeUIState(uiState))
    }

    fun onPendingCompletionProcessed() {
        aacStreamContainer.dispatchCardEvent(AACCardEvent.Submitted)
    }

    /**
     * Posts a view-size update only for single-card feeds.
     */
    fun onRecyclerViewFirstItemUpdate() {
        if (!isMultiCardFeed()) postEvent(CardFeedEvent.UpdateViewSize)
    }

    /**
     * A non-swipe refresh reattaches the container when the repository is disconnected. A filtered
     * feed stops there. Swipes use Finished so that errors map to the OnSwipe states, and
     * NoNewCards is posted when the repository reports no updates.
     */
    fun onRefreshRequested(isSwipe: Boolean) {
        if (!cardFeedRepository.isConnected && !isSwipe) startCardFeedUpdatesThroughWebsocketsService()
        if (!shallUpdateFeed()) return
        if (!isSwipe) postEvent(CardFeedEvent.ChangeUIState(CardFeedFragmentUIState.Loading))
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            val operationType = if (isSwipe) SyncState.Finished else SyncState.Synced
            Logger.debug("In dataerror state: $inDataErrorState")
            val hasUpdates = cardFeedRepository.refreshCardFeed(
                aacStreamContainer,
                forceRefresh = false,
                operation = operationType,
                isDataErrorState = inDataErrorState,
            )
            if (!hasUpdates) postEvent(
                CardFeedEvent.ChangeUIState(
                    CardFeedFragmentUIState.NoNewCards,
                ),
            )
        }
    }

    /**
     * Both calls run in sequence in one coroutine, so the Synced operation starts only after
     * initialization returns.
     */
    fun onRefreshVariablesRequested() {
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            cardFeedRepository.initializeFeed(aacStreamContainer)
            cardFeedRepository.performOperation(aacStreamContainer, SyncState.Synced)
        }
    }

    fun onStart() {
        startCardFeedUpdatesThroughWebsocketsService()
    }

    /**
     * The flag is reset after every call, whether or not the refresh ran.
     */
    fun refreshLocalFeedIfNeeded() {
        if (!comeFromSubView) refreshCardFeedWithLocalData()
        comeFromSubView = false
    }

    /**
     * Matches by key and appends the new payload at the end rather than at the old position.
     */
    fun replaceFile(newFile: FileUploadPayload) {
        val fileToBeReplaced = filesForUpload.indexOfFirst {
            it.key == newFile.key
        }
        filesForUpload.removeAt(fileToBeReplaced)
        filesForUpload.add(newFile)
    }

    fun saveFilterByIdRequested(id: String, limit: Int) {
        this.idUsedToFilter = id
        this.limitUsedTofilter = limit
    }

    /**
     * Builds responseValues keyed by each payload's key, mapping it to its fileId and
     * targetBucketId. When two payloads share a key, the later one overwrites the earlier.
     */
    fun createResponseForAnalytics(
        response: CardResponse,
        listOfFileUploadStates: List<FileUploadPayload>,
    ): CardResponse {
        val updatedResponse = response.copy()
        updatedResponse.responseValues.clear()
        for (fileUploadState in listOfFileUploadStates) {
            val id = fileUploadState.key
            val fileMap = FileUploadState(fileUploadState.fileId, fileUploadState.targetBucketId)
            updatedResponse.responseValues[id] = fileMap
        }
        return updatedResponse
    }

    /**
     * Returns without launching when the class's own scope is no longer active.
     */
    fun uploadFile() {
        if (!isActive) {
            return
        }
        Logger.debug("🚀 AACSDK CardFeedViewModel - getFileUploadUrl")
        uploadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                var isUploadSuccessful = true
                // The loop iterates a snapshot, so adds or clears on filesForUpload during the
                // upload do not disturb it. Status changes land on the shared payload objects.
                val deepCopyOfFiles = CopyOnWriteArrayList(filesForUpload)
                for (file in deepCopyOfFiles) {
                    // Only "Initial" files are sent, so a retry after partial failure skips files
                    // already marked "Uploaded".
                    if (file.status == "Initial") {
                        // A missing bucket id falls back to "DEFAULT".
                        val targetBucketId = file.targetBucketId ?: "DEFAULT"
                        val fileUrl = cardFeedRepository.requestUploadUrl(
                            container = aacStreamContainer,
                            fileName = file.fileId,
                            targetBucketId = targetBucketId,
                            cardInstanceId = file.cardInstanceId,
                            requireConversion = file.requireConversion,
                        )
                        val uploadStatus =
                            cardFeedRepository.uploadFile(fileUrl, file.file, file.fileId)
                        Logger.debug("upload status vm", uploadStatus.orEmpty())
                        // One failed file marks the whole upload as failed, but the loop continues
                        // with the remaining files.
                        if (uploadStatus == "Failed") {
                            isUploadSuccessful = false
                        } else {
                            file.status = "Uploaded"
                        }
                    }
                }
                // The final status is written on the main thread and is left alone when
                // cancelUpload has already set "Cancelled".
                withContext(Dispatchers.Main) {
                    if (isUploadSuccessful && _uploadStatus.value != "Cancelled") {
                        _uploadStatus.value = "Success"
                    } else if (!isUploadSuccessful && _uploadStatus.value != "Cancelled") {
                        _uploadStatus.value = "Failed"
                    }
                }
            } catch (e: CancellationException) {
                // A cancellation is only logged; the status stays as cancelUpload set it.
                Logger.debug("upload status", "cancelled")
            }
        }
    }

    /**
     * Empties the list without changing _uploadStatus; resetUploadStatus does that separately.
     */
    fun resetFilesForUploadedSuccessfully() {
        filesForUpload.clear()
    }

    fun resetUploadStatus() {
        _uploadStatus.value = "Initial"
    }
}
