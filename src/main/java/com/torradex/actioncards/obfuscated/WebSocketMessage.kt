/*
 * Models WebSocket connection events and payloads as one closed set, so a when expression can
 * cover every case. Text and binary frames carry their content, Closing carries its code, and the
 * other cases are singletons.
 */
package com.torradex.actioncards.obfuscated

import okio.ByteString

sealed class WebSocketMessage {
  data class ByteMessage (val message: ByteString): WebSocketMessage()

  object InitializedMessage : WebSocketMessage()

  object OpenedMessage : WebSocketMessage()

  data class Closing (val code: Int): WebSocketMessage()

  object PingMessage : WebSocketMessage()

  object PongMessage: WebSocketMessage()

  object FailureMessage: WebSocketMessage()

  object ClosedMessage : WebSocketMessage()

  data class StringMessage (val message: String): WebSocketMessage()
}
