package com.jalreria.android.app.repository

import com.jalreria.android.app.utils.AppConstants
import kotlinx.coroutines.delay

/**
 * Pauses for 500 ms while preloading.
 */
internal suspend fun preloadAllDelay() {
    // Suspends without blocking the thread and throws CancellationException if the caller is
    // cancelled.
    delay(AppConstants.DateTime.DELAY_500_IN_MILLIS)
}
