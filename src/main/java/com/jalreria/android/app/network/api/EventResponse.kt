/*
 * Holds one event as Gson decodes it from the server, with annotations mapping the server's key
 * names onto these property names.
 */
package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable. The official, tickets and private flags are integers
 * rather than booleans, and they default to 0 when an instance is built in Kotlin without them.
 */
data class EventResponse(
        var id: String?,
        var name: String?,
        var description: String?,
        @SerializedName("imageFull")
        var imageUrl: String? = null,
        @SerializedName("thumbnailFull")
        var thumbnailUrl: String? = null,
        @SerializedName("start_date")
        var startDateTime: String? = null,
        @SerializedName("end_date")
        var endDateTime: String? = null,
        @SerializedName("is_official")
        var isOfficial: Int? = 0,
        @SerializedName("has_tickets")
        var hasTickets: Int? = 0,
        @SerializedName("is_private")
        var isPrivate: Int? = 0,
        @SerializedName("suggested_donation")
        var donation: String?,
        @SerializedName("event_type_id")
        var eventTypeId: String?,
        @SerializedName("venue_name")
        var venueName: String? = null,
        var address1: String? = null,
        var address2: String? = null,
        var suburb: String? = null,
        var state: String? = null,
        var postcode: String? = null,
        @SerializedName("venue_address_string")
        var venueAddress: String? = null,
        @SerializedName("jalreriaUrl")
        var eventDetailUrl: String? = null
)
