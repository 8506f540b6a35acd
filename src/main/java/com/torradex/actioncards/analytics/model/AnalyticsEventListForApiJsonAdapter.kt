/*
 * Moshi adapter that reads and writes AnalyticsEventListForApi as an object whose only known key
 * is "data". fromJson walks the keys, hands "data" to a list adapter, skips any other key and
 * records in a bit mask whether "data" was seen. With "data" present it calls the constructor
 * directly; without it, it reflects the default-argument constructor so the empty-list default
 * applies. That constructor lookup is cached in constructorRef after the first use.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsEventListForApiJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsEventListForApi>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val eventsAdapter: JsonAdapter<List<AnalyticEventForApi>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AnalyticEventForApi::class.java),
            emptySet(),
            "events",
        )

    override fun fromJson(reader: JsonReader): AnalyticsEventListForApi {
        var events: List<AnalyticEventForApi>? = null
        // All bits set means every constructor parameter still needs its default; bit 0 stands for
        // events.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events =
                        eventsAdapter.fromJson(reader) ?: run {
                            // An explicit JSON null for "data" fails here instead of falling back
                            // to the empty default.
                            throw Util.unexpectedNull("events", "data", reader)
                        }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays positioned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Only bit 0 cleared means "data" was read; e.g. {"data":[]} gives this mask, while {}
        // leaves -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return AnalyticsEventListForApi(
                events = events as List<AnalyticEventForApi>,
            )
        } else {
            // The lookup matches the default-argument constructor: the list, the int mask, then a
            // marker passed as null.
            val localConstructor: Constructor<AnalyticsEventListForApi> =
                this.constructorRef ?: AnalyticsEventListForApi::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                events,
                // $mask
                mask0,
                // $DefaultConstructorMarker
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AnalyticsEventListForApi?,
    ) {
        // A null value is rejected; writing one requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        eventsAdapter.toJson(
            writer,
            value_.getEvents(),
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnalyticsEventListForApi)"

    @Volatile
    private var constructorRef:
        Constructor<AnalyticsEventListForApi>? =
            null
}
