/*
 * Converts between a list of strings and its JSON text, both as Room type converters and as Moshi
 * adapter methods. Both directions use one Moshi built with the SingleToArray factory, and null
 * passes through as null.
 */
package com.torradex.actioncards.analytics.utils

import androidx.room.TypeConverter
import com.torradex.actioncards.feed.lib.SingleToArray
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

class UserMetricsConverters {
    /**
     * Built once per converter instance and shared by both methods.
     */
    private val moshi =  Moshi.Builder()
            .add(SingleToArray.Adapter.FACTORY)
            .build()

    @FromJson
    @TypeConverter
    fun fromJson (json: String?): List<String>? {
        // If the text is the JSON literal null, an empty list is returned instead, so only a null
        // input yields null.
        return json?.run {
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                .fromJson(json)
                ?: listOf()
        }
    }
    @ToJson
    @TypeConverter
    fun toJson(objectData: List<String>?): String? {
        return objectData?.let {
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
                .toJson(objectData)
        }
    }
}
