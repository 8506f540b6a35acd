package com.torradex.actioncards.sdk.notifications

import java.util.HashMap

/**
 * A push notification for a card of a [stream container][streamContainerId].
 */
class AACPushNotification(

    /**
     * Id of the stream container delivering the push notification
     */
    val streamContainerId: String,

    /**
     * Instance id of the card the push notification belongs to
     */
    val cardInstanceId: String,

    detailMap: Map<String, String>?

) {
    /**
     * Arbitrary [String]|[String] map items; empty when none were given
     */
    val details: Map<String, String> = detailMap ?: HashMap()
}
