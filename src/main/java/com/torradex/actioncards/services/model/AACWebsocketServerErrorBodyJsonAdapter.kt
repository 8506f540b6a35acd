/*
 * Converts AACWebsocketServerErrorBody to and from JSON, reading four string keys through one
 * shared nullable string adapter. While reading, a bit mask records which keys appeared; if all
 * four were present the primary constructor is called directly, otherwise a synthetic defaults
 * constructor found by reflection fills the missing ones with their Kotlin defaults. Writing emits
 * all four keys in a fixed order.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AACWebsocketServerErrorBodyJsonAdapter(
      moshi: Moshi
) : JsonAdapter<AACWebsocketServerErrorBody>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("errorType", "subscriptionId", "errorMessage", "messageId")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "errorType")

  @Volatile
  private var constructorRef: Constructor<AACWebsocketServerErrorBody>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AACWebsocketServerErrorBody").append(')')
  }

  override fun fromJson(reader: JsonReader): AACWebsocketServerErrorBody {
    var errorType: String? = ""
    var subscriptionId: String? = null
    var errorMessage: String? = null
    var messageId: String? = null
    // Bits 0 to 3 stand for errorType, subscriptionId, errorMessage and messageId; a set bit means
    // the key was not seen and its default must apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorType = stringAdapter.fromJson(reader)
          // Clearing bit 0 leaves every other bit set; an explicit null is kept as read, since the
          // field is nullable.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          subscriptionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          errorMessage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          messageId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared, so every key was present; a body lacking
    // only messageId leaves 0xfffffff8 and takes the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      return AACWebsocketServerErrorBody(
          errorType = errorType,
          subscriptionId = subscriptionId,
          errorMessage = errorMessage,
          messageId = messageId
      )
    } else {
      val localConstructor: Constructor<AACWebsocketServerErrorBody> = this.constructorRef ?:
          AACWebsocketServerErrorBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          errorType,
          subscriptionId,
          errorMessage,
          messageId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketServerErrorBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorType")
    stringAdapter.toJson(writer, value_.errorType)
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.endObject()
  }
}
