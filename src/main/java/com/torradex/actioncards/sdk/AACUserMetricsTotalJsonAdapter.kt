package com.torradex.actioncards.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for converting `AACUserMetricsTotal` objects to/from JSON.
 *
 * This class uses Moshi to parse JSON data into `AACUserMetricsTotal` instances and
 * to serialize `AACUserMetricsTotal` instances back into JSON.
 *
 * @property options The options used by the JSON reader to match JSON keys.
 * @property listOfStringAdapter The adapter used for handling lists of strings.
 */
public class AACUserMetricsTotalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AACUserMetricsTotal>() {
    /**
     * Key order sets the index selectName returns: "activeCardInstanceIds" is 0 and
     * "unseenCardInstanceIds" is 1. Reordering these means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activeCardInstanceIds",
        "unseenCardInstanceIds",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "activeCardInstanceIds",
    )

    /**
     * Same List<String> type as listOfStringAdapter, but a separate instance is kept for the
     * second property.
     */
    private val mutableListOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "unseenCardInstanceIds",
    )

    /**
     * Converts a JSON stream into an `AACUserMetricsTotal` object.
     *
     * This method reads a JSON object from the given `reader`, parsing the properties
     * `activeCardInstanceIds` and `unseenCardInstanceIds`.
     *
     * @param reader The `JsonReader` used to read the JSON data.
     * @return An instance of `AACUserMetricsTotal` containing the parsed data.
     * @throws JsonDataException If required properties are missing or null.
     */
    override fun fromJson(reader: JsonReader): AACUserMetricsTotal {
        // Stays null if the key never appears, which makes the missingProperty check below throw.
        var activeCardInstanceIdsValue: List<String>? = null
        var unseenCardInstanceIdsValue: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for the list throws here instead of being stored.
                0 -> activeCardInstanceIdsValue = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "activeCardInstanceIds",
                    "activeCardInstanceIds",
                    reader
                )
                1 -> unseenCardInstanceIdsValue = mutableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unseenCardInstanceIds",
                    "unseenCardInstanceIds",
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val activeCardInstanceIds = activeCardInstanceIdsValue
            ?: throw Util.missingProperty("activeCardInstanceIds", "activeCardInstanceIds", reader)

        val unseenCardInstanceIds = unseenCardInstanceIdsValue
            ?: throw Util.missingProperty("unseenCardInstanceIds", "unseenCardInstanceIds", reader)

        return AACUserMetricsTotal(
            activeCardInstanceIds = activeCardInstanceIds,
            unseenCardInstanceIds = unseenCardInstanceIds
        )
    }

    /**
     * Converts an `AACUserMetricsTotal` object into a JSON stream.
     *
     * This method writes the properties of the `AACUserMetricsTotal` object,
     * such as `activeCardInstanceIds` and `unseenCardInstanceIds`, to the given `writer`.
     *
     * @param writer The `JsonWriter` used to write the JSON data.
     * @param value The `AACUserMetricsTotal` instance to be serialized.
     * @throws NullPointerException If the provided value is null.
     */
    override fun toJson(writer: JsonWriter, value: AACUserMetricsTotal?) {
        // A null value is never written as JSON null here. Callers that need that must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("activeCardInstanceIds")
        listOfStringAdapter.toJson(writer, value.activeCardInstanceIds)

        writer.name("unseenCardInstanceIds")
        mutableListOfStringAdapter.toJson(writer, value.unseenCardInstanceIds)

        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for
     * "AACUserMetricsTotal" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("AACUserMetricsTotal")
        append(')')
    }
}
