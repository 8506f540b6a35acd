/*
 * Maps HostContext to and from an empty JSON object. Reading skips every key and value and returns
 * a new HostContext. Writing emits {}.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HostContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HostContext>() {
    /**
     * With no names listed, selectName returns -1 for every key, so the loop only skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): HostContext {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return HostContext()
    }

    /**
     * A null value throws instead of writing JSON null. Wrapping with nullSafe() is needed for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: HostContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HostContext").append(')') }
}
