/*
 * Hands Koin the HttpService returned by HttpService.getInstance for the scope's Android context.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.services.HttpService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpServiceDefinition : (
    Scope,
    ParametersHolder
) -> HttpService {
    override fun invoke(scope: Scope, parametersOf: ParametersHolder): HttpService {
        // androidContext fails unless Koin was started with an Android context.
        return HttpService.getInstance(scope.androidContext())
    }
}
