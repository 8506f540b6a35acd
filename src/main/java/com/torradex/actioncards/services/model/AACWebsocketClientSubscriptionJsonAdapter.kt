/*
 * Generated Moshi adapter for one subscription entry: two required strings read with a shared
 * String adapter, and an optional CardFilter read with whatever adapter the Moshi resolves for
 * that type. Reading accepts unknown keys and any key order; writing always emits the three keys
 * in a fixed order.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.obfuscated.CardFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AACWebsocketClientSubscriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AACWebsocketClientSubscription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("streamContainerId",
      "subscriptionId", "filters")
  /**
   * A single String adapter serves both id fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streamContainerId")
  private val filtersAdapter: JsonAdapter<CardFilter?> = moshi.adapter(CardFilter::class.java,
      emptySet(), "filters")

  override fun fromJson(reader: JsonReader): AACWebsocketClientSubscription {
    var streamContainerId: String? = null
    var subscriptionId: String? = null
    var filters: CardFilter? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices follow the order of options: 0 is streamContainerId, 1 is subscriptionId and 2
      // is filters.
      when (reader.selectName(options)) {
        0 -> streamContainerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("streamContainerId", "streamContainerId", reader)
        1 -> subscriptionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
        // Unlike the ids, filters has neither a null check nor a missing-property check, so
        // leaving the key out gives null.
        2 -> filters = filtersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The ids are checked only after the object ends, so {"subscriptionId":"a"} fails with
    // missingProperty for streamContainerId.
    return AACWebsocketClientSubscription(
        streamContainerId = streamContainerId ?: throw
            Util.missingProperty("streamContainerId", "streamContainerId", reader),
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        filters = filters
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketClientSubscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streamContainerId")
    stringAdapter.toJson(writer, value_.streamContainerId)
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    // The filters key is written even when filters is null, and filtersAdapter decides how the
    // null is written.
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
    writer.endObject()
  }

  /**
   * 52 is the exact length: 21 characters of prefix, 30 for the class name and 1 for the closing
   * paren.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AACWebsocketClientSubscription").append(')')
  }

}
