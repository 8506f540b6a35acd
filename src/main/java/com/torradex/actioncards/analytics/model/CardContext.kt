/*
 * Describes a card instance for analytics, with all four fields nullable and defaulting to null.
 * create builds one from two flags, mapping isBundle to a presentation of "bundle" or "individual"
 * and isTopView to a view state of "topview" or "subview".
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardContext(
    @Json(name = "cardInstanceId")
    val cardInstanceId: String? = null,
    @Json(name = "cardInstanceStatus")
    val cardInstanceStatus: String? = null,
    @Json(name = "cardPresentation")
    val cardPresentation: String? = null,
    @Json(name = "cardViewState")
    val cardViewState: String? = null,
) {
    companion object {
        /**
         * E.g. create("x", null, isTopView = false, isBundle = true) gives cardPresentation
         * "bundle" and cardViewState "subview", with cardInstanceStatus left null.
         */
        fun create(
            cardInstanceId: String?,
            cardInstanceStatus: String?,
            isTopView: Boolean,
            isBundle: Boolean,
        ): CardContext =
            CardContext(
                cardInstanceId = cardInstanceId,
                cardInstanceStatus = cardInstanceStatus,
                cardPresentation = if (isBundle) CARD_PRESENTATION_BUNDLE else CARD_PRESENTATION_INDIVIDUAL,
                cardViewState = if (isTopView) CARD_CONTEXT_TOPVIEW else CARD_CONTEXT_SUBVIEW,
            )

        private const val CARD_CONTEXT_SUBVIEW = "subview"
        private const val CARD_CONTEXT_TOPVIEW = "topview"
        private const val CARD_PRESENTATION_BUNDLE = "bundle"
        private const val CARD_PRESENTATION_INDIVIDUAL = "individual"
    }
}
