/*
 * Describes one analytics event as a record that is at once a Room table row, a Moshi JSON body
 * and the source for three outgoing event shapes. Nested contexts are embedded, so their columns
 * sit in the same row as the event, and the event's own id is the primary key. Each conversion
 * method copies a different subset of the shared fields.
 */
package com.torradex.actioncards.analytics.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.torradex.actioncards.analytics.services.AACEventName
import com.torradex.actioncards.feed.data.model.CardMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.UUID

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * When not supplied, identifier is a fresh random UUID and timestamp is the current UTC time cut
 * to whole seconds in ISO format. Both are computed once per construction, so two events built
 * from the same inputs still get different ids.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "analytics_event")
open class AnalyticsEvent(
    val siteId: String = "",
    @Json(name = "analyticsEvent") val eventName: String,
    @Json(name = "endUserId") val userId: String,
    @Embedded
    @Json(name = "properties") val properties: Properties? = Properties(),
    @Json(name = "customEventProperties") val customEventProperties: Map<String, Any?>? = null,
    @Embedded
    @Json(name = "streamContext") val streamContext: StreamContext? = null,
    @Embedded
    @Json(name = "cardContext") val cardContext: CardContext? = null,
    @Embedded
    @Json(name = "eventContext") val eventContext: EventContext = EventContext(),
    @Embedded
    @Json(name = "hostContext") val hostContext: HostContext? = HostContext(),
    @Embedded
    @Json(name = "sdkContext") val sdkContext: SdkContext,
    @Embedded
    @Json(name = "metadata") val metadata: CardMetadata? = CardMetadata(),
    @PrimaryKey
    @Json(name = "id") val identifier: String = UUID.randomUUID().toString(),
    @Json(name = "eventType") val eventType: String? = null,
    @Json(name = "timestamp") val timestamp: String = ZonedDateTime
        .now(Clock.systemUTC())
        .truncatedTo(ChronoUnit.SECONDS)
        .format(DateTimeFormatter.ISO_DATE_TIME)
) {
    /**
     * Looks the raw name up in AACEventName and falls back to Unknown when nothing matches;
     * siteId, eventType and the custom properties are not carried over.
     */
    fun toObserverEvent() = AACSDKObserverEvent(
        eventName = AACEventName.findByName(this.eventName) ?: AACEventName.Unknown,
        userId = this.userId,
        properties = this.properties,
        streamContext = this.streamContext,
        cardContext = this.cardContext,
        eventContext = this.eventContext,
        hostContext = this.hostContext,
        sdkContext = this.sdkContext,
        identifier = this.identifier,
        metadata = this.metadata,
        timestamp = this.timestamp
    )

    /**
     * Keeps the raw name string and drops metadata, siteId, eventType and the custom properties.
     */
    fun toApiEvent() = AnalyticEventForApi(
        eventName = this.eventName,
        userId = this.userId,
        properties = this.properties,
        streamContext = this.streamContext,
        cardContext = this.cardContext,
        eventContext = this.eventContext,
        hostContext = this.hostContext,
        sdkContext = this.sdkContext,
        identifier = this.identifier,
        timestamp = this.timestamp
    )

    /**
     * Only this conversion carries customEventProperties, and the cast changes the static type
     * only, so the entries are not checked.
     */
    fun toCustomApiEvent() = CustomEventForApi(
        eventName = this.eventName,
        userId = this.userId,
        customEventProperties = this.customEventProperties as Map<String, Any>?,
        streamContext = this.streamContext,
        cardContext = this.cardContext,
        eventContext = this.eventContext,
        sdkContext = this.sdkContext
    )
}
