/*
 * Stores one card feed per container, SDK instance and user as a Room row, and fills in runtime
 * variable values for that feed's cards. resolveRuntimeVariables picks the cards that declare
 * variables and passes them to a caller-supplied handler through a suspending bridge. It waits up
 * to a timeout, writes the returned variables back into the feed in place, and reports each
 * updated card to the session's event listener.
 */
package com.torradex.actioncards.feed.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.torradex.actioncards.analytics.model.AACSDKObserverEvent
import com.torradex.actioncards.analytics.model.Properties
import com.torradex.actioncards.analytics.model.SdkContext
import com.torradex.actioncards.analytics.services.AACEventName
import com.torradex.actioncards.feed.data.model.AACCardInstance
import com.torradex.actioncards.feed.data.model.CardFeed
import com.torradex.actioncards.feed.data.model.RuntimeVariable
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.SdkSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Rows are unique per container, instance and user together, so one container id can be stored
 * once for each instance and user pair.
 */
@Entity(tableName = "stream_container",
        primaryKeys = ["container_id", "instanceId", "userId"])
data class StreamContainer (
    @ColumnInfo(name = "container_id") val containerId: String,
    @ColumnInfo(name = "card_feed") var cardFeed: CardFeed = CardFeed(),
    @ColumnInfo(name = "etag") val eTag: String,
    @ColumnInfo(name = "instanceId") var instanceId: String = "",
    @ColumnInfo(name = "userId") val userId: String = "",
) {

    /**
     * Turns the callback-style handler into a suspend call: it suspends until the handler invokes
     * its completion, then returns the list given to it. If completion is never invoked, it stays
     * suspended until the caller's timeout cancels it.
     */
    private suspend fun resolveRuntimeVariablesForCards(
        variableResolutionHandler: (cardInstances: List<AACCardInstance>, completion: CardInstancesCompletionHandler) -> Unit?,
        cardsToResolve: List<AACCardInstance>,
    ): List<AACCardInstance> =
        suspendCancellableCoroutine { continuation ->
            variableResolutionHandler(cardsToResolve) { cardsWithResolvedVariables ->
                continuation.resume(cardsWithResolvedVariables)
            }
        }

    suspend fun resolveRuntimeVariables(
        variableResolutionHandler: (cardInstances: List<AACCardInstance>, completion: CardInstancesCompletionHandler) -> Unit?,
        resolutionTimeout: Long
    ) {
        Logger.debug("StreamContainer.resolveRuntimeVariables")
        // Positions of cards that declare variables. With four cards where only 1 and 3 have
        // variables, indices is [1, 3], and the results map back by position: updatedCards[0] goes
        // to card 1 and updatedCards[1] to card 3.
        val indices = mutableListOf<Int>()
        cardFeed.cardInstances.forEachIndexed { index, cardInstance ->
            if (cardInstance.runtimeVariables.isNotEmpty())
                indices.add(index)
        }
        if (indices.isEmpty()) return
        val cardsToResolve = indices.map { index ->
            cardFeed.cardInstances[index].toAACCardInstance()
        }
        var updatedCards: List<AACCardInstance> = listOf()
        try {
            /**
             * Run Variable resolution task and wait for cards to come back while waiting no longer than a set timeout.
             * resolutionTimeout contain the max time in milliseconds.
             */
            val mainJob = GlobalScope.async {
                withTimeout(resolutionTimeout) {
                    updatedCards = resolveRuntimeVariablesForCards(
                        variableResolutionHandler,
                        cardsToResolve
                    )
                }
            }
            // await rethrows the TimeoutCancellationException raised inside the job, which sends a
            // slow handler into the catch below.
            mainJob.await()
        } catch (e: TimeoutCancellationException) {
            /**
             * When waiting for the job times out it will run cancellation code and throw a TimeoutCancellationException.
             * Just catch it and let the process continue.
             */
            Logger.error(Throwable("Runtime variable resolution exceeded timeout. Falling back to default values."))
            // Converts the same unchanged instances again, so the write-back below still runs and
            // each card still raises an event.
            updatedCards = indices.map { index ->
                cardFeed.cardInstances[index].toAACCardInstance()
            }
        }

        if (updatedCards.isEmpty()) return

        // Relies on updatedCards holding one entry per index, in the order cardsToResolve was
        // sent.
        indices.forEachIndexed { index, containerIndex ->
            val cardInstance = cardFeed.cardInstances[containerIndex]
            val variables = updatedCards[index].variables.map { resolvedVariable ->
                RuntimeVariable(
                    name = resolvedVariable.name,
                    defaultValue = listOf(resolvedVariable.defaultValue),
                    resolvedValue = resolvedVariable.resolvedVariable
                )
            }
            cardInstance.runtimeVariables = variables
            // This only changes the feed held in memory; nothing is written to the database here.
            cardFeed.cardInstances[containerIndex] = cardInstance
            // Sends one RuntimeVarsUpdated event per card, only when a session and a listener
            // exist, with an empty user id.
            SdkSession.instance?.run {
                eventListener?.invoke(
                    AACSDKObserverEvent(
                        eventName = AACEventName.RuntimeVarsUpdated,
                        userId = "",
                        sdkContext = SdkContext(containerId),
                        properties = Properties(resolvedVariables = cardInstance.runtimeVariablesAsMap())
                    )
                )
            }
        }
    }
}
