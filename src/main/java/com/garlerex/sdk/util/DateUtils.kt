/*
 * Holds stateless date helpers in a companion object, called on DateUtils directly. They pick the
 * latest EpochValue start, split EpochValue spans into sorted per-day pairs, validate a sync range
 * as a GarlerexResponse, and convert between Date and java.time types through the system default
 * zone. Only datesAreValid calls another member, differenceInDays.
 */
package com.garlerex.sdk.util

import android.os.Build
import androidx.annotation.RequiresApi
import com.garlerex.sdk.extension.configureCalendar
import com.garlerex.sdk.extension.daysAfter
import com.garlerex.sdk.extension.dayEnd
import com.garlerex.sdk.extension.dayStart
import com.garlerex.sdk.extension.minuteDate
import com.garlerex.sdk.extension.isSameDay
import com.garlerex.sdk.model.GarlerexCoreErrors
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.EpochValue
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date

class DateUtils {

    companion object {

        fun getMinuteDate(date: Date): Date {
            return date.minuteDate
        }

        fun getLastLocalTimestamp(
            table: List<EpochValue>,
            lastUploadTimestamp: Date
        ): Date {
            // An empty table makes maxByOrNull return null, so lastUploadTimestamp is returned
            // instead.
            return table.maxByOrNull { it.startTimestamp }?.startTimestamp
                ?: lastUploadTimestamp
        }

        internal fun getDateWeekAgo(): Date {
            val weekAgo: Calendar = Calendar.getInstance().apply {
                configureCalendar(0, 0, 0, 0)
                // add carries into month and year, so on 3 January this lands in late December of
                // the prior year.
                add(Calendar.DAY_OF_YEAR, -7)
            }
            return weekAgo.time
        }

        fun getDailyDates(epochValues: List<EpochValue>?): List<Pair<Date, Date>>? {
            // Null and empty input both return null, not an empty list.
            if(epochValues.isNullOrEmpty()) return null

            // Pairs compare their Dates by value, so values expanding to the same start and end
            // collapse into one entry.
            val mutableSet = mutableSetOf<Pair<Date, Date>>()
            epochValues.forEach {
                val startTimestamp: Date = it.startTimestamp.dayStart
                val endTimestamp: Date = it.endTimestamp?.dayEnd ?: it.startTimestamp.dayEnd
                mutableSet.add(Pair(startTimestamp, endTimestamp))
            }

            val normalizedSet = mutableSetOf<Pair<Date, Date>>()
            mutableSet.forEach { item ->
                if(item.first.isSameDay(item.second)) {
                    normalizedSet.add(item)
                } else {
                    // create all the daily splits
                    var currentDate = item.first
                    // Each pass adds currentDate's dayStart/dayEnd pair and then moves to the next
                    // day's start, so a Monday-to-Wednesday span yields three pairs; an end before
                    // the start adds nothing.
                    while (currentDate < item.second) {
                        val startTimestamp = currentDate.dayStart
                        val endTimestamp = currentDate.dayEnd
                        normalizedSet.add(Pair(startTimestamp, endTimestamp))
                        currentDate = currentDate.dayStart.daysAfter(1)
                    }
                }
            }

            return normalizedSet.sortedBy { it.first }
        }

        fun datesAreValid(start: Date, end: Date, maxDays: Long): GarlerexResponse<Boolean> {
            val calendarPlus20Seconds: Calendar = Calendar.getInstance().apply {
                add(Calendar.SECOND, 20)
            }

            // Twenty seconds of slack: an end up to 20 seconds ahead of the device clock still
            // passes.
            val now = calendarPlus20Seconds.time

            // The first failing check returns, so a reversed range that also lies in the future
            // reports END_DATE_BEFORE_START.
            if (end.before(start)) {
                return GarlerexResponse(
                    false,
                    error = GarlerexError(
                        code = GarlerexCoreErrors.END_DATE_BEFORE_START.code,
                        message = "End timestamp is before start timestamp"
                    )
                )
            }

            if (end.after(now)) {
                return GarlerexResponse(
                    false,
                    error = GarlerexError(
                        code = GarlerexCoreErrors.END_DATE_AFTER_NOW.code,
                        message = "End timestamp is after current timestamp"
                    )
                )
            }

            if (start.after(now)) {
                return GarlerexResponse(
                    false,
                    error = GarlerexError(
                        code = GarlerexCoreErrors.START_DATE_AFTER_NOW.code,
                        message = "Start timestamp is after current timestamp."
                    )
                )
            }

            if (start == end) {
                return GarlerexResponse(
                    false,
                    error = GarlerexError(
                        code = GarlerexCoreErrors.START_DATE_SAME_AS_END.code,
                        message = "Start timestamp is the same as end timestamp."
                    )
                )
            }

            // The day count is truncated: with maxDays 7, a span of 7 days and 23 hours counts as
            // 7 and passes.
            if (differenceInDays(start, end) > maxDays) {
                return GarlerexResponse(
                    false,
                    error = GarlerexError(
                        code = GarlerexCoreErrors.SYNC_DATE_RANGE_INVALID.code,
                        message = "The range between start and end timestamp should not be greater than $maxDays days"
                    )
                )
            }

            return GarlerexResponse(true)

        }

        fun differenceInDays(start: Date, end: Date): Long {
            // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives
            // -1; only whole 24-hour blocks count.
            return (end.time - start.time) / 1000 / 60 / 60 / 24
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun convertInstantToDate(instant: Instant): Date {
            // Attaching a zone and converting back keeps the same instant, so the default zone
            // does not change the result.
            val zonedDateTime = instant.atZone(ZoneId.systemDefault()) // get zonedDateTime
            return Date.from(zonedDateTime.toInstant())
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun convertDateToLocalDateTime(date: Date): LocalDateTime = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())

        @RequiresApi(Build.VERSION_CODES.O)
        fun convertDateToStartOfDayLocalDateTime(date: Date): LocalDateTime {
            val instant: Instant = date.toInstant()
            val zone: ZoneId = ZoneId.systemDefault()
            val zonedDateTime: ZonedDateTime = instant.atZone(zone)
            val startOfDayDate: LocalDate = zonedDateTime.toLocalDate()
            // The time is dropped and midnight of that local date is returned, with no zone
            // attached.
            return startOfDayDate.atStartOfDay()
        }

        @RequiresApi(Build.VERSION_CODES.O)
        fun convertLocalDateTimeToDate(localDateTime: LocalDateTime): Date {
            // java.time resolves a local time in a daylight-saving gap by moving it forward by the
            // gap, and an overlapping time to the earlier offset.
            val instant: Instant = localDateTime.atZone(ZoneId.systemDefault()).toInstant()
            return Date.from(instant)
        }

        const val YYYY_MM_DD = "yyyy-MM-dd"

        const val YYYY_MM_DD_T_HH_MM_SS_ZZZZZ = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

        /**
         * The quoted 'Z' is printed as a literal character, so this pattern writes no zone offset
         * itself.
         */
        const val YYYY_MM_DD_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    }
}
