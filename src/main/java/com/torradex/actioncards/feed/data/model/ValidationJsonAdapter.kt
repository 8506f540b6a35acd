/*
 * Converts a Validation to and from a JSON object with one "attributes" key that holds a
 * string-keyed map of arbitrary values. Reading walks the object, matches each name against a
 * prebuilt options table, and hands the "attributes" value to a map adapter obtained from Moshi;
 * other names are skipped. Writing emits the same one-key shape.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValidationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Validation>() {
    /**
     * selectName returns 0 for "attributes" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "attributes"
    )

    override fun fromJson(reader: JsonReader): Validation {
        var attributes: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but JSON null "attributes" throws instead of falling back to the
                // default Validation.
                0 -> attributes = mapOfStringAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                            "attributes",
                            "attributes", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "attributes" never appears, the no-argument Validation constructor supplies the
        // value.
        return if (attributes != null) {
            Validation(attributes!!)
        } else {
            Validation()
        }
    }

    override fun toJson(writer: JsonWriter, value: Validation?) {
        // Null values are rejected here, so nullable fields need this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        mapOfStringAnyAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Validation)"
}
