/*
 * Adds a call's event response to ApiCallDetails and passes every other field unchanged to the
 * parent.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.events.AACEventResponse

/**
 * Only eventResponse has no default, so it must be passed, even as null.
 */
class EventApiCallDetails(
    statusCode: Int?,
    path: String = "",
    containerId: String = "",
    userId: String? = null,
    cardInstanceId: String? = null,
    siteId: String = "",
    val eventResponse: AACEventResponse?,
) : ApiCallDetails(
    statusCode = statusCode,
    path = path,
    containerId = containerId,
    userId = userId,
    cardInstanceId = cardInstanceId,
    siteId = siteId,
)
