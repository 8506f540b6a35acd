/*
 * Reads and writes CustomEventListForApi as a JSON object whose only known key, "data", holds the
 * events list. fromJson walks the keys and clears a bit in a mask when "data" is seen. It then
 * builds the value either directly or through a cached reflective defaults constructor. toJson
 * always writes the "data" key.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomEventListForApiJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomEventListForApi>() {
  /**
   * Index 0 is "data". selectName returns -1 for any other key, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val eventsAdapter: JsonAdapter<List<CustomEventForApi>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomEventForApi::class.java),
      emptySet(), "events")

  /**
   * Looked up on the first read that needs it and reused afterwards. Concurrent first reads may
   * each look it up, and the last one stored is kept.
   */
  @Volatile
  private var cachedConstructor: Constructor<CustomEventListForApi>? = null

  override fun fromJson(reader: JsonReader): CustomEventListForApi {
    var events: List<CustomEventForApi>? = null
    // Every bit starts set. A cleared bit 0 means events came from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null under "data" throws instead of being stored. A repeated "data" key
            // overwrites the earlier list.
            events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                "data", reader)
            // -1 and 0xfffffffe gives 0xfffffffe (-2), clearing only bit 0.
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
      return CustomEventListForApi(
          events = events!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CustomEventListForApi> =
          this.cachedConstructor ?: CustomEventListForApi::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // With "data" absent the mask stays -1, so bit 0 tells the constructor to use the default
      // for events. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          events,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomEventListForApi?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    eventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CustomEventListForApi").append(')') }
}
