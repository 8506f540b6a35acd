/*
 * Builds the message UploadResultHandler logs after a successful daily upload; five values of one
 * type list that type once.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.data.DailyValue

internal class DailyUploadSuccessLog(
    val service: GarlerexDataService,
    val values: List<DailyValue>
) : () -> Any {
    override fun invoke(): Any =
        "${service.source.name} uploadDaily successful for ${values.size} daily values of type ${values.map { it.type }.distinct()}."
}
