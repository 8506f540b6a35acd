/*
 * Runs getToken on Dispatchers.Default and returns the chat token, "" when parsing fails.
 */
package com.jalreria.android.app.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadToken(model: JalreriaViewModel): String = withContext(Dispatchers.Default){model.getToken()}
