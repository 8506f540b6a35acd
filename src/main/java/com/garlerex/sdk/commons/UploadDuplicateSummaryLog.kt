/*
 * Daily-value counterpart of DuplicateRemovalLog: for 12 original and 12 remaining values, it
 * reports 0 duplicates removed and 12 to upload.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.data.DailyValue

internal class UploadDuplicateSummaryLog(
    val service: GarlerexDataService,
    val originalValues: List<DailyValue>,
    val remainingValues: List<DailyValue>
) : () -> Any {
    override fun invoke(): Any =
        "${service.source.name} ${originalValues.size - remainingValues.size} duplicates removed. Remaining ${remainingValues.size} will be uploaded."
}
