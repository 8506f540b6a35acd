/*
 * Reads and writes an UploadUrlResponse as a JSON object with the single string field uploadUrl.
 * fromJson matches field names through a prebuilt options table and skips unknown names. It
 * requires uploadUrl to be present and not null. toJson writes only that field and rejects a null
 * response.
 */
package com.torradex.actioncards.feed.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JsonAdapter for the `UploadUrlResponse` class.
 */
class UploadUrlResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UploadUrlResponse>() {
    /**
     * The position in this table is the index selectName returns, so 0 means "uploadUrl" and -1
     * means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uploadUrl")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "uploadUrl")

    override fun fromJson(reader: JsonReader): UploadUrlResponse {
        reader.beginObject()
        var uploadUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws right away, while a missing key throws only after the
                // object closes. If the key repeats, the last value wins.
                0 -> uploadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadUrl", "uploadUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = UploadUrlResponse(
                uploadUrl = uploadUrl ?: throw Util.missingProperty("uploadUrl", "uploadUrl", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UploadUrlResponse?) {
        if (value_ == null) {
            // Null is rejected here because this adapter always writes an object; nullSafe() is
            // the way to allow a null response.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploadUrl")
        stringAdapter.toJson(writer, value_.uploadUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UploadUrlResponse").append(')')
    }
}
