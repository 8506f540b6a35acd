/*
 * Maps AACUserMetricsContainer to and from a JSON object with the keys "containerId",
 * "activeCardInstanceIds" and "unseenCardInstanceIds". It uses a String adapter and two
 * string-list adapters fetched from Moshi in the constructor. The id is the only required field:
 * reading fails if it is null or absent, while either list may be missing. Unknown keys are
 * skipped, and writing emits all three names in a fixed order.
 */
package com.torradex.actioncards.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AACUserMetricsContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AACUserMetricsContainer>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("containerId", "activeCardInstanceIds",
                    "unseenCardInstanceIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "containerId")

    /**
     * The two list adapters differ only in their declared List and MutableList types, which match
     * the field types of AACUserMetricsContainer.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "activeCardInstanceIds")

    private val nullableMutableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "unseenCardInstanceIds")

    override fun fromJson(reader: JsonReader): AACUserMetricsContainer {
        // Kept nullable during the loop so that an absent key can still be detected after the
        // object ends.
        var containerId: String? = null
        var activeCardInstanceIds: List<String>? = null
        var unseenCardInstanceIds: MutableList<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once through Util.unexpectedNull. For example,
                // {"containerId":null} throws before any later key is read.
                0 -> containerId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("containerId", "containerId", reader)
                1 -> activeCardInstanceIds= nullableListOfStringAdapter.fromJson(reader)
                2 -> unseenCardInstanceIds =
                        nullableMutableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves containerId null. For example,
        // {"activeCardInstanceIds":[]} gets through the loop and then fails here with
        // Util.missingProperty.
        return AACUserMetricsContainer(
                        containerId = containerId
                                ?: throw Util.missingProperty("containerId", "containerId", reader),
                        activeCardInstanceIds = activeCardInstanceIds,
                        unseenCardInstanceIds = unseenCardInstanceIds
                )
    }

    override fun toJson(writer: JsonWriter, value_: AACUserMetricsContainer?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("containerId")
        stringAdapter.toJson(writer, value_.containerId)
        writer.name("activeCardInstanceIds")
        nullableListOfStringAdapter.toJson(writer, value_.activeCardInstanceIds)
        writer.name("unseenCardInstanceIds")
        nullableMutableListOfStringAdapter.toJson(writer, value_.unseenCardInstanceIds)
        writer.endObject()
    }

    /**
     * 45 is 21 prefix characters, 23 for the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("AACUserMetricsContainer").append(')')
        }
}
