/*
 * Converts AACUserMetricsAggregates to and from a JSON object whose only recognised key is
 * "cards", handing that key's value to an AACUserMetricsCards adapter resolved once from Moshi in
 * the constructor. Reading leaves cards null when the key is absent and skips every other key.
 * Writing always emits the "cards" name.
 */
package com.torradex.actioncards.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AACUserMetricsAggregatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AACUserMetricsAggregates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    private val nullableAACUserMetricsCardsAdapter: JsonAdapter<AACUserMetricsCards?> =
            moshi.adapter(AACUserMetricsCards::class.java, emptySet(), "cards")

    override fun fromJson(reader: JsonReader): AACUserMetricsAggregates {
        var cards: AACUserMetricsCards? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "cards" and -1 for any other name, so an unknown key's name
            // and its whole value are consumed before the loop moves on.
            when (reader.selectName(options)) {
                0 -> cards = nullableAACUserMetricsCardsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AACUserMetricsAggregates(
                        cards = cards
                )
    }

    override fun toJson(writer: JsonWriter, value_: AACUserMetricsAggregates?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        nullableAACUserMetricsCardsAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact output length: 21 prefix characters, 24 for the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AACUserMetricsAggregates").append(')')
        }
}
