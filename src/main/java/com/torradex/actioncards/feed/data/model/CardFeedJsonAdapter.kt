/*
 * Reads and writes CardFeed as a JSON object with one key, "cardInstances", and hands the list
 * itself to a Moshi adapter for Card lists. fromJson records in a bitmask whether the key
 * appeared. It then either calls CardFeed's constructor directly or calls a reflective constructor
 * that lets CardFeed apply its default.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardFeedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardFeed>() {
    /**
     * selectName returns 0 for "cardInstances" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardInstances")

    /**
     * One adapter, built once at construction, serves both fromJson and toJson.
     */
    private val mutableListOfCardAdapter: JsonAdapter<MutableList<Card>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Card::class.java),
            emptySet(), "cardInstances")

    /**
     * This is needed only when "cardInstances" is absent, and it is cached after the first
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardFeed>? = null

    override fun fromJson(reader: JsonReader): CardFeed {
        var cardInstances: MutableList<Card>? = null
        // A set bit marks a parameter still left to its default. Starting at -1 means bit 0, for
        // cardInstances, is set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than using the default. If the key
                    // repeats, the later list replaces the earlier one.
                    cardInstances = mutableListOfCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardInstances",
                        "cardInstances", reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, when the key is read, the mask is -2 (0xfffffffe) and the list goes
        // straight to the constructor. When the key is absent, the mask stays -1 and the else
        // branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return CardFeed(
                cardInstances = cardInstances as MutableList<Card>
            )
        } else {
            val localConstructor: Constructor<CardFeed> = this.constructorRef ?:
                CardFeed::class.java.getDeclaredConstructor(MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The null list plus mask -1 makes CardFeed use its own default for cardInstances, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                cardInstances,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardFeed?) {
        if (value_ == null) {
            // Null values need the adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardInstances")
        mutableListOfCardAdapter.toJson(writer, value_.cardInstances)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CardFeed").append(')')
    }
}
