/*
 * Converts CustomEventForApi to and from JSON for Moshi. fromJson reads keys in any order into
 * local variables and records in one bit mask which defaulted parameters were present. It then
 * calls the constructor directly, or, when some were absent, calls the synthetic defaults
 * constructor, which it finds once by reflection and caches. toJson writes all ten keys in a fixed
 * order. The sub-adapters are built once from the supplied Moshi and reused on every call.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CustomEventForApiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomEventForApi>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match branches
     * 0 to 9 in fromJson; a key that is not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventName",
        "eventType", "endUserId", "properties", "streamContext", "cardContext", "eventContext",
        "sdkContext", "id", "timestamp")

    /**
     * Shared by the five String properties: eventName, eventType, endUserId, id and timestamp.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "eventName")

    private val customEventPropertiesAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.javaObjectType), setOf(), "customEventProperties")

    private val streamContextAdapter: JsonAdapter<StreamContext?> =
        moshi.adapter(StreamContext::class.java, setOf(), "streamContext")

    private val cardContextAdapter: JsonAdapter<CardContext?> =
        moshi.adapter(CardContext::class.java, setOf(), "cardContext")

    private val eventContextAdapter: JsonAdapter<EventContext> =
        moshi.adapter(EventContext::class.java, setOf(), "eventContext")

    private val sdkContextAdapter: JsonAdapter<SdkContext> =
        moshi.adapter(SdkContext::class.java, setOf(), "sdkContext")

    /**
     * Set on the first fromJson call that needs defaults. It is volatile so that a reference
     * stored by one thread is seen by others; concurrent first calls just repeat the lookup and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CustomEventForApi>? = null

    /**
     * The capacity 39 is the exact length of GeneratedJsonAdapter(CustomEventForApi): 21 + 17 + 1
     * characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CustomEventForApi").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomEventForApi {
        var eventName: String? = null
        var eventType: String? = null
        var userId: String? = null
        // All 32 bits start set, and each parameter with a default clears its bit when its key is
        // read. The bit is the parameter's position in the constructor: eventType 1, properties 3,
        // streamContext 4, cardContext 5, eventContext 6, id 8, timestamp 9. The required
        // parameters at positions 0, 2 and 7 have no bit.
        var mask0 = -1
        var customEventProperties: Map<String, Any>? = null
        var streamContext: StreamContext? = null
        var cardContext: CardContext? = null
        var eventContext: EventContext? = null
        var sdkContext: SdkContext? = null
        var identifier: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-nullable property fails at once with unexpectedNull,
                    // naming both the Kotlin property and the JSON key; an absent key is only
                    // checked after the object ends.
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName", "eventName", reader)
                }
                1 -> {
                    eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "eventType", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "endUserId", reader)
                }
                3 -> {
                    // This property is nullable, so an explicit JSON null is kept and still clears
                    // the bit, which gives the same null as the default.
                    customEventProperties = customEventPropertiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    streamContext = streamContextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cardContext = cardContextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    eventContext = eventContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventContext", "eventContext", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    sdkContext = sdkContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkContext", "sdkContext", reader)
                }
                8 -> {
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "id", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc85 is -1 with bits 1, 3, 4, 5, 6, 8 and 9 cleared, so it means every defaulted
        // key was present and the casts below cannot fail. If, say, id and timestamp are missing,
        // mask0 ends as 0xffffff85, so the defaults path runs and the object gets a new UUID and
        // the current time.
        if (mask0 == 0xfffffc85.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CustomEventForApi(
                eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
                eventType = eventType as String,
                userId = userId ?: throw Util.missingProperty("userId", "endUserId", reader),
                customEventProperties = customEventProperties,
                streamContext = streamContext,
                cardContext = cardContext,
                eventContext = eventContext as EventContext,
                sdkContext = sdkContext ?: throw Util.missingProperty("sdkContext", "sdkContext", reader),
                identifier = identifier as String,
                timestamp = timestamp as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CustomEventForApi> = this.constructorRef ?:
                CustomEventForApi::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java,
                    Map::class.java, StreamContext::class.java, CardContext::class.java,
                    EventContext::class.java, SdkContext::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then mask0, whose set bits tell
            // the synthetic constructor which parameters to replace with defaults, then null for
            // the marker parameter. Missing required keys still throw missingProperty here.
            val localInstance = localConstructor.newInstance(
                eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
                eventType,
                userId ?: throw Util.missingProperty("userId", "endUserId", reader),
                customEventProperties,
                streamContext,
                cardContext,
                eventContext,
                sdkContext ?: throw Util.missingProperty("sdkContext", "sdkContext", reader),
                identifier,
                timestamp,
                mask0,
                null
            )
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomEventForApi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and with the same JSON names as in options, each
        // taken from its Kotlin property.
        writer.beginObject()
        writer.name("eventName")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("endUserId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("properties")
        customEventPropertiesAdapter.toJson(writer, value_.customEventProperties)
        writer.name("streamContext")
        streamContextAdapter.toJson(writer, value_.streamContext)
        writer.name("cardContext")
        cardContextAdapter.toJson(writer, value_.cardContext)
        writer.name("eventContext")
        eventContextAdapter.toJson(writer, value_.eventContext)
        writer.name("sdkContext")
        sdkContextAdapter.toJson(writer, value_.sdkContext)
        writer.name("id")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
