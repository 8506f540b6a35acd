package com.torradex.actioncards.sdk

import com.torradex.actioncards.services.model.UpdateUserNotifyDaysPayload
import com.torradex.actioncards.services.model.UpdateUserNotifyTimesPayload
import com.torradex.actioncards.services.model.UpdateUserPayload
import com.torradex.actioncards.services.model.UpdateUserPreferencesPayload
import com.torradex.actioncards.services.model.UpdateUserProfilePayload
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Date

/**
 * Collects profile fields, custom fields and per-day notification windows, and converts them into
 * one UpdateUserPayload.
 */
class AACUserSettings {

    /**
     * Keyed by the NotificationDays constant name, such as "mon" or "default_".
     */
    private var notificationTimeframes : MutableMap<String, List<AACUserNotificationTimeframe>> = mutableMapOf()
    private var customFields: MutableMap<String, String> = mutableMapOf()

    /**
     * [String] id of the user
     */
    public var externalID: String? = null

    /**
     * [String] name of the user
     */
    public var name: String? = null

    /**
     * [String] email of the user
     */
    public var email: String? = null

    /**
     * [String] user's phone number
     */
    public var phone: String? = null

    /**
     * [String] user's city
     */
    public var city: String? = null

    /**
     * [String] user's country
     */
    public var country: String? = null

    /**
     * [String] user's region
     */
    public var region: String? = null

    /**
     * [Boolean] Decide whether the user will get notifications
     */
    public var notificationsEnabled: Boolean? = null

    /**
     * Enum Class for NotificationDays
     */
    public enum class NotificationDays {
        /**
         * Each constant's toString() becomes the day key in the payload, so renaming a constant
         * changes what is sent.
         */
        default_, mon, tue, wed, thu, fri, sat, sun
    }

    /**
     * Sets a date-attribute for the user
     * @param[date] Date that should be saved
     * @param[fieldName] Name of the date-attribute
     */
    public fun setDateForCustomField(date: Date, fieldName: String) {
        // Only the calendar date in the device's default time zone is kept and the time of day is
        // dropped. The same Date can therefore give different dates on devices in different zones.
        val instant = Instant.ofEpochMilli(date.time)
        val localDate = instant.atZone(ZoneId.systemDefault()).toLocalDate()
        // Text and date fields share one map, so setting either under an existing fieldName
        // replaces the earlier value.
        customFields[fieldName] = localDate.format(DateTimeFormatter.ISO_DATE)
    }

    /**
     * Sets the time(s) at which notifications should be sent
     * @param[timeframes] [List] of [AACUserNotificationTimeframe] with start and end time of when notifications should be sent
     * @param[weekday] One of the valid notification days.
     */
    public fun setNotificationTime(
        timeframes: List<AACUserNotificationTimeframe>,
        weekday: NotificationDays
    ) {
        // Replaces any earlier list for that day instead of appending to it. An empty list is
        // stored as given.
        notificationTimeframes[weekday.toString()] = timeframes
    }

    /**
     * Sets a text-attribute for the user
     * @param[text] String that should be saved
     * @param[fieldName] Name of the text-attribute
     */
    public fun setTextForCustomField(text: String, fieldName: String) {
        customFields[fieldName] = text
    }

    /**
     * @hide
     */
    internal fun toUpdateUserPayload(): UpdateUserPayload {
        val profile = UpdateUserProfilePayload(
            this.externalID,
            this.name,
            this.email,
            this.phone,
            this.city,
            this.country,
            this.region,
            this.customFields
        )

        // Times go through getStartTime and getEndTime, so they are sent as "H:MM" strings.
        val notify: MutableMap<String, List<UpdateUserNotifyTimesPayload>> = HashMap()
        notificationTimeframes.forEach { day ->
            val timeframes = day.value.map {
                UpdateUserNotifyTimesPayload(
                    it.getStartTime(),
                    it.getEndTime()
                )
            }
            notify[day.key] = timeframes
        }
        val days = UpdateUserNotifyDaysPayload(notify)

        val preferences = UpdateUserPreferencesPayload(
            this.notificationsEnabled,
            days
        )

        return UpdateUserPayload(
            profile,
            preferences
        )
    }
}
