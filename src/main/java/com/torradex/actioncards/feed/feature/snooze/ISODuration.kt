/*
 * Parses ISO-8601 duration strings by splitting at "T", reading the date part with threeten Period
 * and the time part with Duration, and keeps the four counts in ISODuration, which can then be
 * added to a LocalDateTime. When either part fails to parse, its helper logs the error and returns
 * null, and parse treats that part as zero instead of rejecting the whole string.
 */
package com.torradex.actioncards.feed.feature.snooze

import androidx.annotation.Keep
import com.torradex.actioncards.feed.lib.Logger
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period

/**
 * ISODuration describes a basic [java.time.Duration]-like time interval
 * made of years, months, days and seconds.
 */
@Keep
data class ISODuration(
    val years: Long,
    val months: Long,
    val days: Long,
    val seconds: Long,
) {
    companion object {

        /**
         * Parse a string into an ISODuration.
         */
        fun parse(duration: String?): ISODuration? {
            if (duration == null) {
                return null
            }
            // No "T" gives one component, one "T" gives two, and more than one "T" returns null.
            val components = duration.split("T")
            val datePeriod: Period?
            val timeDuration: Duration?
            when (components.size) {
                1 -> {
                    datePeriod = parseDateDuration(components[0])
                    timeDuration = Duration.ZERO
                }
                2 -> {
                    // A bare "P", as in "PT5M", has no date fields for Period.parse, so it is
                    // taken as zero.
                    datePeriod = if (components[0] == "P") {
                        Period.ZERO
                    } else {
                        parseDateDuration(components[0])
                    }
                    // The split removed the "PT" prefix, so it is put back: "P1DT2H" gives "PT2H",
                    // or 7200 seconds.
                    timeDuration = parseTimeDuration("PT" + components[1])
                }
                else -> return null
            }

            return ISODuration(
                years = datePeriod?.years?.toLong() ?: 0,
                months = datePeriod?.months?.toLong() ?: 0,
                days = datePeriod?.days?.toLong() ?: 0,
                seconds = timeDuration?.seconds ?: 0
            )
        }
    }

    /**
     * Return the sum of the provided date and this duration.
     */
    fun addedToDate(date: LocalDateTime): LocalDateTime {
        // Units are added largest first: January 31 plus one month clamps to the end of February
        // before any days are added.
        return date.plusYears(years).plusMonths(months).plusDays(days).plusSeconds(seconds)
    }
}

fun parseDateDuration(dateDuration: String): Period? {
    return try {
        Period.parse(dateDuration)
    } catch (e: Exception) {
        Logger.error(e, "Failed to parse date component of ISO-8601 duration ($dateDuration).")
        null
    }
}

fun parseTimeDuration(timeDuration: String): Duration? {
    return try {
        Duration.parse(timeDuration)
    } catch (e: Exception) {
        Logger.error(e, "Failed to parse time component of ISO-8601 duration ($timeDuration).")
        null
    }
}
