/*
 * Turns server timestamps with six-digit fractions, read as UTC, into short localized labels for
 * feed posts and comments, and answers calendar questions about today relative to November 1.
 * getTimeAgoOrFormattedDate parses the string, moves it into the device zone and passes that
 * instant and the current time to one of two private formatters, chosen by the target key. Both
 * formatters fetch their words through the optional view model. With a null view model, feed
 * labels come out empty, and comment labels print the text null where a suffix would be. The
 * November helpers read the device calendar afresh on each call and share no state.
 */
package com.jalreria.android.app.utils

import android.content.Context
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DateUtil {

    companion object {

        /**
         * Only FEED_TIME_AND_DATE is ever compared, so any other target string,
         * COMMENT_TIME_AND_DATE included, selects the comment format.
         */
        const val FEED_TIME_AND_DATE = "FEED_TIME_AND_DATE"
        const val COMMENT_TIME_AND_DATE = "COMMENT_TIME_AND_DATE"

        // This will either return a string eg 1d or the date formatted.
        fun getTimeAgoOrFormattedDate(
            context: Context,
            timestamp: String,
            target: String,
            jalreriaViewModel: JalreriaViewModel?
        ): String {
            // Define the format of the input string
            val patternWithMicroseconds = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
            // Both patterns require exactly six fraction digits. A timestamp with a different
            // fraction length, or with any zone suffix other than a trailing Z, makes
            // LocalDateTime.parse throw DateTimeParseException, and this method does not catch it.
            val patternWithMicrosecondsAndZ = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"

            // Determine which pattern to use based on whether the timestamp ends with 'Z'
            val pattern = if (timestamp.endsWith("Z")) patternWithMicrosecondsAndZ else patternWithMicroseconds

            // Create a DateTimeFormatter using the appropriate pattern
            val formatter = DateTimeFormatter.ofPattern(pattern)

            // Parse the timestamp into a LocalDateTime object
            val localDateTime = LocalDateTime.parse(timestamp, formatter)

            // Convert the LocalDateTime to a ZonedDateTime in UTC time zone
            val zonedDateTime = localDateTime.atZone(ZoneId.of("UTC"))

            // Convert the time to the current system default time zone
            val localTimeZone = ZoneId.systemDefault()
            // The Z is matched only as literal text, never as an offset, so the parsed wall time
            // is pinned to UTC here. Both instants then sit in the device zone, so the later
            // toLocalDate comparisons use local calendar days.
            val currentZonedDateTime = zonedDateTime.withZoneSameInstant(localTimeZone)
            val currentTime = ZonedDateTime.now(localTimeZone)

            return when {
                target == FEED_TIME_AND_DATE -> {
                    calculateTimeDifferenceFeed(context, currentZonedDateTime, currentTime, jalreriaViewModel)
                }
                else -> {
                    calculateTimeDifferenceComment(context, currentZonedDateTime, currentTime, jalreriaViewModel)
                }
            }
        }

        /**
         * Picks a branch by whole elapsed days, with the duration truncated toward zero. At 0 and
         * 1 days, local calendar dates decide between today, yesterday, a weekday or a date. From
         * 2 to 6 days the label is the weekday name. From 7 days on it shows day and month, adding
         * the year when the post is earlier than January 1 of this year at the current time of
         * day. Example: a post 10 days ago on 31 Oct gives the posted template with 31 Oct.
         */
        private fun calculateTimeDifferenceFeed(
            context: Context,
            fromDateTime: ZonedDateTime,
            toDateTime: ZonedDateTime,
            jalreriaViewModel: JalreriaViewModel?
        ): String {

            val duration = Duration.between(fromDateTime, toDateTime)
            val days = duration.toDays()

            val daySunday = jalreriaViewModel?.localiseString(context.getString(R.string.localise_sunday))
            val dayMonday = jalreriaViewModel?.localiseString(context.getString(R.string.localise_monday))
            val dayTuesday = jalreriaViewModel?.localiseString(context.getString(R.string.localise_tuesday))
            val dayWednesday = jalreriaViewModel?.localiseString(context.getString(R.string.localise_wednesday))
            val dayThursday = jalreriaViewModel?.localiseString(context.getString(R.string.localise_thursday))
            val dayFriday = jalreriaViewModel?.localiseString(context.getString(R.string.localise_friday))
            val daySaturday = jalreriaViewModel?.localiseString(context.getString(R.string.localise_saturday))

            // The array is indexed by dayOfWeek.value % 7. Saturday is 6 and stays 6, while Sunday
            // is 7 and wraps to 0, which matches this Sunday-first order.
            val daysArray = arrayOf(daySunday, dayMonday, dayTuesday, dayWednesday, dayThursday, dayFriday, daySaturday)

            val formatterWithYear = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
            val formatterWithoutYear = DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault())
            val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())

            // Both templates carry a {TIME} placeholder. With a null view model they are empty, so
            // every feed result is empty.
            val postedAt = jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_posted_at)) ?: ""
            val posted = jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_posted)) ?: ""

            return if (days == 0L) {
                val todayZoned = ZonedDateTime.now(toDateTime.zone)

                // Less than 24 hours can still cross midnight, so the dates decide. A post 23
                // hours before 10:00 was made at 11:00 yesterday and reads as yesterday, not as a
                // time.
                if (fromDateTime.toLocalDate() == todayZoned.toLocalDate()) {
                    // Posted at {TIME} - if the same day as today and the time as posted time but uppercase, eg: 1:23 PM
                    postedAt.replace("{TIME}", fromDateTime.format(timeFormatter).uppercase())
                } else if (fromDateTime.toLocalDate() == todayZoned.minusDays(1).toLocalDate()) {
                    // Posted Yesterday - if the day closely to today, eg: Yesterday
                    posted.replace("{TIME}", jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_yesterday)) ?: "")
                } else {
                    // Posted on {TIME} - if it falls within days of the same week of today, eg: Sat
                    val days = ChronoUnit.DAYS.between(fromDateTime.toLocalDate(), todayZoned.toLocalDate())
                    // A date ahead of today gives a negative count here and falls through to the
                    // time-only label.
                    if (days in 1..6) {
                        val todayIndex = fromDateTime.dayOfWeek.value
                        // dayOfWeek runs Monday = 1 .. Sunday = 7, the array starts at Sunday
                        posted.replace("{TIME}", daysArray[todayIndex % 7] ?: "")
                    } else {
                        // Posted at {TIME} - otherwise the posted time, eg: 1:23 PM
                        postedAt.replace("{TIME}", fromDateTime.format(timeFormatter))
                    }
                }
            } else if (days == 1L) {
                // Posted on {TIME} - if it's yesterday then show yesterday else show the date, eg: 31 Oct
                val yesterday = ZonedDateTime.now(toDateTime.zone).minusDays(1)
                val todayFormatter = DateTimeFormatter.ofPattern("dd MMM")
                // Between 24 and 48 hours the post is either yesterday or two calendar days back.
                // For example, 36 hours before 08:00 is 20:00 two days ago, which shows a date
                // such as 30 Oct.
                if (fromDateTime.toLocalDate() == yesterday.toLocalDate()) {
                    posted.replace("{TIME}", jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_yesterday)) ?: "")
                } else {
                    posted.replace("{TIME}", fromDateTime.format(todayFormatter))
                }
            } else if (days in 2..6) {
                // Posted on {TIME}, eg: Sat
                val todayIndex = fromDateTime.dayOfWeek.value
                // dayOfWeek runs Monday = 1 .. Sunday = 7, the array starts at Sunday
                posted.replace("{TIME}", daysArray[todayIndex % 7] ?: "")
            } else if (fromDateTime.isBefore(ZonedDateTime.now().withDayOfYear(1))) {
                // Posted on {TIME} - if this is from a previous year, eg: 31 Oct 2023
                posted.replace("{TIME}", fromDateTime.format(formatterWithYear))
            } else {
                // Posted on {TIME} - eg: 31 Oct
                posted.replace("{TIME}", fromDateTime.format(formatterWithoutYear))
            }
        }

        /**
         * Returns compact ages: the now word under 5 seconds, then seconds, minutes, hours, days
         * up to 7, then whole weeks. Example: 20 days gives 20 / 7 = 2 with the week suffix, and 8
         * days gives 1 week.
         */
        private fun calculateTimeDifferenceComment(
            context: Context,
            fromDateTime: ZonedDateTime,
            toDateTime: ZonedDateTime,
            jalreriaViewModel: JalreriaViewModel?
        ): String {
            val duration = Duration.between(fromDateTime, toDateTime)
            val minutes = duration.toMinutes()
            val hours = duration.toHours()
            val days = duration.toDays()

            return when {
                // Each unit is a truncated total. So 59 min 59 s reads as 59 minutes, and 23 h 59
                // min reads as 23 hours.
                hours < 24 -> {
                    when {
                        minutes < 1 -> {
                            // Seconds (if minutes less than 1)
                            val seconds = duration.toMillis() / 1000
                            // Zero or negative seconds clamp to 1. Sub-second ages and future
                            // timestamps therefore fall under the 5-second threshold and read as
                            // now.
                            val finalXX = if (seconds < 1) 1 else seconds
                            when {
                                finalXX < 5 -> jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_comment_now)) ?: ""
                                else -> "$finalXX${jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_comment_sec))}"
                            }
                        }

                        hours < 1 -> {
                            // Minutes (if hour is less than 1)
                            val minutesOnly = duration.toMinutes()
                            "$minutesOnly${jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_comment_min))}"
                        }

                        else -> {
                            // Hours
                            "$hours${jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_comment_hour))}"
                        }
                    }
                }

                // This branch is reached for 24 to 47 hours, because hours < 24 is tested first.
                days == 1L -> {
                    // One day ("1d")
                    "1${jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_comment_day))}"
                }

                days <= 7 -> {
                    // Day ("{XX}d")
                    "$days${jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_comment_day))}"
                }

                else -> {
                    // Week ("{XX}w")
                    val weeks = days / 7
                    "$weeks${jalreriaViewModel?.localiseString(context.getString(R.string.localise_stream_feed_comment_week))}"
                }
            }
        }

        /**
         * Outside November, returns true when November 1 of this year is at most 7 days away in
         * either direction, which can only happen in late October. Dates after November measure
         * against a November 1 already well past and return false.
         */
        fun currentlyInLastWeekOfOctober(): Boolean {
            val calendar = Calendar.getInstance()
            val month = calendar.get(Calendar.MONTH)
            return if (month != Calendar.NOVEMBER)
                getDaysTilJalreria() <= 7
            else
                false
        }

        fun currentlyInMonthOfJalreria(): Boolean {
            val calendar = Calendar.getInstance()
            val month = calendar.get(Calendar.MONTH)
            return month == Calendar.NOVEMBER
        }

        /**
         * Counts whole days between now and November 1 of the current year, in either direction.
         */
        fun getDaysTilJalreria(): Int {
            val calenderToday = Calendar.getInstance()
            val yearToday = calenderToday.get(Calendar.YEAR)
            val calJalreria = Calendar.getInstance()
            // Only year, month and day are set, so this calendar keeps the current time of day.
            // The gap to today is therefore close to a whole number of days.
            calJalreria.set(yearToday, Calendar.NOVEMBER, 1)
            val calToday = Calendar.getInstance()
            val todayInMillis = calToday.timeInMillis
            val jalreriaInMillis = calJalreria.timeInMillis
            val diffInMillis = todayInMillis - jalreriaInMillis
            // toDays truncates toward zero. Because calToday is read a moment later, a gap just
            // short of N days counts as N - 1.
            val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            return abs(diffInDays).toInt()
        }

        /**
         * Returns today's day of the month without checking the month. It gives a November day
         * only when called during November.
         */
        fun getDayOfJalreria(): Int {
            val calToday = Calendar.getInstance()
            return calToday.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * Minutes are not capped at 60. For example, 3,725,000 ms gives 3725 s, which formats as
         * 62:05.
         */
        fun Long.formatMilliseconds(): String {
            val seconds = this / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds)
        }
    }
}
