/*
 * Turns the overlay activity's result back into an action type and card id. Only RESULT_OK with a
 * non-null intent is read. Every other case, such as RESULT_CANCELED from a back press before any
 * callback ran, becomes cancel with an empty cardId.
 */
package com.torradex.actioncards.feed.feature.overlay

import android.app.Activity.RESULT_OK
import android.content.Intent

data class ModalCardActionOverlayResult(
    val actionType: ModalActionType,
    val cardId: String = ""
) {
    companion object {
        fun parseResult(resultCode: Int, intent: Intent?): ModalCardActionOverlayResult {
            return if (resultCode == RESULT_OK) {
                if (intent != null) {
                    // Both casts assume the RESULT and CARD_ID extras, which every overlay
                    // callback sets together.
                    ModalCardActionOverlayResult(
                        intent.getSerializableExtra(ModalCardActionOverlay.RESULT) as ModalActionType,
                        intent.getStringExtra(ModalCardActionOverlay.CARD_ID) as String
                    )
                } else {
                    ModalCardActionOverlayResult(ModalActionType.cancel)
                }
            } else {
                ModalCardActionOverlayResult(ModalActionType.cancel)
            }
        }
    }
}
