/*
 * Converts AACWebsocketServerCardInstances to and from a JSON object with instances and totalCards
 * fields. Each element of instances is decoded by whatever Card adapter the supplied Moshi
 * provides, and totalCards by its primitive int adapter. fromJson accepts the fields in any order,
 * lets a later duplicate overwrite an earlier one, skips unknown names, and builds the object only
 * after the closing brace is consumed. Neither field has a default, so a null or absent value for
 * either one throws.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.feed.data.model.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AACWebsocketServerCardInstancesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardInstances>() {
  /**
   * Index order matters: selectName returns 0 for instances and 1 for totalCards, and these match
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("instances", "totalCards")

  private val instancesAdapter: JsonAdapter<List<Card>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
      "instances")

  private val totalCardsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalCards")

  override fun fromJson(reader: JsonReader): AACWebsocketServerCardInstances {
    var instances1: List<Card>? = null
    var totalCards1: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> instances1 = instancesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("instances", "instances", reader)
        1 -> totalCards1 = totalCardsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalCards", "totalCards", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both presence checks run after endObject, so a missing field is reported only once the whole
    // object has been read. Instances is checked first, so for {} the error names instances.
    return AACWebsocketServerCardInstances(
        instances1 ?: throw Util.missingProperty("instances", "instances", reader),
        totalCards1 ?: throw Util.missingProperty("totalCards", "totalCards", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketServerCardInstances?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instances")
    instancesAdapter.toJson(writer, value_.instances)
    writer.name("totalCards")
    totalCardsAdapter.toJson(writer, value_.totalCards)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AACWebsocketServerCardInstances")
      append(')') }
}
