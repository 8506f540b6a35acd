/*
 * Reads and writes AnalyticsEvent as a JSON object with Moshi, using one delegate adapter per
 * field type, each built once in the constructor. fromJson matches keys by their position in
 * options and records in a bitmask which defaultable parameters were present. It then calls the
 * primary constructor directly or, when any default is needed, the Kotlin synthetic defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes every key
 * in a fixed order. siteId, eventName, userId, identifier and timestamp share stringAdapter, which
 * must not yield null for them.
 */
package com.torradex.actioncards.analytics.model

import com.torradex.actioncards.feed.data.model.CardMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AnalyticsEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnalyticsEvent>() {
  /**
   * The index order here is the contract for the when branches in fromJson: position 0 is siteId
   * and 13 is timestamp, so adding or reordering a name means renumbering those branches and their
   * mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("siteId", "analyticsEvent",
      "endUserId", "properties", "customEventProperties", "streamContext", "cardContext", "eventContext",
      "hostContext", "sdkContext", "metadata", "id", "eventType", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "siteId")

  private val propertiesAdapter: JsonAdapter<Properties?> =
      moshi.adapter(Properties::class.java, emptySet(), "properties")

  /**
   * Keys are strings and values may be any JSON type; the MutableMap class is the runtime class
   * behind the Map parameter.
   */
  private val customEventPropertiesAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "customEventProperties")

  private val streamContextAdapter: JsonAdapter<StreamContext?> =
      moshi.adapter(StreamContext::class.java, emptySet(), "streamContext")

  private val cardContextAdapter: JsonAdapter<CardContext?> =
      moshi.adapter(CardContext::class.java, emptySet(), "cardContext")

  private val eventContextAdapter: JsonAdapter<EventContext> =
      moshi.adapter(EventContext::class.java, emptySet(), "eventContext")

  private val hostContextAdapter: JsonAdapter<HostContext?> =
      moshi.adapter(HostContext::class.java, emptySet(), "hostContext")

  private val sdkContextAdapter: JsonAdapter<SdkContext> =
      moshi.adapter(SdkContext::class.java, emptySet(), "sdkContext")

  private val metadataAdapter: JsonAdapter<CardMetadata?> =
      moshi.adapter(CardMetadata::class.java, emptySet(), "metadata")

  /**
   * Used only for eventType, the one string field whose JSON value may be null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "eventType")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AnalyticsEvent").append(')') }

  override fun fromJson(reader: JsonReader): AnalyticsEvent {
    var siteId: String? = null
    var eventName: String? = null
    var userId: String? = null
    var properties: Properties? = null
    var customEventProperties: Map<String, Any?>? = null
    var streamContext: StreamContext? = null
    var cardContext: CardContext? = null
    var eventContext: EventContext? = null
    var hostContext: HostContext? = null
    var sdkContext: SdkContext? = null
    var metadata: CardMetadata? = null
    var identifier: String? = null
    var eventType: String? = null
    var timestamp: String? = null
    // A set bit means the parameter was not read and takes its default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field throws here rather than falling back to the
          // default; only a missing key gets the default.
          siteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId",
              "siteId", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        // Required fields clear no bit, and their absence is caught after the loop by
        // missingProperty.
        1 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
            "analyticsEvent", reader)
        2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "endUserId", reader)
        3 -> {
          // properties may be read as null, and that null is kept: clearing the bit stops the
          // default Properties() from replacing it.
          properties = propertiesAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          customEventProperties = customEventPropertiesAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          streamContext = streamContextAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          cardContext = cardContextAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          eventContext = eventContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "eventContext", "eventContext", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          hostContext = hostContextAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> sdkContext = sdkContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkContext",
            "sdkContext", reader)
        10 -> {
          metadata = metadataAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
              "id", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          eventType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask = mask and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so the reader stays positioned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc206 leaves set only bits 1, 2, 9 and 14 upward, so equality means all eleven
    // defaultable keys appeared. For example, JSON with only analyticsEvent, endUserId and
    // sdkContext keeps mask at -1 and takes the reflective branch, which supplies the default
    // siteId, a new UUID and the current timestamp.
    return if (mask == 0xffffc206.toInt()) {
      // These casts hold because each of these bits is cleared only after a non-null read of
      // siteId, eventContext, identifier or timestamp.
      AnalyticsEvent(
          siteId = siteId as String,
          eventName = eventName ?: throw Util.missingProperty("eventName", "analyticsEvent",
              reader),
          userId = userId ?: throw Util.missingProperty("userId", "endUserId", reader),
          properties = properties,
          customEventProperties = customEventProperties,
          streamContext = streamContext,
          cardContext = cardContext,
          eventContext = eventContext as EventContext,
          hostContext = hostContext,
          sdkContext = sdkContext ?: throw Util.missingProperty("sdkContext", "sdkContext", reader),
          metadata = metadata,
          identifier = identifier as String,
          eventType = eventType,
          timestamp = timestamp as String
      )
    } else {
      // The synthetic constructor takes the fourteen parameters, then the mask and a
      // DefaultConstructorMarker; it is looked up on first need and stored in constructorRef for
      // later calls.
      val localConstructor = this.constructorRef ?:
          AnalyticsEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Properties::class.java, MutableMap::class.java,
              StreamContext::class.java, CardContext::class.java, EventContext::class.java,
              HostContext::class.java, SdkContext::class.java, CardMetadata::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments whose mask bit is still set are replaced inside the constructor by the Kotlin
      // defaults, and the trailing null fills the marker slot.
      localConstructor.newInstance(
          siteId,
          eventName ?: throw Util.missingProperty("eventName", "analyticsEvent", reader),
          userId ?: throw Util.missingProperty("userId", "endUserId", reader),
          properties,
          customEventProperties,
          streamContext,
          cardContext,
          eventContext,
          hostContext,
          sdkContext ?: throw Util.missingProperty("sdkContext", "sdkContext", reader),
          metadata,
          identifier,
          eventType,
          timestamp,
          mask,
          null
      )
    }
  }

  /**
   * Every key is written in options order, nullable fields included; a null event itself throws,
   * so callers that need null support wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AnalyticsEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("siteId")
    stringAdapter.toJson(writer, value.siteId)
    writer.name("analyticsEvent")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("endUserId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("properties")
    propertiesAdapter.toJson(writer, value.properties)
    writer.name("customEventProperties")
    customEventPropertiesAdapter.toJson(writer, value.customEventProperties)
    writer.name("streamContext")
    streamContextAdapter.toJson(writer, value.streamContext)
    writer.name("cardContext")
    cardContextAdapter.toJson(writer, value.cardContext)
    writer.name("eventContext")
    eventContextAdapter.toJson(writer, value.eventContext)
    writer.name("hostContext")
    hostContextAdapter.toJson(writer, value.hostContext)
    writer.name("sdkContext")
    sdkContextAdapter.toJson(writer, value.sdkContext)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("id")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("eventType")
    nullableStringAdapter.toJson(writer, value.eventType)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  /**
   * Volatile makes a constructor stored by one thread visible to others; concurrent first calls
   * may each look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<AnalyticsEvent>? = null
}
