/*
 * Declares the contract for card feed operations, which mostly take an AACStreamContainer: feed
 * setup and refresh, card responses, snooze, dismiss, file uploads and card lookup. Next to these
 * suspend calls it offers connection control and a SharedFlow of OperationRecord values that may
 * be null.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.feature.cardfeed.CardFeedEvent
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.AACStreamContainer
import java.io.File
import kotlinx.coroutines.flow.SharedFlow

internal interface CardFeedInteractor {
    suspend fun initializeFeed(container: AACStreamContainer)
    suspend fun performOperation(container: AACStreamContainer, operation: SyncState)
    /**
     * Returns a Boolean, and isDataErrorState defaults to false, so callers that leave it out pass
     * false.
     */
    suspend fun refreshCardFeed(
        container: AACStreamContainer,
        forceRefresh: Boolean,
        operation: SyncState,
        isDataErrorState: Boolean = false
    ): Boolean

    /**
     * The result pairs a SendCardResponse event, which may be null, with a Boolean;
     * postSubmissionUrl and actionPayload default to null.
     */
    suspend fun sendCardResponseComplete(
        container: AACStreamContainer,
        card: Card,
        cardResponse: CardResponse,
        postSubmissionUrl: String? = null,
        actionPayload: Map<String, Any>? = null
    ): Pair<CardFeedEvent.SendCardResponse?, Boolean>

    /**
     * The snooze length is given in seconds as a Long, and a null result means no SnoozeCard event
     * is returned.
     */
    suspend fun snoozeCard(
        container: AACStreamContainer,
        card: Card,
        action: ActionSource,
        snoozeIntervalSeconds: Long
    ): CardFeedEvent.SnoozeCard?

    suspend fun dismissCard(
        container: AACStreamContainer,
        card: Card,
        action: ActionSource
    ): CardFeedEvent.DismissCard?

    suspend fun uploadFile(
        url: String,
        file: File,
        destinationFileName: String
    ): String?

    suspend fun requestUploadUrl(
        container: AACStreamContainer,
        fileName: String,
        targetBucketId: String,
        cardInstanceId: String,
        requireConversion: Boolean
    ): String

    /**
     * getCard may return null, and removeCard's Boolean is itself nullable, giving callers three
     * outcomes to handle.
     */
    suspend fun getCard(container: AACStreamContainer, cardId: String): Card?
    suspend fun removeCard(container: AACStreamContainer, cardId: String): Boolean?
    suspend fun handleCardResponse(
        container: AACStreamContainer,
        cardResponse: CardResponse
    ): OperationRecord?

    val events: SharedFlow<OperationRecord?>
    /**
     * Takes ids rather than a container, unlike most members above.
     */
    fun unsubscribe(containerId: String, instanceId: String)
    val isConnected: Boolean
    fun attachContainer(container: AACStreamContainer)
    fun connect()
    fun pause()
    /**
     * This is the only suspending call among these connection members; connect and pause are plain
     * functions.
     */
    suspend fun disconnect()
    fun setRefreshToken(refreshToken: String)
    fun setApiProtocol(value: AACSDK.ApiProtocol)
}
