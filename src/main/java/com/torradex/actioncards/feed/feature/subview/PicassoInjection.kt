package com.torradex.actioncards.feed.feature.subview

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Injects the [Picasso] using Koin
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.injectPicasso(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
) = getKoinScope().get<Picasso>(qualifier, parameters)
