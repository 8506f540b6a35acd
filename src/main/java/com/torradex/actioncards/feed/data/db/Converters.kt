/*
 * Lets Room store CardFeed and ThemePayload values as JSON text columns, using Moshi adapters
 * built with the SingleToArray factory. Each conversion passes null through unchanged in both
 * directions.
 */
package com.torradex.actioncards.feed.data.db

import androidx.room.TypeConverter
import com.torradex.actioncards.feed.data.model.CardFeed
import com.torradex.actioncards.feed.data.model.ThemePayload
import com.torradex.actioncards.feed.lib.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class Converters {

    @TypeConverter
    fun cardFeedFromString(value: String?): CardFeed? {
        // The JSON literal null parses to null, while malformed text makes fromJson throw, and
        // that exception is not caught here.
        return value?.let { cardFeedAdapter.fromJson(value) }
    }

    @TypeConverter
    fun cardFeedToString(feed: CardFeed?): String? {
        return feed?.let { cardFeedAdapter.toJson(feed) }
    }

    @TypeConverter
    fun themePayloadFromString(value: String?): ThemePayload? {
        return value?.let { themePayloadAdapter.fromJson(value) }
    }

    @TypeConverter
    fun themePayloadToString(themePayload: ThemePayload?): String? {
        return themePayload?.let { themePayloadAdapter.toJson(themePayload) }
    }

    companion object {
        /**
         * Each adapter is built once in the companion and shared by every Converters instance Room
         * creates.
         */
        val cardFeedAdapter: JsonAdapter<CardFeed> = Moshi.Builder().add(SingleToArray.Adapter.FACTORY).build().adapter(CardFeed::class.java)
        val themePayloadAdapter: JsonAdapter<ThemePayload> = Moshi.Builder().add(SingleToArray.Adapter.FACTORY).build().adapter(ThemePayload::class.java)
    }
}
