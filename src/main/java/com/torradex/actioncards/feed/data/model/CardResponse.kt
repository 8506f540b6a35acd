/*
 * Parcelable holder of a card's answers keyed by name, changed in place and exposed as a
 * CardResponseFormat for sending.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class CardResponse(
    val cardId: String,
    val responseValues: MutableMap<String, @RawValue Any> = mutableMapOf(),
    val rawValues: MutableMap<String, @RawValue Any> = mutableMapOf()
) : Parcelable {
    fun putResponseValue(key: String, value: Any) {
        this.responseValues[key] = value
    }

    fun removeResponseValue(key: String) {
        this.responseValues.remove(key)
    }

    /**
     * Carries over only cardId and responseValues into a fresh map; rawValues starts empty and the
     * stored values themselves are shared.
     */
    fun copy(): CardResponse {
        return CardResponse(this.cardId).apply {
            responseValues.putAll(this@CardResponse.responseValues)
        }
    }

    /**
     * Built anew on each read, but values is the live responseValues map, not a copy.
     */
    val responseFormat: CardResponseFormat
        get() = CardResponseFormat(
            cardInstanceId = cardId,
            values = responseValues
        )

}
