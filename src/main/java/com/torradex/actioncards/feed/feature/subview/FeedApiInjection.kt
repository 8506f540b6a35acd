package com.torradex.actioncards.feed.feature.subview

import android.content.ComponentCallbacks
import com.torradex.actioncards.obfuscated.FeedApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Injects the [FeedApi] using Koin
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.injectFeedApi(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
) = getKoinScope().get<FeedApi>(qualifier, parameters)
