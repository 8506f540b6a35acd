/*
 * Describes a card's place in a stream: its position, the stream's total and visible lengths, and
 * a display mode. All four are optional and are serialized by Moshi under their property names.
 * The companion's create builds an instance from a boolean flag rather than a raw display-mode
 * string.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamContext(
    @param:Json(name = "cardPositionInStream") val cardPositionInStream: Int? = null,
    @param:Json(name = "streamLength") val streamLength: Int? = null,
    @param:Json(name = "streamLengthVisible") val streamLengthVisible: Int? = null,
    @param:Json(name = "displayMode") val displayMode: String? = null
) {
    companion object {
        private const val STREAM_CONTEXT_DISPLAY_SINGLE = "single"
        private const val STREAM_CONTEXT_DISPLAY_STREAM = "stream"

        /**
         * Sets displayMode to "stream" when isMultiCardFeed is true and to "single" when it is
         * false. The three counts pass through unchanged and may be null.
         */
        fun create(
            cardPositionInStream: Int? = null,
            streamLength: Int? = null,
            streamLengthVisible: Int? = null,
            isMultiCardFeed: Boolean
        ): StreamContext {
            val displayMode = if (isMultiCardFeed) {
                STREAM_CONTEXT_DISPLAY_STREAM
            } else {
                STREAM_CONTEXT_DISPLAY_SINGLE
            }

            return StreamContext(
                cardPositionInStream = cardPositionInStream,
                streamLength = streamLength,
                streamLengthVisible = streamLengthVisible,
                displayMode = displayMode,
            )
        }
    }
}
