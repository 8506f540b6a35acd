/*
 * Holds one fitness source's resource ids and the mutable connection flags the adapter reads.
 */
package com.jalreria.android.app.ui.mospace.fitnesstracker.model

data class SourceItem(
    val label: String,
    val sourceName: Int,
    val sourceId: Int,
    val sourceImage: Int,
    var isRevoke: Boolean = false,
    var isHiddenSourceConnected: Boolean = false
)
