/*
 * Reads and writes EventContext as a JSON object with one string key, "userLocalTimestamp".
 * fromJson records in a bit mask whether that key appeared. If it did, the value goes straight to
 * the constructor. Otherwise a cached reflective defaults constructor lets EventContext fill in
 * its current-time default.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventContextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventContext>() {
  /**
   * Index 0 is "userLocalTimestamp". Every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userLocalTimestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userLocalTimestamp")

  @Volatile
  private var cachedConstructor: Constructor<EventContext>? = null

  override fun fromJson(reader: JsonReader): EventContext {
    var userLocalTimestamp: String? = null
    // Bit 0 cleared means the timestamp was read. -1 and 0xfffffffe leaves -2, which selects the
    // direct constructor call.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws rather than falling back to the default timestamp.
            userLocalTimestamp =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userLocalTimestamp",
                "userLocalTimestamp", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with reflection-invisible type markers are present,
      // invoke the constructor
      return EventContext(
          userLocalTimestamp = userLocalTimestamp!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventContext> =
          this.cachedConstructor ?: EventContext::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // A missing key leaves the mask at -1, so the default timestamp is computed at read time,
      // not taken from the JSON.
      return localConstructor.newInstance(
          userLocalTimestamp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userLocalTimestamp")
    stringAdapter.toJson(writer, value_.userLocalTimestamp)
    writer.endObject()
  }

  /**
   * 34 is the exact length: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventContext").append(')') }
}
