/*
 * Reads and writes AACUserMetricsCards as a JSON object with the keys "byContainer" and "total".
 * Each value is handed to a Moshi adapter resolved once in the constructor: one for a list of
 * AACUserMetricsContainer and one for AACUserMetricsTotal. Both fields are nullable, so no key is
 * required, and a missing key leaves its field null.
 */
package com.torradex.actioncards.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AACUserMetricsCardsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AACUserMetricsCards>() {
    private val options: JsonReader.Options = JsonReader.Options.of("byContainer",
            "total")

    /**
     * Built from a parameterized MutableList<AACUserMetricsContainer> type, so Moshi applies the
     * container adapter to each array entry.
     */
    private val nullableMutableListOfAACUserMetricsContainerAdapter:
            JsonAdapter<MutableList<AACUserMetricsContainer>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            AACUserMetricsContainer::class.java), emptySet(), "byContainer")

    private val nullableAACUserMetricsTotalAdapter: JsonAdapter<AACUserMetricsTotal?> =
            moshi.adapter(AACUserMetricsTotal::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): AACUserMetricsCards {
        var byContainer: MutableList<AACUserMetricsContainer>? = null
        var total: AACUserMetricsTotal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "byContainer" and 1 is "total", matching their order in options. A
            // repeated key overwrites the earlier value, so {"total":a,"total":b} yields b.
            when (reader.selectName(options)) {
                0 -> byContainer =
                        nullableMutableListOfAACUserMetricsContainerAdapter.fromJson(reader)
                1 -> total = nullableAACUserMetricsTotalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AACUserMetricsCards(
                        byContainer = byContainer,
                        total = total
                )
    }

    override fun toJson(writer: JsonWriter, value_: AACUserMetricsCards?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("byContainer")
        nullableMutableListOfAACUserMetricsContainerAdapter.toJson(writer, value_.byContainer)
        writer.name("total")
        nullableAACUserMetricsTotalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * 41 is 21 prefix characters plus 19 for the class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("AACUserMetricsCards").append(')')
        }
}
