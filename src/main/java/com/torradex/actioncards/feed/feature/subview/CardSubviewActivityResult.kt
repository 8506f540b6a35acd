/*
 * Turns a subview activity's result code and intent into a typed result holding the subview
 * outcome and the card id. Any code other than RESULT_OK, or a null intent, yields null.
 */
package com.torradex.actioncards.feed.feature.subview

import android.app.Activity
import android.content.Intent

data class CardSubviewActivityResult(
    val cardSubviewResult: CardSubviewResult,
    val cardId: String
) {
    companion object {
        fun parseResult(
            resultCode: Int,
            data: Intent?
        ): CardSubviewActivityResult? {
            return when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        CardSubviewActivityResult(
                            data.getSerializableExtra("subviewResult") as CardSubviewResult,
                            data.getStringExtra("cardId") ?: ""
                        )
                    }
                }

                else -> null
            }
        }
    }
}
