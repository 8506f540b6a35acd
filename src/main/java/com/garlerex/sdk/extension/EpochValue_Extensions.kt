/*
 * Folds raw epoch values into hourly summaries, using the Date hour helpers for alignment and the
 * Double array statistics for the samples. The receiver list is mutated: consumed values are
 * removed in the statistics path, while the battery path rewrites the first value's timestamps in
 * place.
 */
package com.garlerex.sdk.extension

import com.garlerex.sdk.model.data.Dynamic
import com.garlerex.sdk.model.data.Epoch
import com.garlerex.sdk.model.data.EpochValue
import com.garlerex.sdk.network.Source
import java.util.ArrayList
import java.util.Date

/**
 * Takes the values that ended before the hour following [lastHour] and turns them into hourly
 * average and variance samples, removing them from this list. Battery level values are only
 * aligned to the hour instead.
 */
internal fun ArrayList<EpochValue>.process(lastHour: Date, averageType: Dynamic, varianceType: Dynamic): List<EpochValue> {
    if (isEmpty()) return arrayListOf()

    // The cut-off is the start of the hour after lastHour: 10:15 gives 11:00, and only values
    // ending strictly before it qualify. A null end never qualifies.
    val hourStart = lastHour.addMinutes(60).hourStart
    val filteredList = mutableListOf<EpochValue>()

    forEach {
        if (it.endTimestamp?.before(hourStart) == true) filteredList.add(it)
    }
    if (filteredList.isEmpty()) return arrayListOf()

    return if (averageType != Epoch.BATTERY_LEVEL && varianceType != Epoch.BATTERY_LEVEL) {
        // A missing long value counts as 0.0 in both statistics.
        val values = filteredList.map { it.longValue?.toDouble() ?: 0.0 }.toTypedArray()
        if (values.isEmpty()) return arrayListOf()
        // Both samples take their hour span and source from the first qualifying value only.
        val epochSample = filteredList[0].copy()
        val averageSample = EpochValue.create(
            startTimestamp = epochSample.startTimestamp.hourStart,
            endTimestamp = epochSample.endTimestamp?.hourEnd,
            source = Source.initWith(epochSample.dataSourceType),
            type = averageType,
            value = values.average
        )
        val varianceSample = EpochValue.create(
            startTimestamp = epochSample.startTimestamp.hourStart,
            endTimestamp = epochSample.endTimestamp?.hourEnd,
            source = Source.initWith(epochSample.dataSourceType),
            type = varianceType,
            value = values.variance
        )
        removeAll { it in filteredList }
        arrayListOf(averageSample, varianceSample)
    } else {
        // Only the first qualifying value is returned, and the receiver keeps every value,
        // including that one.
        val sample = filteredList.first()
        sample.startTimestamp = sample.startTimestamp.hourStart
        sample.endTimestamp = sample.endTimestamp?.hourEnd
        arrayListOf(sample)
    }
}
