package com.torradex.actioncards.sdk.events

import com.torradex.actioncards.sdk.common.ApiError

/** An event to send to the platform through the deprecated `AACSDK.sendEvent`. */
data class AACEventPayload(
    val name: String,
    val lifecycleId: String? = null,
    val detail: Map<String, Any>? = null
)

/** The request body that carries an [AACEventPayload]. */
data class AACEventPayloadBody(val eventPayload: AACEventPayload)

/** The platform's answer to a sent event, or the errors it reported. */
data class AACEventResponse(
    val batchId: String? = null,
    val processedEvents: Array<AACProcessedEvent> = emptyArray(),
    val errors: Array<ApiError>? = null
)
