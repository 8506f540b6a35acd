/*
 * Describes an event with its timing, media links, address, donation text and privacy and ticket
 * flags.
 */
package com.jalreria.android.app.model

import android.net.Uri
import java.time.LocalDateTime

/**
 * Only isOfficial, hasTickets and isPrivate are non-null; email and eventDetailsUrl default to
 * null when omitted.
 */
data class Event(
    val id: String?,
    val name: String?,
    val email: String? = null,
    val description: String?,
    val imageUrl: Uri?,
    val thumbnailUrl: Uri?,
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
    val isOfficial: Boolean,
    val hasTickets: Boolean,
    val eventTypeId: String?,
    val address: Address?,
    val isPrivate: Boolean,
    val donation: String?,
    val eventDetailsUrl: String? = null,
    val suggestedDonation: String?
) {
    /**
     * An empty companion that extension functions can target as Event.Companion.
     */
    companion object
}
