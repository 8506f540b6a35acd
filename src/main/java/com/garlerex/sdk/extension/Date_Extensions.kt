/*
 * Date arithmetic and formatting helpers built on Calendar, SimpleDateFormat and raw millisecond
 * offsets. Boundary getters copy the instant into a new default-zone Calendar and pin lower fields
 * through configureCalendar, returning a new Date. Day and month shifts use Calendar.add, while
 * minute shifts add fixed millisecond counts.
 */
package com.garlerex.sdk.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * Keeps date and hour and zeroes the rest: 10:42:17.300 becomes 10:00:00.000 local time.
 */
internal val Date.hourStart: Date
    get() = Calendar.getInstance().also {
        it.timeInMillis = time
        it.configureCalendar(minute = 0, second = 0, millis = 0)
    }.time

internal val Date.hourEnd: Date
    get() = Calendar.getInstance().also {
        it.timeInMillis = time
        it.configureCalendar(minute = 59, second = 59, millis = 999)
    }.time

internal val Date.dayStart: Date
    get() = Calendar.getInstance().also {
        it.timeInMillis = time
        it.configureCalendar(hour = 0, minute = 0, second = 0, millis = 0)
    }.time

internal val Date.dayEnd: Date
    get() = Calendar.getInstance().also {
        it.timeInMillis = time
        it.configureCalendar(hour = 23, minute = 59, second = 59, millis = 999)
    }.time

val Date.weekAgo: Date
    get() = Calendar.getInstance().also {
        it.time = this
        // Calendar.add shifts by calendar days, so across a daylight-saving change the span can
        // differ from exactly 168 hours.
        it.add(Calendar.DAY_OF_MONTH, -7)
    }.time

val Date.monthAgo: Date
    get() = Calendar.getInstance().also {
        it.time = this
        // Calendar clamps to the target month's length: March 31 becomes the last day of February.
        it.add(Calendar.MONTH, -1)
    }.time

val Date.yesterday: Date
    get() = Calendar.getInstance().also {
        it.time = this
        it.add(Calendar.DAY_OF_MONTH, -1)
    }.time

internal val Date.minuteDate: Date
    get() = Calendar.getInstance().also {
        it.timeInMillis = time
        it.configureCalendar(second = 0, millis = 0)
    }.time

internal val Date.secondsDate: Date
    get() = Calendar.getInstance().also {
        it.timeInMillis = time
        it.configureCalendar(millis = 0)
    }.time

internal fun Date.addMinute(): Date = Date(time + TimeUnit.MINUTES.toMillis(1))

internal fun Date.addMinutes(minutes: Int): Date {
    // Int minutes times a Long millisecond count is computed in Long, so large minute counts don't
    // overflow Int.
    return Date(time + minutes * TimeUnit.MINUTES.toMillis(1))
}

internal fun Date.minusMinutes(minutes: Int) = Date(time - minutes * TimeUnit.MINUTES.toMillis(1))

internal fun Date.addMillis(millis: Long?) = Date(time + (millis ?: 0))

fun Date.daysAgo(days: Int): Date {
    return Calendar.getInstance().also {
        it.time = this
        it.add(Calendar.DAY_OF_MONTH, -days)
    }.time
}

fun Date.daysAfter(days: Int): Date {
    return Calendar.getInstance().also {
        it.time = this
        it.add(Calendar.DAY_OF_MONTH, days)
    }.time
}

/**
 * Compares day strings in the default time zone, not elapsed time: 23:59 and 00:01 the next day
 * differ.
 */
fun Date.isSameDay(date: Date): Boolean {
    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    return dateFormat.format(this) == dateFormat.format(date)
}

val Date.dayKey: String get() = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(this)

fun Date.formatted(
    format: String,
    timeZone: TimeZone = TimeZone.getDefault()
): String {
    val format = SimpleDateFormat(format, Locale.getDefault())
    format.timeZone = timeZone
    return format.format(this)
}

fun Date.difference(to: Date, unit: TimeUnit): Long {
    // Positive when this date is after [to] and negative when before.
    return (time - to.time).transformMillis(unit)
}

fun Number.transformMillis(to: TimeUnit): Long {
    return when (to) {
        // These branches truncate fractional input through toLong first: 2.7 ms gives 2000000 ns.
        TimeUnit.NANOSECONDS -> (toLong() * 1_000.0 * 1_000.0).roundToLong()
        TimeUnit.MICROSECONDS -> (toLong() * 1_000.0).roundToLong()
        TimeUnit.MILLISECONDS -> toLong()
        // Seconds round up, so 1001 ms gives 2 and -1500 ms gives -1; the larger units round to
        // nearest, so 90000 ms gives 2 minutes.
        TimeUnit.SECONDS -> ceil(toDouble() / 1_000.0).roundToLong()
        TimeUnit.MINUTES -> (toDouble() / 1_000.0 / 60.0).roundToLong()
        TimeUnit.HOURS -> (toDouble() / 1_000.0 / 60.0 / 60.0).roundToLong()
        TimeUnit.DAYS -> (toDouble() / 1_000.0 / 60.0 / 60.0 / 24.0).roundToLong()
    }
}

internal fun Calendar.configureCalendar(hour: Int? = null, minute: Int? = null, second: Int? = null, millis: Int? = null) {
    // A null argument leaves that field unchanged, so callers pin only the fields they name.
    hour?.let { set(Calendar.HOUR_OF_DAY, it) }
    minute?.let { set(Calendar.MINUTE, it) }
    second?.let { set(Calendar.SECOND, it) }
    millis?.let { set(Calendar.MILLISECOND, it) }
}
