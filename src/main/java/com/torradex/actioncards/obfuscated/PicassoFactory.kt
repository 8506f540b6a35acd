/*
 * Builds a Picasso image loader whose downloads run on the media HTTP client from HttpService
 * rather than on a client Picasso would create itself.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.services.HttpService
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides [Picasso] downloading through the media client of [HttpService].
 */
internal object PicassoFactory : Function2<Scope, ParametersHolder, Picasso> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Picasso {
        // HttpService is reached through getInstance with the Android context, not through Koin,
        // so this client is not resolved from the container.
        val mediaClient = HttpService.getInstance(scope.androidContext()).mediaClient

        return Picasso
            .Builder(scope.androidContext())
            .downloader(OkHttp3Downloader(mediaClient))
            .build()
    }
}
