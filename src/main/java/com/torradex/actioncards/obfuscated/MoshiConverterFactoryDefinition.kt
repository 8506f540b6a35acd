/*
 * Creates the Retrofit converter factory that turns request and response bodies to and from JSON
 * with Moshi.
 */
package com.torradex.actioncards.obfuscated

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

internal object MoshiConverterFactoryDefinition : (
    Scope,
    ParametersHolder
) -> Converter.Factory {
    override fun invoke(scope: Scope, parametersOf: ParametersHolder): Converter.Factory {
        // The Moshi instance comes from the scope, so its registered adapters govern conversion.
        return MoshiConverterFactory.create(scope.get<Moshi>())
    }
}
