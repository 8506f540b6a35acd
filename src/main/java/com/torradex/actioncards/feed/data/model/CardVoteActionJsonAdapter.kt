/*
 * Converts CardVoteAction to and from JSON with Moshi under the single key overflow. fromJson
 * scans the object, skips unknown keys and records in a bit mask whether overflow appeared. It
 * then calls the constructor directly, or, when the key was absent, calls the Kotlin defaults
 * constructor by reflection so that the declared default of true applies. toJson always writes the
 * flag back.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class CardVoteActionJsonAdapter(moshi: Moshi) : JsonAdapter<CardVoteAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("overflow")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "overflow")
  /**
   * Shared by all calls to fromJson. Because it is volatile, a constructor found on one thread is
   * seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CardVoteAction>? = null

  override fun fromJson(reader: JsonReader): CardVoteAction {
    // This is only a placeholder. When the key is absent, the defaults constructor ignores it
    // because bit 0 of the mask stays set.
    var overflow: Boolean? = false
    // All bits start set, and a set bit 0 means overflow was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          overflow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overflow",
              "overflow", reader)
          // Mark "overflow" as explicitly present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"overflow":false} turns the mask into exactly 0xfffffffe, so false goes straight
    // to the constructor, while {} leaves it at -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      CardVoteAction(
          overflow = overflow!!
      )
    } else {
      val localConstructor: Constructor<CardVoteAction> = this.constructorRef ?:
          CardVoteAction::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {this.constructorRef = it}
      // The mask tells the synthetic constructor which arguments to replace with their defaults.
      localConstructor.newInstance(
          overflow,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CardVoteAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("overflow")
    booleanAdapter.toJson(writer, value_.overflow)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CardVoteAction").append(')')
  }
}
