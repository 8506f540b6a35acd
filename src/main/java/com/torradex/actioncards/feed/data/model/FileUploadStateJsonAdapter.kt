/*
 * Reads and writes FileUploadState as a JSON object with the keys fileName and targetBucketId,
 * passing each value to String adapters taken from the given Moshi instance. When reading, keys
 * are matched through a prebuilt options table. fileName must be present and non-null, while
 * targetBucketId may be null or absent.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileUploadStateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FileUploadState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "targetBucketId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "fileName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetBucketId")

    override fun fromJson(reader: JsonReader): FileUploadState {
        var fileName: String? = null
        var targetBucketId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for fileName, 1 for
            // targetBucketId), or -1 for any other key, whose name and value are both skipped. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName", "fileName", reader)
                }
                1 -> {
                    targetBucketId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        return FileUploadState(
            fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
            targetBucketId = targetBucketId
        )
    }

    override fun toJson(writer: JsonWriter, value: FileUploadState?) {
        // A null value throws instead of writing JSON null, unless the adapter is wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("targetBucketId")
        nullableStringAdapter.toJson(writer, value.targetBucketId)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the result: 21 prefix characters, 15 for the class
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FileUploadState")
        append(')') }
}
