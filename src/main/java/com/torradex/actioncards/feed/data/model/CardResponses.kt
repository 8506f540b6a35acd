package com.torradex.actioncards.feed.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable of card responses.
 */
@Parcelize
data class CardResponses(private val responses: MutableMap<String, CardResponse> = mutableMapOf()) : Parcelable {

    /**
     * Creates a response if needed.
     */
    private fun createResponseIfNeeded(cardId: String) {
        // An existing response is kept, so values saved earlier are not replaced.
        if (!responses.containsKey(cardId)) {
            responses[cardId] = CardResponse(cardId = cardId)
        }
    }

    /**
     * Returns the [CardResponse] for the given card id. If nothing is there yet, creates a new one
     */
    fun getResponseById(cardId: String): CardResponse {
        createResponseIfNeeded(cardId)
        // The entry was just ensured, so the !! cannot fail here.
        return responses[cardId]!!
    }

    /**
     * Removes a response value from a given cards response.
     */
    fun removeResponse(cardId: String, key: String) {
        // An unknown card id does nothing and creates no entry.
        responses[cardId]?.removeResponseValue(key)
    }

    /**
     * Inserts a response for a given cards id.
     */
    fun saveResponse(cardId: String, key: String, value: Any) {
        createResponseIfNeeded(cardId)
        responses[cardId]?.putResponseValue(key, value)
    }
}
