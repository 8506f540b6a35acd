/*
 * Waits one second without blocking, then runs the fragment's handleStepsStatus.
 */
package com.jalreria.android.app.ui.mospace

import kotlinx.coroutines.delay

internal suspend fun MoSpaceFragment.handleStepsStatusAfterDelay() {
    delay(1000L)
    handleStepsStatus()
}
