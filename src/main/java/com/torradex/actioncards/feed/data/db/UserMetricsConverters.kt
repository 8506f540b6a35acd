/*
 * Turns lists of AACUserMetricsContainer into JSON text and back so Room can keep them in a single
 * column. UserMetricsDatabase registers this class as a converter. Room reads through
 * jsonToListOfAACUserMetricsContainer and writes through listOfAACUserMetricsContainerToJson.
 */
package com.torradex.actioncards.feed.data.db

import androidx.room.TypeConverter

import com.torradex.actioncards.sdk.AACUserMetricsContainer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

/**
 * Room database converters for performing JSON serializations on lists of [AACUserMetricsContainer].
 */
internal class UserMetricsConverters {
    /**
     * Built once for each converter instance from a plain Moshi. Only the write path uses this
     * field.
     */
    val adapter: JsonAdapter<List<AACUserMetricsContainer>> = getMoshi().adapter(
        Types.newParameterizedType(List::class.java, AACUserMetricsContainer::class.java)
    )

    private fun getMoshi(): Moshi {
        return Moshi.Builder()
            .build()
    }

    @TypeConverter
    @Throws(IOException::class)
    fun jsonToListOfAACUserMetricsContainer(json: String?): List<AACUserMetricsContainer>? {
        val metricsType = Types.newParameterizedType(List::class.java, AACUserMetricsContainer::class.java)
        val adapter = getMoshi().adapter<List<AACUserMetricsContainer>>(metricsType)
        // A null column yields a null list. Malformed JSON makes fromJson throw instead of
        // returning.
        return if (json != null) { adapter.fromJson(json) } else { null }
    }

    @TypeConverter
    fun listOfAACUserMetricsContainerToJson(list: List<AACUserMetricsContainer>): String? {
        return adapter.toJson(list)
    }
}
