/*
 * Builds the SDK's Moshi instance with a null-safe RFC 3339 Date adapter and three custom
 * adapters.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.model.AlwaysSerializeNullsFactory
import com.torradex.actioncards.feed.data.model.FileUploadStateAdapter
import com.torradex.actioncards.feed.lib.SingleToArray
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [Moshi] instance with the SDK's adapters.
 */
internal object MoshiFactory : Function2<Scope, ParametersHolder, Moshi> {
    /**
     * Moshi consults added adapters in registration order and before its built-ins, so reordering
     * can change which one claims a type; nullSafe() handles null dates before the RFC 3339
     * adapter sees them.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Moshi =
        Moshi
            .Builder()
            .add(
                Date::class.java,
                Rfc3339DateJsonAdapter().nullSafe(),
            ).add(AlwaysSerializeNullsFactory())
            .add(FileUploadStateAdapter())
            .add(SingleToArray.Adapter.FACTORY)
            .build()
}
