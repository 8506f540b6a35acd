/*
 * Reads and writes the top-level AACUserMetrics object. Its single recognised key, "aggregates",
 * is passed to the AACUserMetricsAggregates adapter, which in turn passes "cards" down to the
 * cards and container adapters. The aggregates adapter is resolved once in the constructor. A
 * missing "aggregates" key leaves the field null, and other keys are skipped.
 */
package com.torradex.actioncards.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AACUserMetricsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AACUserMetrics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aggregates")

    private val nullableAACUserMetricsAggregatesAdapter: JsonAdapter<AACUserMetricsAggregates?> =
            moshi.adapter(AACUserMetricsAggregates::class.java, emptySet(), "aggregates")

    override fun fromJson(reader: JsonReader): AACUserMetrics {
        var aggregates: AACUserMetricsAggregates? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> aggregates = nullableAACUserMetricsAggregatesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AACUserMetrics(
                        aggregates = aggregates
                )
    }

    override fun toJson(writer: JsonWriter, value_: AACUserMetrics?):
            Unit {
        // Only non-null values can be written here; a nullable AACUserMetrics has to go through
        // nullSafe() instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregates")
        nullableAACUserMetricsAggregatesAdapter.toJson(writer, value_.aggregates)
        writer.endObject()
    }

    /**
     * 36 covers the 21-character prefix, the 14-character class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AACUserMetrics").append(')')
        }
}
