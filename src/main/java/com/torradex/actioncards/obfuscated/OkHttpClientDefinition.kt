/*
 * Exposes the OkHttpClient held by the resolved HttpService instead of building a separate client.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.services.HttpService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersOf: ParametersHolder): OkHttpClient {
        // HttpService must itself be resolvable in this scope.
        return scope.get<HttpService>().client
    }
}
