/*
 * Turns date text into ZonedDateTime values in the device's zone, builds LocalDate and LocalTime
 * values from picker callback numbers, and formats dates as locale short strings. The LocalDate
 * and ZonedDateTime overloads of shortDate convert to an Instant and pass it to the Instant
 * overload, so all three share one DateFormat style.
 */
package com.jalreria.android.app.utils

import java.text.DateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

object MoDateUtils {
    /**
     * Any input it cannot read, including null, text under 10 characters or a year of "0000",
     * gives null instead of throwing.
     */
    fun parseDate(date: String?): ZonedDateTime? {
        if (date == null) return null
        if (date.length < 10) return null
        if (date.startsWith("0000-")) return null

        // Exactly 10 characters is read as a date alone, so "2020-01-02" becomes midnight of that
        // day in the system zone.
        if (date.length == 10) {
            return try {
                LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault())
            } catch (ignored: Exception) {
                null
            }
        }

        // Replaces the character at index 10 with 'T', so "2020-01-02 03:04:05" becomes
        // "2020-01-02T03:04:05"; an 11-character input leaves no time part, fails to parse and
        // returns null.
        var dateStr = "${date.take(10)}T${date.substring(11)}"
        // Strings under 24 characters without an offset ("Z", or a sign after the date) are read
        // as UTC. For example, "2020-01-02T03:04:05" (19 characters) gets "+00:00", while
        // "2020-01-02T03:04:05Z" and "2020-01-02T03:04:05+01" keep their own.
        val hasOffset = dateStr.endsWith("Z", ignoreCase = true) || dateStr.indexOfAny(charArrayOf('+', '-'), 11) >= 0
        dateStr = if (dateStr.length < 24 && !hasOffset) "${dateStr}+00:00" else dateStr
        return try {
            // The offset fixes the instant, which is then shown in the device's zone, so
            // "2020-01-02T03:04:05Z" keeps its UTC moment under local wall time.
            OffsetDateTime.parse(dateStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .atZoneSameInstant(ZoneId.systemDefault())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The month is 0-based, so 0 gives January; impossible values such as day 31 of month 3 throw
     * instead of returning null.
     */
    fun parseDateSetListener(year: Int, month: Int, dayOfMonth: Int): LocalDate? = LocalDate.of(year, month + 1, dayOfMonth)
    fun parseTimeSetListener(hourOfDay: Int, minute: Int): LocalTime? = LocalTime.of(hourOfDay, minute)
    /**
     * Compared against today's date in the system default zone.
     */
    fun isToday(localDate: LocalDate): Boolean = localDate == LocalDate.now()

    /**
     * Uses the default locale's short date style, and DateFormat's default time zone decides which
     * day the instant falls on.
     */
    fun shortDate(instant: Instant): String {
        val date = Date.from(instant)
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date)
    }

    fun shortDate(localDate: LocalDate?): String {
        // A null date gives an empty string, and midnight in the system zone keeps the formatted
        // day the same as the given one.
        if (localDate == null) return ""
        val instant = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
        return shortDate(instant)
    }

    fun shortDate(zonedDateTime: ZonedDateTime?): String {
        if (zonedDateTime == null) return ""
        val instant = zonedDateTime.toInstant()
        return shortDate(instant)
    }
}
