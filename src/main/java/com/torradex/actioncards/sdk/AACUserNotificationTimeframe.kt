package com.torradex.actioncards.sdk

/**
 * Notification timeframe for a certain day. Allows a user to choose from when to when
 * they want to receive notifications.
 * @param[startHour] hour of the day (24 hour system) from when the user wants to receive notifications
 * @param[startMinute] minute of the hour from when the user wants to receive notifications
 * @param[endHour] hour of the day (24 hour system) to when the user wants to receive notifications
 * @param[endMinute] minute of the hour to when the user wants to receive notifications
 */
public class AACUserNotificationTimeframe(
    private var startHour: Int,
    private var startMinute: Int ,
    private var endHour: Int,
    private var endMinute: Int
) {
    /**
     * Returns the end time as a formatted string in "H:MM" format.
     */
    public fun getEndTime(): String = "$endHour:${endMinute.toString().padStart(2, '0')}"

    /**
     * Returns the start time as a formatted string in "H:MM" format.
     */
    public fun getStartTime(): String = "$startHour:${startMinute.toString().padStart(2, '0')}"
    /**
     * Converts the notification timeframe to a map.
     */
    public fun toMap(): Map<String, String> {
        // Minutes are zero-padded to two digits but hours are not. Hour 9 with minute 5 gives
        // "9:05", and 17 with 30 gives "17:30". Values are passed through unchanged, without any
        // range check.
        return mapOf(
            "from" to getStartTime(),
            "to" to getEndTime()
        )
    }

}
