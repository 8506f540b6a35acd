/*
 * Creates ActionCardsPreferences for Koin from the Android context and a dispatcher, both resolved
 * from the calling scope.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.preferences.ActionCardsPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [ActionCardsPreferences].
 */
internal object ActionCardsPreferencesFactory : Function2<Scope, ParametersHolder, ActionCardsPreferences> {
    /**
     * androidContext() throws unless Koin was started with an Android context, and get() picks the
     * dispatcher by the constructor's parameter type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ActionCardsPreferences =
        ActionCardsPreferences(
            appContext = scope.androidContext(),
            dispatcher = scope.get(),
        )
}
