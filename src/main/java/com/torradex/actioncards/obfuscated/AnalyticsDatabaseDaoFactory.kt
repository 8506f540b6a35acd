/*
 * Hands Koin the analytics DAO by opening the analytics database with the Android context and
 * asking it for its DAO.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.db.AACAnalyticsDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the [AnalyticsDao] of the analytics database.
 */
internal object AnalyticsDatabaseDaoFactory : Function2<Scope, ParametersHolder, AnalyticsDao> {
    /**
     * getDatabase is called on every invocation, so any reuse of the database depends on that
     * method.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AnalyticsDao = AACAnalyticsDatabase.getDatabase(scope.androidContext()).getAnalyticsDao()
}
