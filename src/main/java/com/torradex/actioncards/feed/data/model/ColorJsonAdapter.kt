/*
 * Converts Color to and from JSON with Moshi under the keys color and opacity. fromJson fills
 * nullable locals while it scans the object and skips unknown keys. After endObject it builds
 * Color and fails if either key never appeared. An explicit JSON null fails earlier, at the moment
 * it is read. toJson writes both keys in a fixed order.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ColorJsonAdapter(moshi: Moshi) : JsonAdapter<Color>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color", "opacity")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "opacity")

  override fun fromJson(reader: JsonReader): Color {
    // Null here means the key has not been seen yet, and a repeated key overwrites the earlier
    // value.
    var color: String? = null
    var opacity: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
            "color", reader)
        1 -> opacity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opacity",
            "opacity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"color":"red"} reaches this point with opacity still null, so missingProperty
    // throws for opacity.
    return Color(
        color =
            color ?: throw Util.missingProperty("color", "color", reader),
        opacity =
            opacity ?: throw Util.missingProperty("opacity", "opacity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Color?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("opacity")
    floatAdapter.toJson(writer, value_.opacity)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Color").append(')')
  }
}
