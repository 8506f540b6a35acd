/*
 * Room type converters that store maps as JSON text columns and read them back. Two Moshi adapters
 * do the work: one for string-to-string maps and one for maps with arbitrary values. Every method
 * passes null through unchanged in both directions.
 */
package com.torradex.actioncards.obfuscated

import androidx.room.TypeConverter
import com.torradex.actioncards.feed.lib.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MapTypeConverters() {
    /**
     * Each adapter gets its own Moshi instance with the SingleToArray factory added.
     */
    private val stringMapAdapter : JsonAdapter<Map<String,String>> = Moshi.Builder().add(
        SingleToArray.Adapter.FACTORY
    ).build().adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
    /**
     * Values typed as Any go through Moshi's generic handling, so JSON numbers come back as
     * Double; for example, a stored 3 reads back as 3.0.
     */
    private val objectMapAdapter : JsonAdapter<Map<String,Any>> = Moshi.Builder().add(
        SingleToArray.Adapter.FACTORY
    ).build().adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    @TypeConverter
    fun serializeObjectMap(aMap: Map<String, Any>?): String? {
        return if (aMap != null) {
            objectMapAdapter.toJson(aMap)
        } else {
            null
        }
    }

    @TypeConverter
    fun serializeStringMap(aMap: Map<String, String>?): String? {
        return if (aMap != null) {
            stringMapAdapter.toJson(aMap)
        } else {
            null
        }
    }

    @TypeConverter
    fun deserializeStringMap(aString: String?): Map<String, String>? {
        return if (aString != null) {
            // Moshi's fromJson throws on malformed JSON rather than returning null, and a stored
            // JSON null literal yields a null map.
            stringMapAdapter.fromJson(aString)
        } else {
            null
        }
    }

    @TypeConverter
    fun deserializeObjectMap(aString: String?): Map<String, Any>? {
        return if (aString != null) {
            objectMapAdapter.fromJson(aString)
        } else {
            null
        }
    }
}
