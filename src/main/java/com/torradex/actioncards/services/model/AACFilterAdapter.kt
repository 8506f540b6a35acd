/*
 * Writes a CardFilter as one flat JSON object with one key per AACCardListFilter, named by its
 * filter field, and throws away any input when reading.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.feed.feature.filter.AACCardListFilter
import com.torradex.actioncards.obfuscated.CardFilter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class AACFilterAdapter {
    // Filters are only ever written; reading always yields an empty filter.
    @FromJson
    fun fromJson(json: String): CardFilter {
        return CardFilter(emptyList())
    }

    @ToJson
    fun toJson(writer: JsonWriter, cardFilter: CardFilter?) {
        if (cardFilter == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            for (filter: AACCardListFilter in cardFilter.filter) {
                writer.name(filter.filter)
                val value = filter.value
                // Numbers stay JSON numbers, so 5 is written as 5; any other value is written as
                // its toString text, so true becomes "true".
                if (value is Number) {
                    writer.value(value)
                } else {
                    writer.value(value.toString())
                }
            }
            writer.endObject()
        }
    }
}
