/*
 * Records one connected data source, its optional scope list and its connection time.
 */
package com.garlerex.sdk.model.source

data class ConnectedSource(
    val dataSource: Int,
    val dataScopes: List<String>?,
    val connectedAt: String
)
