/*
 * Converts between JSON objects and CardView with Moshi, using one adapter for the nodes list.
 * Because nodes has a default value, fromJson uses a bitmask to track whether the key appeared.
 * When it did not, fromJson calls Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef. toJson always writes the nodes key.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class can be used to converse to and fro the json data type with the native data type.
 */
public class CardViewJsonAdapter(moshi: Moshi) : JsonAdapter<CardView>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nodes")

    private val listOfLayoutNodeAdapter: JsonAdapter<List<LayoutNode>> =
            moshi.adapter<List<LayoutNode>>(Types.newParameterizedType(MutableList::class.java, LayoutNode::class.java),
                    emptySet(), "nodes")

    /**
     * Volatile so the cached constructor is visible across threads; a race on first use only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardView)"

    override fun fromJson(reader: JsonReader): CardView {
        var nodes: List<LayoutNode>? = null
        // Bit 0 stays set while nodes is absent. Example: {} leaves mask0 at -1, and {"nodes":[]}
        // makes it -2, which equals (1 shl 0).inv().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected rather than treated as absent, so it never
                    // falls back to the default list.
                    nodes = listOfLayoutNodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodes",
                            "nodes", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == (1 shl 0).inv()) {
            return CardView(
                    nodes = nodes as List<LayoutNode>
            )
        } else {
            // Passing nodes as null with bit 0 set makes the reflective constructor substitute the
            // declared default, an empty mutable list.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
                    ?: CardView::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                    nodes,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodes")
        listOfLayoutNodeAdapter.toJson(writer, value_.nodes)

        writer.endObject()
    }
}
