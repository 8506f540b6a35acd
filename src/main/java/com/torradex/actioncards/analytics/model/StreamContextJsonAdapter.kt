/*
 * Converts StreamContext to and from a JSON object with four keys. fromJson reads the three
 * integer counts and the display mode in any order and skips unknown keys. It clears one mask bit
 * for each key it sees. When all four are present it calls the primary constructor; otherwise it
 * calls a default-argument constructor, found by reflection once and cached in constructorRef.
 * toJson writes all four keys in a fixed order, including null values.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamContextJsonAdapter(moshi: Moshi) : JsonAdapter<StreamContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardPositionInStream", "streamLength",
        "streamLengthVisible", "displayMode"
    )

    /**
     * A single boxed-Int adapter serves all three count fields, so a JSON null becomes a Kotlin
     * null rather than failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "cardPositionInStream"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayMode"
    )

    @Volatile
    private var constructorRef: Constructor<StreamContext>? = null

    override fun fromJson(reader: JsonReader): StreamContext {
        var cardPositionInStream: Int? = null
        var streamLength: Int? = null
        var streamLengthVisible: Int? = null
        var displayMode: String? = null
        // Bits 0 to 3 correspond to the four option indexes. A bit that is still set when parsing
        // ends makes that parameter fall back to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardPositionInStream = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    streamLength = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    streamLengthVisible = integerAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    displayMode = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four properties were present, so no defaults are needed
        if (mask == -16) {
            return StreamContext(
                cardPositionInStream = cardPositionInStream,
                streamLength = streamLength,
                streamLengthVisible = streamLengthVisible,
                displayMode = displayMode,
            )
        }

        // Example: if only cardPositionInStream and displayMode appear, bits 0 and 3 are cleared,
        // giving mask -10 (binary ...11110110). Bits 1 and 2 remain set, so both lengths take
        // their defaults.
        val constructor = constructorRef ?: run {
            val constructor = StreamContext::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }

        // The values must follow the type order given to getDeclaredConstructor, with the mask and
        // the null marker last.
        return constructor.newInstance(
            cardPositionInStream, streamLength, streamLengthVisible, displayMode, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamContext?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardPositionInStream")
        integerAdapter.toJson(writer, value.cardPositionInStream)
        writer.name("streamLength")
        integerAdapter.toJson(writer, value.streamLength)
        writer.name("streamLengthVisible")
        integerAdapter.toJson(writer, value.streamLengthVisible)
        writer.name("displayMode")
        stringAdapter.toJson(writer, value.displayMode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StreamContext)"
    }
}
