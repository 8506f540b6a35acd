/*
 * Converts between JSON objects and CardSubview with Moshi, passing the nodes list to a
 * List<LayoutNode> adapter and the title to a String adapter. fromJson collects both keys in any
 * order and skips unknown ones. It then calls the constructor directly, because both properties
 * are required and no defaults are involved. toJson writes nodes first and then title.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This class can be used to converse to and fro the json data type with the native data type.
 */
public class CardSubviewJsonAdapter(moshi: Moshi) : JsonAdapter<CardSubview>() {
    /**
     * Indices 0 and 1 returned by selectName select the nodes and title branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nodes", "title")

    private val listOfLayoutNodeAdapter: JsonAdapter<List<LayoutNode>> =
            moshi.adapter<List<LayoutNode>>(Types.newParameterizedType(MutableList::class.java, LayoutNode::class.java),
                    emptySet(), "nodes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(CardSubview)"

    override fun fromJson(reader: JsonReader): CardSubview {
        var nodes: List<LayoutNode>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws at once; if a key repeats, the later value replaces the
                    // earlier one.
                    nodes = listOfLayoutNodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodes",
                            "nodes", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
            }
        }
        reader.endObject()
        // An absent key surfaces here as missingProperty, only after the whole object has been
        // consumed.
        return CardSubview(
                nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardSubview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodes")
        // nodes is the property inherited from CardView.
        listOfLayoutNodeAdapter.toJson(writer, value_.nodes)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }
}
