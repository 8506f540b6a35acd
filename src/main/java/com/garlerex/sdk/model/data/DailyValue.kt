/*
 * Represents one value recorded for a day, tagged with a data source, a type code and a value-type
 * id. The companion create picks the payload field from Dynamic.valueType and fills at most one of
 * the five nullable typed fields, which toString, hashCode and equals then read. Every property is
 * a var and feeds hashCode, so mutating an instance while it sits in a hash-based collection can
 * make lookups miss it.
 */
package com.garlerex.sdk.model.data

import com.garlerex.sdk.extension.formatted
import com.garlerex.sdk.network.Source
import java.util.Date
import java.util.Objects

data class DailyValue(
      var day: Date,
      override var dataSourceType: Int,
      override var type: Int,
      override var valueType: Int,
      override var doubleValue: Double? = null,
      override var longValue: Long? = null,
      override var booleanValue: Boolean? = null,
      override var dateValue: Date? = null,
      override var stringValue: String? = null,
      var details: Details? = null) : DynamicValue {

  companion object {
    /**
     * Non-Date payloads convert through their string form. A null value leaves the field null, a
     * non-numeric string for LONG or DOUBLE throws NumberFormatException, and BOOLEAN is true only
     * for "true" in any letter case.
     */
    fun create(day: Date, source: Source, type: Dynamic, value: Any?, details: Details? = null)
        : DailyValue = when (type.valueType) {
      ValueType.LONG -> DailyValue(day,
          dataSourceType = source.rawValue,
          type = type.type,
          valueType = type.valueType.id,
          longValue = value?.toString()?.toLong(),
          details = details)
      ValueType.DOUBLE -> DailyValue(day,
          dataSourceType = source.rawValue,
          type = type.type,
          valueType = type.valueType.id,
          doubleValue = value?.toString()?.toDouble(),
          details = details)
      ValueType.STRING -> DailyValue(day,
          dataSourceType = source.rawValue,
          type = type.type,
          valueType = type.valueType.id,
          stringValue = value?.toString(),
          details = details)
      // A safe cast: a non-Date value silently becomes null.
      ValueType.DATE -> DailyValue(day,
          dataSourceType = source.rawValue,
          type = type.type,
          valueType = type.valueType.id,
          dateValue = value as? Date,
          details = details)
      ValueType.BOOLEAN -> DailyValue(day,
          dataSourceType = source.rawValue,
          type = type.type,
          valueType = type.valueType.id,
          booleanValue = value?.toString()?.toBoolean(),
          details = details)
      // Stores no payload and drops details.
      ValueType.AGGREGATED -> DailyValue(day,
          dataSourceType = source.rawValue,
          type = type.type,
          valueType = type.valueType.id)
    }
  }

  override fun toString(): String {
    // Takes the first non-null payload in the order double, long, string, boolean, date, or "NULL"
    // when none is set.
    val value: Any = doubleValue ?: longValue ?: stringValue ?: booleanValue ?: dateValue ?: "NULL"
    return "DAILY#${day.formatted("yyyy-MM-dd'T'HH:mm:ss'Z'")}#${Source.initWith(
        dataSourceType).name}#${ValueType.initWith(valueType).name}#$value"
  }

  override fun hashCode(): Int = (((((((((217 +
      day.hashCode()) * 31 +
      dataSourceType.hashCode()) * 31 +
      type.hashCode()) * 31 +
      valueType.hashCode()) * 31 +
      (doubleValue?.hashCode() ?: 0)) * 31 +
      (longValue?.hashCode() ?: 0)) * 31 +
      (booleanValue?.hashCode() ?: 0)) * 31 +
      (dateValue?.hashCode() ?: 0)) * 31 +
      (stringValue?.hashCode() ?: 0)) * 31 +
      (details?.hashCode() ?: 0)

  /**
   * Objects.equals compares doubles the way boxed Double.equals does (NaN equals NaN, 0.0 differs
   * from -0.0). This agrees with Double.hashCode, which Kotlin == on Double? would not.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other ->
      true
    // Equality compares exactly the fields hashed above.
    other is DailyValue ->
      day == other.day &&
          dataSourceType == other.dataSourceType &&
          type == other.type &&
          valueType == other.valueType &&
          Objects.equals(doubleValue, other.doubleValue) &&
          longValue == other.longValue &&
          booleanValue == other.booleanValue &&
          dateValue == other.dateValue &&
          stringValue == other.stringValue &&
          details == other.details
    else ->
      false
  }
}
