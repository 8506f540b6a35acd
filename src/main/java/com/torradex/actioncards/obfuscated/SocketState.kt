/*
 * Models the outcomes a socket connection can report as a sealed hierarchy, so a when over
 * SocketState can cover every case without an else branch.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.services.model.AACWebsocketServerCardUpdate
import com.torradex.actioncards.services.model.AACWebsocketServerEventsProcessedBody

sealed class SocketState {
    object Reauthenticated : SocketState()
    object TokenExpired : SocketState()
    /**
     * Without an argument, error is true.
     */
    data class Disconnected(val error: Boolean = true) : SocketState()
    data class Success(val update: List<AACWebsocketServerCardUpdate> = emptyList()) : SocketState()
    data class Unsubscribed(val instanceId: String) : SocketState()
    data class EventsProcessed(val data: AACWebsocketServerEventsProcessedBody) : SocketState()
}
