/*
 * Holds one timed measurement with a start and an optional end. The create function fills at most
 * one of the nullable typed value fields, chosen by the Dynamic's ValueType, after converting the
 * raw value through its text form. The init block then normalizes the end. Equality and hashing
 * cover every constructor field. isOverlapping compares time ranges by running an asymmetric
 * private check in both argument orders.
 */
package com.garlerex.sdk.model.data

import com.garlerex.sdk.extension.formatted
import com.garlerex.sdk.network.Source
import java.util.Date

/**
 * Every field is a var that hashCode reads, so an instance must not be changed while it sits in a
 * HashSet or is used as a HashMap key.
 */
data class EpochValue(
    var startTimestamp: Date,
    var endTimestamp: Date?,
    override var dataSourceType: Int,
    override var type: Int,
    override var valueType: Int,
    override var doubleValue: Double? = null,
    override var longValue: Long? = null,
    override var booleanValue: Boolean? = null,
    override var dateValue: Date? = null,
    override var stringValue: String? = null,
    var details: Details? = null
) : DynamicValue {
    companion object {
        fun create(
            startTimestamp: Date,
            endTimestamp: Date?,
            source: Source,
            type: Dynamic,
            value: Any?,
            details: Details? = null
        ): EpochValue {
            return when (type.valueType) {
                ValueType.LONG -> EpochValue(
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp,
                    dataSourceType = source.rawValue,
                    type = type.type,
                    valueType = type.valueType.id,
                    longValue = value?.toString()?.toLong(),
                    details = details
                )
                // toBoolean gives true only for the text true in any letter case, so values such
                // as 1 or yes become false.
                ValueType.BOOLEAN -> EpochValue(
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp,
                    dataSourceType = source.rawValue,
                    type = type.type,
                    valueType = type.valueType.id,
                    booleanValue = value?.toString()?.toBoolean(),
                    details = details
                )

                // There is no conversion here: a value that is not already a Date is stored as
                // null instead of throwing.
                ValueType.DATE -> EpochValue(
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp,
                    dataSourceType = source.rawValue,
                    type = type.type,
                    valueType = type.valueType.id,
                    dateValue = value as? Date,
                    details = details
                )
                // An integer such as 5 becomes 5.0 through its text 5.
                ValueType.DOUBLE -> EpochValue(
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp,
                    dataSourceType = source.rawValue,
                    type = type.type,
                    valueType = type.valueType.id,
                    doubleValue = value?.toString()?.toDouble(),
                    details = details
                )

                ValueType.STRING -> EpochValue(
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp,
                    dataSourceType = source.rawValue,
                    type = type.type,
                    valueType = type.valueType.id,
                    stringValue = value?.toString(),
                    details = details
                )

                // Only the source and type are recorded; every typed value field stays null.
                ValueType.AGGREGATED -> EpochValue(
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp,
                    dataSourceType = source.rawValue,
                    type = type.type,
                    valueType = type.valueType.id
                )
            }
        }
    }

    /**
     * This runs only at construction, including copy(), so a zero Date assigned to endTimestamp
     * later is kept as it is.
     */
    init {
        // A zero epoch end timestamp is treated as absent
        endTimestamp = endTimestamp?.takeIf { it.time != 0L }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is EpochValue -> false
        else -> startTimestamp == other.startTimestamp && endTimestamp == other.endTimestamp &&
            dataSourceType == other.dataSourceType && type == other.type &&
            valueType == other.valueType && doubleValue == other.doubleValue &&
            longValue == other.longValue && booleanValue == other.booleanValue &&
            dateValue == other.dateValue && stringValue == other.stringValue &&
            details == other.details
    }

    /**
     * It uses the same eleven fields as equals and counts null as 0, so equal instances always
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = 7
        result = 31 * result + startTimestamp.hashCode()
        result = 31 * result + (endTimestamp?.hashCode() ?: 0)
        result = 31 * result + dataSourceType.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + valueType.hashCode()
        result = 31 * result + (doubleValue?.hashCode() ?: 0)
        result = 31 * result + (longValue?.hashCode() ?: 0)
        result = 31 * result + (booleanValue?.hashCode() ?: 0)
        result = 31 * result + (dateValue?.hashCode() ?: 0)
        result = 31 * result + (stringValue?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    /**
     * checkType adds only a match on type; source and valueType are never compared.
     */
    fun isOverlapping(other: EpochValue, checkType: Boolean = false): Boolean {
        if (checkType && this.type != other.type) {
            return false
        }
        // Both orders are tried because the private check gives different answers depending on
        // which epoch comes first.
        return isOverlapping(this, other) || isOverlapping(other, this)
    }

    fun setGenerationDetails(generation: Generation) {
        // Existing details keep their other fields through copy; with no details, a new Details is
        // built from the generation alone.
        details = details?.copy(generation = generation) ?: Details(generation)
    }

    override fun toString(): String = buildString {
        append("EPOCH#")
        append(dataSourceType)
        append('#')
        append(type)
        append('#')
        append(startTimestamp.formatted("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
        append('#')
        append(endTimestamp?.formatted("yyyy-MM-dd'T'HH:mm:ssZZZZZ") ?: "NULL")
        append('#')
        // This shows the first non-null value in the order double, long, string, boolean, date.
        append(doubleValue ?: longValue ?: stringValue ?: booleanValue ?: dateValue ?: "NULL")
        append("#GENERATION:")
        append(details?.generation ?: "NULL")
        append('#')
        append(details?.medicalGrade ?: "NULL")
        append('#')
        append(details?.trustworthiness ?: "NULL")
        append("#ORIGIN:")
        append(details?.origin ?: "NULL")
    }

    private fun isOverlapping(firstEpochValue: EpochValue, secondEpochValue: EpochValue): Boolean {
        // When only the second epoch is open-ended, they overlap only if the second starts
        // strictly inside the first, so a start equal to either bound does not count.
        return if (firstEpochValue.endTimestamp != null && secondEpochValue.endTimestamp == null) {
            firstEpochValue.startTimestamp < secondEpochValue.startTimestamp &&
                firstEpochValue.endTimestamp!! > secondEpochValue.startTimestamp
        } else if (firstEpochValue.endTimestamp == secondEpochValue.startTimestamp) {
            // Ranges that only touch, where the first ends exactly as the second starts, do not
            // overlap.
            false
        } else {
            // They overlap when the first does not end before the second starts and starts no
            // later than the second ends; an open-ended second makes the elvis return false from
            // the whole function, so two open-ended epochs never overlap. Example: 10:00-11:00
            // against 10:30-12:00 passes all three tests.
            firstEpochValue.endTimestamp?.before(secondEpochValue.startTimestamp) != true &&
                firstEpochValue.startTimestamp.after(secondEpochValue.endTimestamp ?: return false) == false &&
                firstEpochValue.startTimestamp != secondEpochValue.endTimestamp
        }
    }
}
