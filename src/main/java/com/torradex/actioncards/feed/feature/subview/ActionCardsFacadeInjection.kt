package com.torradex.actioncards.feed.feature.subview

import android.content.ComponentCallbacks
import com.torradex.actioncards.obfuscated.ActionCardsFacade
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Injects the [ActionCardsFacade] using Koin
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.injectActionCardsFacade(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
) = getKoinScope().get<ActionCardsFacade>(qualifier, parameters)
