/*
 * Waits DELAY_500_IN_MILLIS when withDelay is true, then posts the action, even a null one, to the
 * model's next-step LiveData.
 */
package com.jalreria.android.app.ui.activity

import com.jalreria.android.app.model.NextStepRoute
import com.jalreria.android.app.utils.AppConstants

import kotlinx.coroutines.delay

internal suspend fun updateNextStepAction(
    withDelay: Boolean,
    model: JalreriaViewModel,
    action: NextStepRoute?
) {
    if (withDelay) {
        delay(AppConstants.DateTime.DELAY_500_IN_MILLIS)
    }
    model.nextStepActionMutableLiveData.postValue(action)
}
