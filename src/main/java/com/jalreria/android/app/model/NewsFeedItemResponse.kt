/*
 * Builds a news feed entry from a Gson JsonObject and formats its date and amount for display.
 * parse reads plain fields through getString, turning missing ones into empty strings, and hands
 * nested objects to Gson or to Move.MoveMetaData.parse. Any exception while building is logged and
 * yields null rather than a partial entry. localiseDate and formattedAmount then read the parsed
 * fields, with getParsedDateTime turning created into a LocalDateTime.
 */
package com.jalreria.android.app.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.utils.MoDateUtils
import java.time.LocalDateTime
import timber.log.Timber

/**
 * This is the json response for the NewsFeed
 */
class NewsFeedItemResponse(
    val author: Author?,
    val content: String,
    val created: String,
    val createdFormat: CreatedFormat,
    val id: String,
    val movemetadata: Move.MoveMetaData? = null,
    val permission: Permission,
    val social: Social,
    val updated: String,
    val viewtype: String,
    val metadata: Metadata? = null
) {
    data class Social(
        val description: String,
        val name: String,
        val picture: String,
    )

    data class Author(
        val firstname: String,
        val gender: String,
        val id: String,
        val image: String,
        val lastname: String,
        val locale: String,
        val mospace: String,
        val name: String,
        val type: String
    )

    data class Permission(
        val delete: Boolean,
        val display: Boolean,
        val edit: Boolean,
        val share: Boolean
    )

    /**
     * A negative ago makes localiseDate build its own date instead of using description.
     */
    data class CreatedFormat(
        val ago: Long,
        val description: String,
        val period: String
    )

    data class Likes(
        val count: Long,
        val description: String,
        val viewer_liked: Boolean
    )

    data class Donor(
        val name: String?,
        val donation_id: String?
    )

    /** What a team or donation entry is about: the team's name, or the donation and its donor. */
    data class Metadata(
        val name: String?,
        val amount: Double?,
        val anonymous: Boolean?,
        val donor: Donor?,
        val currencySymbol: String?,
        val message: String? = null,
        val imageUrl: String? = null,
        val url: String = "",
        val provider: String? = null,
        val id: String? = null,
        val streamPlaylist: String? = null
    )

    companion object {
        /**
         * Returns null for absent keys and for objects, arrays or JSON null. Numbers and booleans
         * come back in their string form.
         */
        private fun getString(jsonObject: JsonObject, name: String): String? {
            return if (jsonObject[name] != null && jsonObject[name].isJsonPrimitive) {
                jsonObject[name].asString
            } else {
                null
            }
        }

        fun parse(json: JsonObject): NewsFeedItemResponse? {
            return try {
                val gson = GsonBuilder().serializeNulls().create()
                // Gson gives null for a missing element, which author and metadata accept. Null
                // for createdFormat, permission or social fails the non-null parameter check, and
                // the catch below then returns null for the whole entry.
                NewsFeedItemResponse(
                    gson.fromJson(json.get("author"), Author::class.java),
                    getString(json, "content") ?: "",
                    getString(json, "created") ?: "",
                    gson.fromJson(json.get("createdFormat"), CreatedFormat::class.java),
                    getString(json, "id") ?: "",
                    Move.MoveMetaData.parse(json.get("movemetadata")),
                    gson.fromJson(json.get("permission"), Permission::class.java),
                    gson.fromJson(json.get("social"), Social::class.java),
                    getString(json, "updated") ?: "",
                    getString(json, "viewtype") ?: "",
                    gson.fromJson(json.get("metadata")?.takeIf { it.isJsonObject }, Metadata::class.java)
                )
            } catch (ex: Exception) {
                // Logging and returning null lets a caller skip a malformed entry instead of
                // crashing.
                Timber.e(ex)
                return null
            }

        }
    }

    fun getParsedDateTime(): LocalDateTime? {
        try {
            // Replaces the character at index 10, the gap in a yyyy-MM-dd HH:mm:ss value, with T
            // so it becomes ISO text LocalDateTime accepts. A string shorter than 11 characters or
            // in another format throws, giving null.
            return LocalDateTime.parse(this.created.replaceRange(10, 11, "T"))
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns the server description when [CreatedFormat.ago] is set, otherwise a localised date
     */
    fun localiseDate(localisationRepository: LocalisationRepository): String {
        // An ago of zero or more uses the server text. Only negative values reach the local
        // formatting below.
        if (this.createdFormat.ago >= 0) return this.createdFormat.description
        // If created doesn't parse, the elvis branch falls back to the server description.
        this.getParsedDateTime()?.toLocalDate()?.let { date ->
            return if (MoDateUtils.isToday(date)) localisationRepository.string("date.friendly.today") else MoDateUtils.shortDate(date)
        } ?: return this.createdFormat.description
    }

    /**
     * Distance wins over duration. With no move metadata or neither unit, the result is empty.
     */
    fun formattedAmount(): String {
        return this.movemetadata?.unitsToDisplay?.distance
            ?: this.movemetadata?.unitsToDisplay?.duration ?: ""
    }
}
