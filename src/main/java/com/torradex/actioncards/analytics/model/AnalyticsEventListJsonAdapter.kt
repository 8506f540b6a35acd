/*
 * Moshi adapter for AnalyticsEventList, keyed on "data" like the API list adapter. fromJson reads
 * "data" through a list adapter, ignores any other key and clears bit 0 of a mask once the key is
 * seen. If the key was seen the list is passed straight to the constructor; otherwise a cached
 * reflective call to the default-argument constructor lets the class build its own empty mutable
 * list. toJson writes whatever getEvents currently returns.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsEventListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsEventList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val eventsAdapter: JsonAdapter<List<AnalyticsEvent>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AnalyticsEvent::class.java),
            emptySet(),
            "events",
        )

    override fun fromJson(reader: JsonReader): AnalyticsEventList {
        var events: List<AnalyticsEvent>? = null
        // Starts with every bit set; clearing bit 0 records that events came from the JSON.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events =
                        eventsAdapter.fromJson(reader) ?: run {
                            // A JSON null under "data" throws rather than yielding the default
                            // empty list.
                            throw Util.unexpectedNull("events", "data", reader)
                        }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Equal to this value only after "data" was read; a missing key keeps the mask at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return AnalyticsEventList(
                events = events as MutableList<AnalyticsEvent>,
            )
        } else {
            // Looked up once and stored in constructorRef; the parameters are the list, the int
            // mask and the default-constructor marker.
            val localConstructor: Constructor<AnalyticsEventList> =
                this.constructorRef ?: AnalyticsEventList::class.java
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
        value_: AnalyticsEventList?,
    ) {
        // Null input throws; nullable writes need the nullSafe() wrapper.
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

    override fun toString(): String = "GeneratedJsonAdapter(AnalyticsEventList)"

    @Volatile
    private var constructorRef:
        Constructor<AnalyticsEventList>? =
            null
}
