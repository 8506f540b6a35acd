package com.torradex.actioncards.sdk

/**
 * This class wraps the data of the card the custom action was clicked in.
 *
 * @property cardInstanceId the id of the card
 * @property streamContainerId the id of the container the card is located in
 * @property payload the payload of the custom action
 */
data class AACCardCustomAction(
    val cardInstanceId: String,
    val streamContainerId: String,
    val payload: Map<String, Any>,
)
