/*
 * Resolves the HTTP client builder and request builder from Koin to construct a
 * WebSocketUrlFactory.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.services.HttpService
import okhttp3.Request
import org.koin.core.component.get

class KoinWebSocketModule : ActionCardKoinComponent {
    fun createWebSocketUrlFactory()  = WebSocketUrlFactory(get<HttpService>().httpClientBuilder,get<Request.Builder>())
}
