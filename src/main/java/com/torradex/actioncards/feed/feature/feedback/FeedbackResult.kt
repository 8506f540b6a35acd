/*
 * Parcelable feedback outcome for one card, rebuilt from an activity result by parseResult.
 */
package com.torradex.actioncards.feed.feature.feedback

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.torradex.actioncards.analytics.model.ActionSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackResult(
    val cardId: String,
    val feedbackType: FeedbackType,
    val message: String?,
    val source: ActionSource
) : Parcelable {
    companion object {
        fun parseResult(resultCode: Int, intent: Intent?): FeedbackResult? {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK with an ActionSource extra gives a result; a null intent, or a
                // missing or mistyped source, returns null. Past this point the intent is
                // non-null, which is what the !! relies on. A missing cardId becomes an empty
                // string, and the feedbackType extra has no fallback, so it must be present.
                val source = intent?.getSerializableExtra("actionSource") as? ActionSource ?: return null
                return FeedbackResult(
                    cardId = intent!!.getStringExtra("cardId").orEmpty(),
                    feedbackType = intent.getSerializableExtra("feedbackType") as FeedbackType,
                    message = intent.getStringExtra("feedbackMessage"),
                    source = source
                )
            }
            return null
        }
    }
}
