/*
 * Builds, only when invoked, a log message naming a source that lacks setLastSyncDate.
 */
package com.garlerex.sdk

import com.garlerex.sdk.network.Source

internal class SetLastSyncDateNotAvailableLog(
    private val dataSource: Source
) : () -> Any? {
    override fun invoke() = "setLastSyncDate is not available for the ${dataSource.name}"
}
