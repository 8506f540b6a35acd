package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.AACStreamContainer
import com.torradex.actioncards.services.model.AACWebsocketServerCardUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CardFeedRepository3 {

    /**
     * Runs initializeFeed in a new scope on the repository's dispatcher, not tied to the caller;
     * the returned Job is the only handle for cancelling it.
     */
    class StartReconnectLauncher(private val repository: CardFeedRepository3, private val container: AACStreamContainer) {
        suspend operator fun invoke(): Job {
            return CoroutineScope(
                repository.getDispatcher()
            ).launch {
                run()
            }
        }

        private suspend fun run() {
            repository.initializeFeed(container)
        }
    }

    class RestartReconnectLauncher(private val repository: CardFeedRepository3, private val container: AACStreamContainer) {
        suspend operator fun invoke(): Job {
            return CoroutineScope(
                repository.getDispatcher()
            ).launch {
                run()
            }
        }
        private suspend fun run() {
            repository.initializeFeed(container)
        }
    }

    class ObserveTwoWaysLambda(
        private val repository: CardFeedRepository3,
        private val container: AACStreamContainer,
        private val sourceId: String
    ) {

        suspend fun invoke(scope: CoroutineScope) {
            // Collecting a StateFlow never completes on its own; this call returns only through
            // cancellation or failure.
            repository.getRemoteEvent().getStateFlow().collect(TwoWaysEventCollector(repository, container, sourceId, scope))
        }

        class TwoWaysEventCollector(
            private val repository: CardFeedRepository3,
            private val container: AACStreamContainer,
            private val sourceId: String,
            private val innerScoped: CoroutineScope
        ): FlowCollector<SocketState> {
            override suspend fun emit(value: SocketState) {
                try {
                    when (value) {
                        is SocketState.Disconnected -> {

                            // The socket repository is cleared on every disconnect, with or
                            // without error; only an error also falls back to HTTP.
                            repository.getWebSocketRepository().clear()
                            Logger.debug("♥️ CardFeedRepository TwoWay Disconnected")

                            if (value.error) {
                                Logger.debug("♥️ CardFeedRepository TwoWay Disconnected WITH ERROR")
                                repository.setApiProtocol(AACSDK.ApiProtocol.HTTP)
                                ActionCardsFacade.factory
                                    .getConfig().getProtocolListener()?.let {
                                        repository.notifyRevertedToHttp(container, sourceId)
                                    }
                                repository.refreshCardFeed(
                                    container,
                                    loadingSpinner = false,
                                    SyncState.Synced,
                                )
                                // Cancelling this collector's scope comes last, after the switch
                                // to HTTP and the refresh, so socket states stop being handled
                                // only once the feed is loaded over HTTP.
                                innerScoped.cancel()

                            }

                        }

                        is SocketState.Success -> {
                            Logger.debug("♥️ TwoWays: ${value.update.size} items - instanceId: ${container.getInstanceId()}")
                            // Updates are applied one by one in the order they arrive.
                            value.update.forEach { update ->
                                Logger.debug("Change = $update")

                                when (update) {
                                    is AACWebsocketServerCardUpdate.UpdateCard -> {
                                        // Updates whose subscriptionId does not match this
                                        // container's instance are skipped, so updates meant for
                                        // another container are never applied here.
                                        if (repository.isSameInstance(
                                                update.data.subscriptionId,
                                                container.getInstanceId()
                                            )
                                        ) {
                                            repository.addOrReplaceCard(container, update.data.card)
                                        }
                                    }
                                    is AACWebsocketServerCardUpdate.RemoveCard -> {
                                        if (repository.isSameInstance(
                                                update.data.subscriptionId,
                                                container.getInstanceId()
                                            )
                                        ) {
                                            repository.checkCard(
                                                container,
                                                update.data.cardId
                                            )
                                        }
                                    }
                                    is AACWebsocketServerCardUpdate.ReplaceFeed -> {
                                        if (repository.isSameInstance(
                                                update.data.subscriptionId,
                                                container.getInstanceId()
                                            )
                                        ) {
                                            repository.replaceCardFeed(
                                                container,
                                                update.data,
                                                sourceId
                                            )
                                        }

                                    }

                                    else -> {}

                                }
                            }
                        }

                        is SocketState.Unsubscribed -> {
                            // An unsubscribe for another instance is ignored and this collector
                            // keeps running.
                            if (value.instanceId == container.getInstanceId()) {
                                Logger.debug("♥️ TwoWays Unsubscribe ${value.instanceId}")

                                innerScoped.cancel()
                            }
                        }

                        SocketState.Idle -> {
                            Logger.debug("♥️ REAUTH sending result up the chain")
                            // Idle reports an empty failure to the event flow, addressed to this
                            // container's instance.
                            repository.getEventFlow().emit(
                                OperationRecord(
                                    ApiResult.EmptyFailure.Instance,
                                    SyncState.Synced,
                                    ContainerSelector.InstanceIdSelector(container.getInstanceId())
                                )
                            )
                        }

                        SocketState.Loading -> {
                            // Loading is handled as token expiry and requests a token again.
                            Logger.debug("♥️ TwoWays token expiry reauth")
                            repository.getToken(true)
                        }

                        is SocketState.EventsProcessed -> {
                            Logger.debug("♥️ TwoWays Events processed")
                            // The processed event ids are reported to the event flow for this
                            // container's instance.
                            repository.getEventFlow().emit(
                                OperationRecord(
                                    ApiResult.EventIdsFailure(value.data.eventIds),
                                    SyncState.Synced,
                                    ContainerSelector.InstanceIdSelector(container.getInstanceId())
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception from handling one state is logged and not rethrown, so the
                    // collector goes on to the next state.
                    Logger.error(ex)
                }
            }
        }
    }
}
