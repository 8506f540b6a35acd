/*
 * Turns JSON objects into AnalyticEventForApi and back with Moshi, passing each nested context to
 * an adapter for its own type. While reading, a bit mask records which parameters that have
 * defaults were present. When all of them were present, the adapter calls the normal constructor.
 * Otherwise it calls the synthetic default-arguments constructor, found by reflection and cached,
 * and passes it the mask so that the missing values are generated. Writing always emits the ten
 * keys in one fixed order.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticEventForApiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticEventForApi>() {
    /**
     * The order of these names sets the indexes that selectName returns in fromJson, so the two
     * must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analyticsEvent",
            "endUserId", "properties", "streamContext", "cardContext", "eventContext", "hostContext",
            "sdkContext", "id", "timestamp")

    /**
     * One String adapter serves all four string fields; the last argument only names the property
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventName")

    private val propertiesAdapter: JsonAdapter<Properties?> = moshi.adapter(Properties::class.java,
            emptySet(), "properties")

    private val streamContextAdapter: JsonAdapter<StreamContext?> =
            moshi.adapter(StreamContext::class.java, emptySet(), "streamContext")

    private val cardContextAdapter: JsonAdapter<CardContext?> = moshi.adapter(CardContext::class.java,
            emptySet(), "cardContext")

    private val eventContextAdapter: JsonAdapter<EventContext> =
            moshi.adapter(EventContext::class.java, emptySet(), "eventContext")

    private val hostContextAdapter: JsonAdapter<HostContext?> =
            moshi.adapter(HostContext::class.java, emptySet(), "hostContext")

    private val sdkContextAdapter: JsonAdapter<SdkContext> =
            moshi.adapter(SdkContext::class.java, emptySet(), "sdkContext")

    /**
     * Holds the reflected constructor once it is found, so later reads skip the lookup; if two
     * threads race, each may look it up, and the last write is kept.
     */
    @Volatile
    private var constructorCache: Constructor<AnalyticEventForApi>? = null

    /**
     * The capacity 41 is the exact length of "GeneratedJsonAdapter(AnalyticEventForApi)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AnalyticEventForApi").append(')')
    }

    public override fun fromJson(reader: JsonReader): AnalyticEventForApi {
        // All 32 bits start set; reading a key that has a default clears that key's bit, which is
        // its parameter index. Keys without defaults (0, 1, 7) never touch the mask.
        var mask = -1
        var eventName: String? = null
        var userId: String? = null
        var properties: Properties? = null
        var streamContext: StreamContext? = null
        var cardContext: CardContext? = null
        var eventContext: EventContext? = null
        var hostContext: HostContext? = null
        var sdkContext: SdkContext? = null
        var identifier: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped. A repeated known key simply overwrites the
                    // earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
                            "analyticsEvent", reader)
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "endUserId", reader)
                }
                2 -> {
                    // An explicit JSON null is stored and clears the bit, so the event keeps null
                    // rather than falling back to the default Properties(); only an absent key
                    // yields the default.
                    properties = propertiesAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    streamContext = streamContextAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    cardContext = cardContextAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    // Unlike the other contexts, this parameter is non-null, so a JSON null fails
                    // here instead of being stored.
                    eventContext = eventContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "eventContext", "eventContext", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    hostContext = hostContextAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                // sdkContext has no default, so it clears no bit; if it is absent, the
                // required-field checks below report it.
                7 -> sdkContext = sdkContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sdkContext", "sdkContext", reader)
                8 -> {
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                            "id", reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                            "timestamp", reader)
                    mask = mask and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc83 is -1 with bits 2–6, 8 and 9 cleared, meaning every defaulted key appeared.
        // Example: a body with no "id" and no "timestamp" leaves 0xffffff83, which takes the
        // reflective path below.
        if (mask == 0xfffffc83.toInt()) {
            if (eventName == null) {
                throw Util.missingProperty("eventName", "analyticsEvent", reader)
            } else if (userId == null) {
                throw Util.missingProperty("userId", "endUserId", reader)
            } else if (sdkContext == null) {
                throw Util.missingProperty("sdkContext", "sdkContext", reader)
            }
            // These !! never fail on this path: the cleared bits prove that eventContext,
            // identifier and timestamp were read, and their branches reject null.
            return AnalyticEventForApi(
                    eventName = eventName, userId = userId, properties = properties,
                    streamContext = streamContext, cardContext = cardContext,
                    eventContext = eventContext!!, hostContext = hostContext, sdkContext = sdkContext,
                    identifier = identifier!!, timestamp = timestamp!!)
        }
        // The parameter list mirrors the Kotlin constructor plus the int mask and the marker that
        // Kotlin adds to its default-arguments constructor; if the class's properties change, this
        // list has to change with them.
        val localConstructor = this.constructorCache ?: AnalyticEventForApi::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Properties::class.java,
                StreamContext::class.java,
                CardContext::class.java,
                EventContext::class.java,
                HostContext::class.java,
                SdkContext::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorCache = it
        }
        // The required fields are checked after the constructor lookup, so a failed read still
        // fills the cache.
        if (eventName == null) {
            throw Util.missingProperty("eventName", "analyticsEvent", reader)
        } else if (userId == null) {
            throw Util.missingProperty("userId", "endUserId", reader)
        } else if (sdkContext == null) {
            throw Util.missingProperty("sdkContext", "sdkContext", reader)
        }
        // The synthetic constructor treats each bit still set in the mask as "use the default", so
        // null placeholders for absent keys are replaced by a new UUID, a timestamp or empty
        // context objects.
        return localConstructor.newInstance(
                eventName,
                userId,
                properties,
                streamContext,
                cardContext,
                eventContext,
                hostContext,
                sdkContext,
                identifier,
                timestamp,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticEventForApi?) {
        // A null top-level value is refused here; nullSafe() must wrap the adapter for callers
        // that need to write null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null nested contexts are handed to their adapters too, and whether a null pair appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("analyticsEvent")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("endUserId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.name("streamContext")
        streamContextAdapter.toJson(writer, value_.streamContext)
        writer.name("cardContext")
        cardContextAdapter.toJson(writer, value_.cardContext)
        writer.name("eventContext")
        eventContextAdapter.toJson(writer, value_.eventContext)
        writer.name("hostContext")
        hostContextAdapter.toJson(writer, value_.hostContext)
        writer.name("sdkContext")
        sdkContextAdapter.toJson(writer, value_.sdkContext)
        writer.name("id")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
