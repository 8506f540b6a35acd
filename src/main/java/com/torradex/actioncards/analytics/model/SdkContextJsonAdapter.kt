/*
 * Converts SdkContext to and from a JSON object with the single key containerId. It follows the
 * same pattern as the other adapters: fromJson skips unknown keys and tracks in a mask whether
 * containerId appeared. When the key is present it calls the primary constructor; otherwise it
 * calls a reflectively cached default-argument constructor. toJson always writes the key, even
 * when its value is null.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SdkContextJsonAdapter(moshi: Moshi) : JsonAdapter<SdkContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("containerId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "containerId"
    )

    @Volatile
    private var constructorRef: Constructor<SdkContext>? = null

    override fun fromJson(reader: JsonReader): SdkContext {
        var containerId: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    containerId = stringAdapter.fromJson(reader)
                    // 0xfffffffe is -2, which is -1 with bit 0 cleared. This marks containerId as
                    // present even when its JSON value was null.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This holds only when containerId appeared. If it did not, mask stays -1 and the
        // default-argument constructor supplies the parameter's default.
        if (mask == 0xfffffffe.toInt()) {
            return SdkContext(
                containerId = containerId,
            )
        }

        val constructor = constructorRef ?: run {
            val constructor = SdkContext::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }

        // The trailing null fills the marker parameter of the constructor's signature.
        return constructor.newInstance(
            containerId, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: SdkContext?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("containerId")
        stringAdapter.toJson(writer, value.containerId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SdkContext)"
    }
}
