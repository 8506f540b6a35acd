/*
 * Reads and writes LayoutNode as a JSON object with the keys type, children, attributes and
 * validations, handing each value to an adapter obtained from Moshi. fromJson matches keys by
 * their index in options, keeps each value in a local, and clears one bit of mask0 for each field
 * it sees. If all four fields arrived, it calls the constructor directly; otherwise it passes the
 * mask to the defaults constructor, which it finds by reflection once and caches, so missing
 * fields take their declared empty defaults. toJson always writes all four keys in a fixed order.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LayoutNodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LayoutNode>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so any
     * reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "children", "attributes",
            "validations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val listOfLayoutNodeAdapter: JsonAdapter<List<LayoutNode>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LayoutNode::class.java),
            emptySet(), "children")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "attributes")

    private val mapOfStringValidationAdapter: JsonAdapter<Map<String, Validation>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Validation::class.java), emptySet(), "validations")

    /**
     * Volatile so that a constructor looked up on one thread is seen by the others; two threads
     * racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LayoutNode>? = null

    override fun fromJson(reader: JsonReader): LayoutNode {
        var type: String? = null
        var children: List<LayoutNode>? = null
        var attributes: Map<String, Any>? = null
        var validations: Map<String, Validation>? = null
        // Bits 0 to 3 stand for type, children, attributes and validations; a bit still set means
        // the field was absent and its default is wanted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than falling back to the
                    // default.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    children = listOfLayoutNodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attributes = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    validations = mapOfStringValidationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validations", "validations", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, whatever its shape, so extra keys in the input do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with only type and children present, mask0 ends as 0xfffffffc, so bits 2
        // and 3 still mark attributes and validations for defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LayoutNode(
                type = type!!,
                children = children!!,
                attributes = attributes!!,
                validations = validations!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LayoutNode> = this.constructorRef ?:
                    LayoutNode::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                type,
                children,
                attributes,
                validations,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LayoutNode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("children")
        listOfLayoutNodeAdapter.toJson(writer, value_.children)
        writer.name("attributes")
        mapOfStringAnyAdapter.toJson(writer, value_.attributes)
        writer.name("validations")
        mapOfStringValidationAdapter.toJson(writer, value_.validations)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LayoutNode").append(')')
    }
}
