/*
 * Builds a log message for a failed epoch upload from the value type, type, start timestamp and
 * end timestamp. A missing end timestamp renders as null.
 */
package com.garlerex.sdk.commons.networking

import com.garlerex.sdk.extension.formatted
import com.garlerex.sdk.model.data.EpochValue

internal class EpochErrorMessage(
    private val epochValue: EpochValue
): Function0<String> {
    override fun invoke(): String {
        return "uploadEpoch::error - ${epochValue.valueType} - ${epochValue.type} - ${epochValue.startTimestamp.formatted("yyyy-MM-dd'T'HH:mm:ssZZZZZ")} ${epochValue.endTimestamp?.formatted("yyyy-MM-dd'T'HH:mm:ssZZZZZ")}"
    }
}
