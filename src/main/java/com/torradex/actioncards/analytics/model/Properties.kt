/*
 * Describes the extra data attached to an analytics event as thirteen nullable fields, each
 * serialized under the JSON name shown beside it. The companion factories each build the
 * combination one kind of event needs: subview position, card response values, a payload or URL
 * link, resolved runtime variables, an action source, feedback, or a bare URL. Any field a factory
 * does not set stays null. Private helpers turn the ActionSource and FeedbackType cases into the
 * fixed hyphenated strings that end up in the source and reason fields.
 */
package com.torradex.actioncards.analytics.model

import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.feature.feedback.FeedbackType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Extra properties attached to an analytics event.
 */
@JsonClass(generateAdapter = true)
data class Properties(
    @Json(name = "subviewId") val subviewId: String? = null,
    @Json(name = "subviewTitle") val subviewTitle: String? = null,
    @Json(name = "subviewLevel") val subviewLevel: Int? = null,
    @Json(name = "linkMethod") val linkMethod: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "payload") val payload: Map<String, Any>? = null,
    @Json(name = "detail") val detail: String? = null,
    @Json(name = "resolvedVariables") val resolvedVariables: Map<String, String>? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "source") val source: String? = null,
    @Json(name = "path") val path: String? = null,
    @Json(name = "statusCode") val statusCode: Int? = null,
) {
    companion object {
        /**
         * These two values go into linkMethod and tell a link built by linkPayload apart from one
         * built by linkUrl.
         */
        private const val USER_REDIRECT_LINK_PAYLOAD = "payload"
        private const val USER_REDIRECT_LINK_URL = "url"
        private const val SOURCE_SWIPE_MENU = "swipe-menu"
        private const val SOURCE_OVERFLOW_MENU = "overflow-menu"
        private const val SOURCE_CARD_BUTTON = "card-button"
        private const val SOURCE_VIDEO = "video"
        private const val SOURCE_CAMERA = "camera"
        private const val SOURCE_TOPVIEW = "topview"
        private const val SOURCE_SUBVIEW = "subview"

        /**
         * Passes all thirteen fields positionally as null, which gives the same result as calling
         * Properties() with no arguments.
         */
        fun empty() = Properties(
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )

        /**
         * The three subview arguments fill the first three positions, and the ten trailing nulls
         * cover linkMethod through statusCode.
         */
        fun subview(subviewId: String?, subviewTitle: String?, subviewLevel: Int?) = Properties(
            subviewId = subviewId,
            subviewTitle = subviewTitle,
            subviewLevel = subviewLevel,
            null, null, null, null, null, null, null, null, null, null
        )

        /**
         * The card's responseValues land in the sixth position, which is payload; every other
         * field is null.
         */
        fun cardResponse(cardResponse: CardResponse) = Properties(
            null, null, null, null, null, cardResponse.responseValues, null, null, null, null, null, null, null
        )

        /**
         * Subview fields are added only when both subviewTitle and subviewId are non-null, and the
         * level is then fixed at 1. For example, a title of "Settings" with a null id takes the
         * first branch, so even the title is dropped.
         */
        fun linkPayload(
            payload: Map<String, Any>?,
            detail: String?,
            subviewTitle: String?,
            subviewId: String?,
        ) = if (subviewTitle == null || subviewId == null) {
            Properties(
                linkMethod = USER_REDIRECT_LINK_PAYLOAD,
                payload = payload,
                detail = detail,
            )
        } else {
            Properties(
                subviewId = subviewId,
                subviewTitle = subviewTitle,
                subviewLevel = 1,
                linkMethod = USER_REDIRECT_LINK_PAYLOAD,
                payload = payload,
                detail = detail,
            )
        }

        /**
         * Applies the same both-non-null rule for subview fields as linkPayload, but records the
         * url with the "url" link method.
         */
        fun linkUrl(
            url: String?,
            detail: String?,
            subviewTitle: String?,
            subviewId: String?,
        ) = if (subviewTitle == null || subviewId == null) {
            Properties(
                linkMethod = USER_REDIRECT_LINK_URL,
                url = url,
                detail = detail,
            )
        } else {
            Properties(
                subviewId = subviewId,
                subviewTitle = subviewTitle,
                subviewLevel = 1,
                linkMethod = USER_REDIRECT_LINK_URL,
                url = url,
                detail = detail,
            )
        }

        fun runtimeVariables(runtimeVariables: Map<String, String>) = Properties(
            resolvedVariables = runtimeVariables
        )

        fun source(source: ActionSource) = Properties(
            source = sourceName(source)
        )

        /**
         * Both enum arguments are mapped through the private helpers below, so reason and source
         * only ever hold one of the listed constant strings.
         */
        fun feedback(feedbackType: FeedbackType, source: ActionSource, message: String?) = Properties(
            reason = feedbackName(feedbackType),
            source = sourceName(source),
            message = message,
        )

        fun urlOnly(
            url: String
        ) = Properties(
            url = url
        )

        private fun feedbackName(
            feedbackType: FeedbackType
        ): String = when (feedbackType) {
            // The when is an expression with no else branch, so adding a FeedbackType case stops
            // compilation here until it is mapped.
            FeedbackType.NotRelevant -> FEEDBACK_NOT_RELEVANT
            FeedbackType.TooOften -> FEEDBACK_TOO_OFTEN
            FeedbackType.Other -> FEEDBACK_OTHER
        }

        private fun sourceName(
            source: ActionSource
        ): String = when (source) {
            // The mapping is exhaustive over ActionSource in the same way; videoPreview is written
            // as "video" and cameraMenu as "camera".
            ActionSource.swipeMenu -> SOURCE_SWIPE_MENU
            ActionSource.overflowMenu -> SOURCE_OVERFLOW_MENU
            ActionSource.cardButton -> SOURCE_CARD_BUTTON
            ActionSource.videoPreview -> SOURCE_VIDEO
            ActionSource.cameraMenu -> SOURCE_CAMERA
        }

        private const val FEEDBACK_NOT_RELEVANT = "not-relevant"
        private const val FEEDBACK_TOO_OFTEN = "too-often"
        private const val FEEDBACK_OTHER = "other"
    }
}
