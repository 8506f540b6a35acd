/*
 * Turns an activity result and its intent extras into a SnoozeResult, or null when the result code
 * is not RESULT_OK or the action source extra is absent or not an ActionSource.
 */
package com.torradex.actioncards.feed.feature.snooze

import android.app.Activity
import android.content.Intent
import com.torradex.actioncards.analytics.model.ActionSource

internal data class SnoozeResult(val snoozeDateTime: String?, val cardId: String, val source: ActionSource) {
    companion object {
        fun parseResult(resultCode: Int, intent: Intent?): SnoozeResult? {
            return if (resultCode != Activity.RESULT_OK) {
                null
            } else {
                val source =
                    intent?.getSerializableExtra("actionSource") as? ActionSource ?: return null
                SnoozeResult(
                    intent.getStringExtra("snoozeDateTime"),
                    intent.getStringExtra("cardId").orEmpty(),
                    source
                )
            }
        }
    }
}
