/*
 * Reads and writes Properties as a JSON object whose keys match the class's JSON names, using
 * shared per-type adapters obtained from the given Moshi instance. fromJson collects each
 * recognised key into a local variable, skips any unknown key, and records in a bitmask which keys
 * actually appeared. When all thirteen keys are present, it calls the primary constructor.
 * Otherwise it calls the class's defaults-aware constructor through reflection, so absent fields
 * get their declared defaults, and it caches that constructor after the first lookup. toJson
 * writes all thirteen names in declaration order and rejects a null Properties.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<Properties>() {

    /**
     * The index of each name here is the branch number in fromJson's when and also the bit
     * position cleared in mask0, so all three must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subviewId", "subviewTitle", "subviewLevel", "linkMethod", "url", "payload", "detail", "resolvedVariables", "reason", "message", "source", "path", "statusCode")
    /**
     * This one String adapter serves all nine string fields; the trailing name is only the field
     * label Moshi gives the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subviewId")
    /**
     * The boxed Integer type is used so that subviewLevel and statusCode can hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType , emptySet(), "subviewLevel")
    private val payloadAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "payload")
    private val resolvedVariablesAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "resolvedVariables")

    /**
     * Holds the reflective constructor once it has been looked up. Concurrent first calls may each
     * look it up, and whichever write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Properties>? = null

    override fun fromJson(reader: JsonReader): Properties {
        reader.beginObject()
        var subviewId: String? = null
        var subviewTitle: String? = null
        var subviewLevel: Int? = null
        var linkMethod: String? = null
        var url: String? = null
        var payload: Map<String, Any>? = null
        var detail: String? = null
        var resolvedVariables: Map<String, String>? = null
        var reason: String? = null
        var message: String? = null
        var source: String? = null
        var path: String? = null
        var statusCode: Int? = null
        // Starts with every bit set; bit n is cleared when the key at options index n is read, so
        // a set low bit means that key was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subviewId = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null still clears its bit, because the
                    // mask tracks presence and not the value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subviewTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    subviewLevel = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    linkMethod = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    payload = payloadAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    detail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    resolvedVariables = resolvedVariablesAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    reason = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    source = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    path = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    statusCode = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with its low thirteen bits cleared, which happens only when every key was
        // seen. A repeated key simply overwrites the earlier value and clears the same bit again.
        if (mask0 == -8192) {
            return Properties(
                subviewId = subviewId,
                subviewTitle = subviewTitle,
                subviewLevel = subviewLevel,
                linkMethod = linkMethod,
                url = url,
                payload = payload,
                detail = detail,
                resolvedVariables = resolvedVariables,
                reason = reason,
                message = message,
                source = source,
                path = path,
                statusCode = statusCode,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // The signature lists the thirteen field types, followed by an int mask and the
                // default-constructor marker that Kotlin's defaults-aware constructor takes.
                constructor = Properties::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Map::class.java, String::class.java,
                    Map::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // The mask is passed as-is. For example, JSON containing only "url" gives mask0 = -17,
            // so every field except url is filled from its default, and the final null fills the
            // marker slot.
            return constructor.newInstance(
                subviewId, subviewTitle, subviewLevel, linkMethod, url, payload, detail,
                resolvedVariables, reason, message, source, path, statusCode, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Properties?) {
        // A null Properties cannot be written here; a caller that needs nulls must use the
        // nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its field is null; how a null value is rendered is left
        // to the field adapter and the writer.
        writer.name("subviewId")
        stringAdapter.toJson(writer, value_.subviewId)
        writer.name("subviewTitle")
        stringAdapter.toJson(writer, value_.subviewTitle)
        writer.name("subviewLevel")
        integerAdapter.toJson(writer, value_.subviewLevel)
        writer.name("linkMethod")
        stringAdapter.toJson(writer, value_.linkMethod)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("resolvedVariables")
        resolvedVariablesAdapter.toJson(writer, value_.resolvedVariables)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("statusCode")
        integerAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }

    /**
     * The initial capacity of 32 is enough for the fixed label built here, which names the
     * adapter's target type.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("Properties").append(')')
        }
    }
}
