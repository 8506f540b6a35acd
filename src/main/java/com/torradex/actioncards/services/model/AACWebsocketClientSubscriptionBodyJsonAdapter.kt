/*
 * Generated Moshi adapter for AACWebsocketClientSubscriptionBody. The list itself goes through a
 * List<AACWebsocketClientSubscription> adapter, which resolves the adapter for each subscription
 * from the same Moshi.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AACWebsocketClientSubscriptionBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AACWebsocketClientSubscriptionBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")
  private val subscriptionsAdapter: JsonAdapter<List<AACWebsocketClientSubscription>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AACWebsocketClientSubscription::class.java), emptySet(), "subscriptions")

  override fun fromJson(reader: JsonReader): AACWebsocketClientSubscriptionBody {
    var subscriptions: List<AACWebsocketClientSubscription>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, name and value both, so extra fields do not break reading.
      when (reader.selectName(options)) {
        0 -> subscriptions = subscriptionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "subscriptions" key throws missingProperty; an empty array is accepted and gives
    // an empty list.
    return AACWebsocketClientSubscriptionBody(
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions",
            "subscriptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketClientSubscriptionBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    // An empty list is written as {"subscriptions":[]}.
    subscriptionsAdapter.toJson(writer, value_.subscriptions)
    writer.endObject()
  }

  /**
   * 56 is the exact length: 21 characters of prefix, 34 for the class name and 1 for the closing
   * paren.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AACWebsocketClientSubscriptionBody").append(')')
  }

}
