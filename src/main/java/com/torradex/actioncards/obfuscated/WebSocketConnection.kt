/*
 * Turns OkHttp's listener callbacks, which arrive on OkHttp's own threads, into a coroutine Flow:
 * each callback pushes one WebSocketMessage into a single unbounded channel that [events] reads.
 * Only the Builder creates instances, and its build starts connecting at once; send, trySend and
 * close act on that socket.
 */
package com.torradex.actioncards.obfuscated

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * One OkHttp WebSocket connection. Everything the socket reports arrives in [events] in order,
 * buffered until it is collected: first [WebSocketMessage.InitializedMessage], then
 * [WebSocketMessage.OpenedMessage] once connected, the messages, and the closing or failure.
 */
class WebSocketConnection private constructor(client: OkHttpClient, request: Request) {

    /**
     * Unbounded, so trySend from a listener thread never fails for lack of room. Nothing here
     * closes the channel, so collecting [events] does not end by itself after ClosedMessage or
     * FailureMessage.
     */
    private val channel = Channel<WebSocketMessage>(Channel.UNLIMITED)

    /**
     * receiveAsFlow allows several collectors, but each message goes to only one of them.
     */
    val events: Flow<WebSocketMessage> = channel.receiveAsFlow()

    private val webSocket: WebSocket

    init {
        // Sent before newWebSocket is called, so it comes ahead of any listener message.
        channel.trySend(WebSocketMessage.InitializedMessage)
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                channel.trySend(WebSocketMessage.OpenedMessage)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                channel.trySend(WebSocketMessage.StringMessage(text))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                channel.trySend(WebSocketMessage.ByteMessage(bytes))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                channel.trySend(WebSocketMessage.Closing(code))
                // 1005 means the peer sent no status, and the WebSocket standard forbids putting
                // it in a close frame, so the reply uses 1000; any other code is echoed back, e.g.
                // 4001 gives 4001.
                webSocket.close(if (code == NO_STATUS_CODE) NORMAL_CLOSURE else code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                channel.trySend(WebSocketMessage.ClosedMessage)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // The throwable and response are not passed on; consumers only learn that the
                // socket failed.
                channel.trySend(WebSocketMessage.FailureMessage)
            }
        })
    }

    /** Queues [text] on the socket; false when the socket is closed or its buffer is full. */
    fun send(text: String): Boolean = webSocket.send(text)

    /**
     * Same call as [send].
     */
    fun trySend(text: String): Boolean = webSocket.send(text)

    fun close() {
        webSocket.close(NORMAL_CLOSURE, null)
    }

    class Builder {
        private var clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        private var requestBuilder: Request.Builder = Request.Builder()
        private var url: String = ""

        fun clientBuilder(builder: OkHttpClient.Builder) = apply { clientBuilder = builder }
        fun requestBuilder(builder: Request.Builder) = apply { requestBuilder = builder }
        fun url(url: String) = apply { this.url = url }

        /**
         * Each build makes a new OkHttpClient and starts connecting; [url] is applied last, so it
         * replaces any URL already set on requestBuilder.
         */
        fun build(): WebSocketConnection = WebSocketConnection(clientBuilder.build(), requestBuilder.url(url).build())
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000
        private const val NO_STATUS_CODE = 1005
    }
}
