/*
 * Holds a stream's container id, instance id and optional card filter list.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.feature.filter.AACCardListFilter

data class StreamInstanceIds(
    val containerId: String,
    val instanceId: String,
    val filter: List<AACCardListFilter>?
)
