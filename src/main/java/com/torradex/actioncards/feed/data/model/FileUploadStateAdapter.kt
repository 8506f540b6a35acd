package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * An [JsonAdapter] for [FileUploadState]
 */
class FileUploadStateAdapter : JsonAdapter<FileUploadState>() {

    /**
     * Method used to transform the Json input to output model
     */
    @FromJson
    override fun fromJson(reader: JsonReader): FileUploadState {
        // Keys other than "fileName" and "targetBucketId" are skipped.
        reader.beginObject()
        var fileName: String? = null
        var targetBucketId: Any? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "fileName" -> fileName = reader.nextString()
                "targetBucketId" -> targetBucketId =
                    if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A missing fileName or targetBucketId becomes an empty string, so this adapter never
        // yields a null targetBucketId.
        return FileUploadState(fileName ?: "", targetBucketId?.toString() ?: "")
    }

    /**
     * Method to write object in Json string
     */
    @ToJson
    override fun toJson(writer: JsonWriter, value: FileUploadState?) {
        // A null state is written as JSON null rather than throwing.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject().name("fileName").value(value.fileName)
            .name("targetBucketId").value(value.targetBucketId)
            .endObject()
    }
}
