/*
 * Logs, then runs the model's getAtomicToken on Dispatchers.Default and returns its result, which
 * is "" when no token exists.
 */
package com.jalreria.android.app.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun fetchAtomicToken(model: JalreriaViewModel): String =
    withContext(Dispatchers.Default) {
        Timber.tag("getAtomicToken: ").d("onTokenReceived")
        model.getAtomicToken()
    }
