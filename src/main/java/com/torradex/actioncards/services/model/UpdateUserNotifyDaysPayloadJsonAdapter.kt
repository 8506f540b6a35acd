/*
 * Converts UpdateUserNotifyDaysPayload to and from a JSON object with one required notifyDays
 * field. Reading walks the object's names, hands the matching value to a nested map adapter
 * obtained from Moshi, and skips any other name. Writing emits that single field through the same
 * adapter.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateUserNotifyDaysPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserNotifyDaysPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notifyDays")

  /**
   * Built once per adapter for Map<String, List<UpdateUserNotifyTimesPayload>>, so each list
   * element is decoded by whatever adapter Moshi resolves for UpdateUserNotifyTimesPayload.
   */
  private val notifyDaysAdapter: JsonAdapter<Map<String, List<UpdateUserNotifyTimesPayload>>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(MutableList::class.java,
      UpdateUserNotifyTimesPayload::class.java)), emptySet(), "notifyDays")

  public override fun fromJson(reader: JsonReader): UpdateUserNotifyDaysPayload {
    var notifyDays: Map<String, List<UpdateUserNotifyTimesPayload>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for notifyDays fails here, while an absent key fails only after
        // the loop; a repeated key keeps the last value read.
        0 -> notifyDays = notifyDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifyDays", "notifyDays", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateUserNotifyDaysPayload(
        notifyDays = notifyDays ?: throw Util.missingProperty("notifyDays", "notifyDays", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UpdateUserNotifyDaysPayload?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notifyDays")
    notifyDaysAdapter.toJson(writer, value.notifyDays)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateUserNotifyDaysPayload").append(')')
  }
}
