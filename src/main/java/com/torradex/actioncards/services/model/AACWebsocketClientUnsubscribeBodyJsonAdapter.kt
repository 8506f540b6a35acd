/*
 * Reads and writes an AACWebsocketClientUnsubscribeBody as a JSON object with one field,
 * subscriptionIds. The constructor asks the supplied Moshi once for a List<String> adapter, and
 * both fromJson and toJson hand the array to it. fromJson walks the object's names, keeps the last
 * subscriptionIds value it sees and skips any other name. It fails if the field was absent or
 * explicitly null.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AACWebsocketClientUnsubscribeBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AACWebsocketClientUnsubscribeBody>() {
  /**
   * selectName returns 0 for subscriptionIds and -1 for any other name, which picks the branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionIds")

  private val subscriptionIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subscriptionIds")

  override fun fromJson(reader: JsonReader): AACWebsocketClientUnsubscribeBody {
    var subscriptionIds1: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once; a repeated key overwrites the earlier value.
        0 -> subscriptionIds1 = subscriptionIdsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptionIds", "subscriptionIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared reaches this point as null and throws missingProperty, which is
    // distinct from the unexpectedNull error above.
    return AACWebsocketClientUnsubscribeBody(
        subscriptionIds1 ?: throw Util.missingProperty("subscriptionIds", "subscriptionIds",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketClientUnsubscribeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionIds")
    subscriptionIdsAdapter.toJson(writer, value_.subscriptionIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AACWebsocketClientUnsubscribeBody")
      append(')') }
}
