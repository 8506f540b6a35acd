package com.torradex.actioncards.feed.state

import android.os.Parcelable
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.CardResponses
import kotlinx.parcelize.Parcelize

/** The values the form components of each card hold, by card instance id; kept across configuration changes. */
@Parcelize
class FormStateManager(private val responses: CardResponses = CardResponses()) : Parcelable {

    fun getState(cardInstanceId: String): CardResponse = responses.getResponseById(cardInstanceId)

    fun setState(cardInstanceId: String, key: String, value: Any) = responses.saveResponse(cardInstanceId, key, value)

    fun removeState(cardInstanceId: String, key: String) = responses.removeResponse(cardInstanceId, key)

    fun setRawValue(cardInstanceId: String, key: String, value: Any) {
        getState(cardInstanceId).rawValues[key] = value
    }
}
