/*
 * Wraps the event API for saving, listing and fetching events, reading event types and uploading
 * an image. registerEvent turns form values into a JSON body and runs it through tryCatchRequest,
 * so HTTP errors and the response's success flag all end up as a nullable Exception, where null
 * means the save worked. The read methods log every failure and return null instead of throwing,
 * while uploadImage lets exceptions reach its caller. parseEventById maps one event's JSON into an
 * Event, using parseDateTime for the start and end strings.
 */
package com.jalreria.android.app.service.event

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalreria.android.app.model.Address
import com.jalreria.android.app.model.Event
import com.jalreria.android.app.network.api.EventApi
import com.jalreria.android.app.network.api.EventPaginatedResponse
import com.jalreria.android.app.network.api.EventUploadResponse
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.isNotNullOrBlank

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * The only state is the injected EventApi, so the methods share nothing and can be called in any
 * order.
 */
class EventService @Inject constructor(
    private val eventApi: EventApi
) {
    companion object {
        // HTTP errors are turned into the API's error message; other failures are logged and returned
        private suspend fun tryCatchRequest(request: suspend () -> Exception?): Exception? {
            // A null from request means success. The HttpException catch must stay above the
            // generic one, because Kotlin uses the first matching catch and an HttpException would
            // otherwise only be logged, not parsed.
            return try {
                request()
            } catch (e: HttpException) {
                parseResponse(e)
            } catch (e: Exception) {
                Timber.e(e, "API request failed")
                e
            }
        }

        /**
         * Returns the original HttpException when there is no error body or Gson yields null for
         * it. It returns the Gson exception when the body is not a JSON object, and otherwise
         * hands the parsed object to the JsonObject overload.
         */
        private fun parseResponse(httpException: HttpException): Exception? {
            val errorBody = httpException.response()?.errorBody()?.string() ?: return httpException
            val json = try {
                Gson().fromJson(errorBody, JsonObject::class.java) ?: return httpException
            } catch (e: Exception) {
                return e
            }
            return parseResponse(json)
        }

        /**
         * A missing success field counts as failure and a missing message becomes empty. For
         * example, {"success":false,"message":"Bad date"} gives "Failed to save event: Bad date",
         * while no message gives "Failed to save event:" once trim removes the trailing space.
         */
        private fun parseResponse(response: JsonObject): Exception? {
            val success = response.get("success")?.asBoolean ?: false
            if (success) return null

            val message = response.get("message")?.asString ?: ""
            return Exception("Failed to save event: $message".trim())
        }
    }

    /**
     * Returns null on success, or the Exception describing the failure. A non-blank id sends the
     * same body to the update endpoint instead of the register endpoint.
     */
    suspend fun registerEvent(
        memberId: String?,
        id: String? = "",
        name: String?,
        email: String?,
        address: Address?,
        countryCode: String?,
        activities: List<String>?,
        dateStarted: LocalDate?,
        startTime: LocalTime?,
        endTime: LocalTime?,
        donation: String?,
        description: String?,
        imageUrl: Uri?,
        imageThumb: Uri?,
        isPrivate: Boolean,
    ): Exception? {
        return tryCatchRequest {
            // The date and time parameters are nullable, but DateTimeFormatter.format throws on
            // null. tryCatchRequest then logs that exception and returns it.
            val date = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(dateStarted)
            val start = DateTimeFormatter.ofPattern("HH:mm:ss").format(startTime)
            val end = DateTimeFormatter.ofPattern("HH:mm:ss").format(endTime)

            // Both timestamps use dateStarted, so an event spans a single day, for example
            // "yyyy-MM-dd 09:30:00" to "yyyy-MM-dd 17:00:00".
            val fullStartDate = "$date $start"
            val fullEndDate = "$date $end"

            // Gson's addProperty stores a null value as JSON null, so a missing address sends
            // every field as null. The city goes under the key "suburb", which parseEventById also
            // reads.
            val venueAddress = JsonObject().apply {
                addProperty("name", "")
                addProperty("email", "")
                addProperty("id", "")
                addProperty("address1", address?.address1)
                addProperty("address2", address?.address2)
                addProperty("suburb", address?.city)
                addProperty("state", address?.state)
                addProperty("postcode", address?.postcode)
                addProperty("country_code", address?.countryCode)
            }

            val body = JsonObject().apply {
                addProperty("member_id", memberId)
                // The id is sent only for updates, using the same non-blank test that picks the
                // endpoint below.
                if (id.isNotNullOrBlank()) {
                    addProperty("id", id)
                }
                addProperty("name", name)
                addProperty("email", email)
                add("venue_address", venueAddress)
                // One activity is sent as a plain string. Several, or an empty list, go as a JSON
                // array, and a null list becomes JSON null through toJsonTree.
                if (activities?.size == 1) {
                    addProperty("event_type_id", activities.get(0))
                } else {
                    add("event_type_id", Gson().toJsonTree(activities))
                }
                addProperty("country_code", countryCode)
                addProperty("start_date", fullStartDate)
                addProperty("end_date", fullEndDate)
                addProperty("suggested_donation", donation)
                addProperty("thumbnail", imageThumb?.toString())
                addProperty("image", imageUrl?.toString())
                addProperty("description", description)
                // Privacy is sent as the string "1" or "0"; parseEventById reads is_private back
                // as the integer 1 or not.
                addProperty("is_private", if (isPrivate) "1" else "0")
                // The fields from here on are fixed defaults that no parameter can set.
                addProperty("hidden_start_time", false)
                addProperty("activity_type_id", "")
                addProperty("activity_type_other", "")
                addProperty("venue_type_other", "")
                addProperty("send_event_kit", "0")
                addProperty("send_kit_to_venue", "0")
                addProperty("size", "")
            }

            // An existing id updates the event, otherwise a new one is registered
            val result = if (id.isNotNullOrBlank()) {
                parseResponse(eventApi.updateEvent(body))
            } else {
                parseResponse(eventApi.registerEvent(body))
            }

            // The failure is logged here and is still returned to the caller.
            if (result != null) {
                Timber.e(result)
            }
            result
        }
    }

    /**
     * Returns null in three cases: the request fails, the body is not a JSON object, or Gson
     * cannot map it. Callers cannot tell these cases apart.
     */
    suspend fun getMemberEvents(
        memberId: String,
        countryCode: String?,
        limit: Int? = null,
        page: Int? = null,
    ): EventPaginatedResponse? {
        val result =
            try {
                eventApi.getEvents(
                    memberId = memberId,
                    countryCode = countryCode,
                    limit = limit,
                    page = page,
                )
            } catch (e: Exception) {
                Timber.e(e)
                return null
            }

        return try {
            if (result.isJsonObject) {
                val json = result.asJsonObject
                Gson().fromJson(json, EventPaginatedResponse::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Returns null when the request fails or parseEventById throws, including on a missing
     * venue_address or a malformed date.
     */
    suspend fun getMemberEventById(
        memberId: String,
        eventId: String
    ): Event? {
        val result = try {
            eventApi.getEventById(
                eventId = eventId,
                memberId = memberId
            )
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

        return try {
            // A parse error is logged and returned as null.
            Event.parseEventById(result)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * A body that is not a JSON array makes the cast throw ClassCastException, which is logged and
     * returned as null.
     */
    suspend fun getEventTypes(
        countryCode: String?
    ): JsonArray? {
        val result = try {
            eventApi.getEventTypes(countryCode)
        } catch (e: Exception) {
            Timber.tag("getEventTypes").e(e)
            return null
        }

        return try {
            result as JsonArray
        } catch (e: Exception) {
            Timber.tag("getEventTypes").e(e)
            null
        }
    }

    /**
     * Unlike the other calls, failures are not caught here, so HttpException and network errors
     * reach the caller. The base64 text is sent as {"imageData": "..."} with "events" as the first
     * argument.
     */
    suspend fun uploadImage(base64: String): EventUploadResponse {
        val json = JsonObject()
        json.add("imageData", Gson().toJsonTree(base64))
        return eventApi.uploadEventImage("events", json)
    }

    /**
     * JSON null, objects and arrays give null; only a primitive is read as a string.
     */
    private fun Companion.parseDateTime(dateTime: JsonElement): LocalDateTime? {
        if (!dateTime.isJsonPrimitive) return null
        return parseDateTime(dateTime.asString)
    }

    // Joins the first 10 characters (date) and everything after index 11 (time) with 'T' for ISO parsing
    private fun Companion.parseDateTime(dateTime: String?): LocalDateTime? {
        // substring(11) throws for strings shorter than 11 characters, and LocalDateTime.parse
        // throws on a malformed result. The caller catches both.
        if (dateTime.isNullOrBlank()) return null
        val date = dateTime.take(10)
        // Index 10 is skipped whatever it holds, so either a space or a 'T' separator works.
        val time = dateTime.substring(11)
        return LocalDateTime.parse(date + "T" + time)
    }

    private fun Event.Companion.parseEventById(
        jsonObject: JsonObject
    ): Event {
        // A missing key, JSON null or a nested object all give null rather than throwing.
        fun JsonObject.getVenueMember(key: String): String? {
            val obj = get(key) ?: return null
            if (!obj.isJsonPrimitive) return null
            return obj.asString
        }

        // A missing or JSON-null imageFull leaves the event without an image URL.
        val imageFullUrl: Uri? = jsonObject.get("imageFull")?.let {
            if (it.isJsonNull) {
                null
            } else {
                UriHelper.parseSecureUrl(it.asString)
            }
        }
        // getAsJsonObject returns null when venue_address is absent. The first getVenueMember call
        // on that null then throws, and getMemberEventById turns it into null.
        val addressObj = jsonObject.getAsJsonObject("venue_address")
        val address = Address.build(
            venueName = addressObj.getVenueMember("venue_name"),
            address1 = addressObj.getVenueMember("address1"),
            address2 = addressObj.getVenueMember("address2"),
            city = addressObj.getVenueMember("suburb"),
            state = addressObj.getVenueMember("state"),
            postcode = addressObj.getVenueMember("postcode"),
            countryCode = addressObj.getVenueMember("country_code"),
        )

        // Only a positive amount_raised is shown, prefixed by the currency symbol. For example,
        // 25.5 with "$" gives "$25.5", while 0 gives null.
        val amount: String? = if (jsonObject.getAsJsonObject("donation") == null) {
            null
        } else {
            val donation = jsonObject.getAsJsonObject("donation")
            val raised = donation.get("amount_raised")

            if (raised.asDouble <= 0.0) {
                null
            } else {
                val symbol = donation.get("currency_symbol")
                (symbol?.asString ?: "") + raised.asString
            }
        }
        val id = jsonObject.get("id")
        val name = jsonObject.get("name")?.asString
        // A missing email becomes an empty string, whereas a missing name stays null.
        val email = jsonObject.get("email")?.asString ?: ""
        val description = jsonObject.get("description")?.let {
            if (it.isJsonPrimitive) it.asString else null
        }
        val startDate = parseDateTime(jsonObject.get("start_date"))
        val endDate = parseDateTime(jsonObject.get("end_date"))
        // Only the value 1 means true; any other number or a missing field gives false.
        val isOfficial = jsonObject.get("is_official")?.let {
            it.asInt == 1
        } ?: false
        val hasTickets = jsonObject.get("has_tickets")?.let {
            it.asInt == 1
        } ?: false
        // Read as a single string, although registerEvent may have sent an array for several
        // activities.
        val eventSubTypeId = jsonObject.get("event_type_id")?.asString
        val isPrivate = jsonObject.get("is_private")?.let {
            it.asInt == 1
        } ?: false
        val suggestedDonation = jsonObject.get("suggested_donation")?.let {
            if (it.isJsonNull) null else it.asString
        }

        // thumbnailUrl is always null here, because this response is not read for a thumbnail.
        return Event(
            id = id?.asString,
            name = name,
            email = email,
            description = description,
            imageUrl = imageFullUrl,
            thumbnailUrl = null,
            startDateTime = startDate,
            endDateTime = endDate,
            isOfficial = isOfficial,
            hasTickets = hasTickets,
            eventTypeId = eventSubTypeId,
            isPrivate = isPrivate,
            address = address,
            donation = amount,
            suggestedDonation = suggestedDonation,
        )
    }
}
