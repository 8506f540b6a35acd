/*
 * Reports how many epoch values were dropped as duplicates: for 10 original and 7 remaining
 * values, it logs 3 removed and 7 to upload.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.data.EpochValue

internal class DuplicateRemovalLog(
    val service: GarlerexDataService,
    val originalValues: List<EpochValue>,
    val remainingValues: List<EpochValue>
) : () -> Any {
    override fun invoke(): Any =
        "${service.source.name} ${originalValues.size - remainingValues.size } duplicates removed. Remaining ${remainingValues.size} will be uploaded."
}
