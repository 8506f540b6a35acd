/*
 * Defines a fixed catalogue of epoch metrics, each a Dynamic built from an integer code and the
 * ValueType that code's value carries. Callers reach the constants through the companion object,
 * as Epoch.STEPS. The interface itself declares no members, so it serves only as a namespace for
 * these values.
 */
package com.garlerex.sdk.model.data

/**
 * Every code listed here is distinct, positive or negative, so a code can be matched back to one
 * constant; keep it that way when adding entries.
 */
interface Epoch {
    companion object {
        /**
         * Constants are not ordered by code, so look up a code by value rather than by position.
         */
        val STEPS = Dynamic(1000, ValueType.DOUBLE)
        val CHARGE_BINARY = Dynamic(1110, ValueType.BOOLEAN)
        val DOFFED_BINARY = Dynamic(1111, ValueType.BOOLEAN)
        val SLEEP_BINARY = Dynamic(1112, ValueType.BOOLEAN)
        /**
         * Its code, 2000, sits in the sleep range beside 2001 to 2006 rather than with the 1110 to
         * 1119 binary flags around it.
         */
        val SLEEP_STATE_BINARY = Dynamic(2000, ValueType.BOOLEAN)
        val REST_BINARY = Dynamic(1113, ValueType.BOOLEAN)
        val ACTIVE_BINARY = Dynamic(1114, ValueType.BOOLEAN)
        val WALK_BINARY = Dynamic(1115, ValueType.BOOLEAN)
        val RUN_BINARY = Dynamic(1116, ValueType.BOOLEAN)
        val BIKE_BINARY = Dynamic(1117, ValueType.BOOLEAN)
        val TRANSPORT_BINARY = Dynamic(1118, ValueType.BOOLEAN)
        val SITTING_BINARY = Dynamic(1119, ValueType.BOOLEAN)
        /**
         * The activity type and its two detail fields use consecutive codes 1200 to 1202 and carry
         * LONG values.
         */
        val ACTIVITY_TYPE = Dynamic(1200, ValueType.LONG)
        val ACTIVITY_TYPE_DETAIL_1 = Dynamic(1201, ValueType.LONG)
        val ACTIVITY_TYPE_DETAIL_2 = Dynamic(1202, ValueType.LONG)
        /**
         * Latitude and longitude are split into two DOUBLE codes, 1401 and 1402, while LOCATION
         * below combines them under one aggregated code.
         */
        val LATITUDE = Dynamic(1401, ValueType.DOUBLE)
        val LONGITUDE = Dynamic(1402, ValueType.DOUBLE)
        val HEART_RATE = Dynamic(3000, ValueType.DOUBLE)
        val HEIGHT = Dynamic(5030, ValueType.LONG)
        val COVERED_DISTANCE = Dynamic(1001, ValueType.DOUBLE)
        val COVERED_DISTANCE_WALK = Dynamic(1715, ValueType.DOUBLE)
        /**
         * Each manual distance code is its automatic counterpart plus 10, for example walk 1715
         * becomes 1725.
         */
        val COVERED_DISTANCE_WALK_MANUAL = Dynamic(1725, ValueType.DOUBLE)
        val COVERED_DISTANCE_RUN = Dynamic(1716, ValueType.DOUBLE)
        val COVERED_DISTANCE_RUN_MANUAL = Dynamic(1726, ValueType.DOUBLE)
        val COVERED_DISTANCE_BIKE = Dynamic(1717, ValueType.DOUBLE)
        val COVERED_DISTANCE_BIKE_MANUAL = Dynamic(1727, ValueType.DOUBLE)
        val BURNED_CALORIES = Dynamic(1010, ValueType.DOUBLE)
        val ACTIVE_BURNED_CALORIES = Dynamic(1011, ValueType.DOUBLE)
        val ELEVATION_GAIN = Dynamic(1003, ValueType.DOUBLE)
        val SLEEP_AWAKE_BINARY = Dynamic(2006, ValueType.BOOLEAN)
        val SLEEP_LIGHT_BINARY = Dynamic(2005, ValueType.BOOLEAN)
        val SLEEP_DEEP_BINARY = Dynamic(2003, ValueType.BOOLEAN)
        val SLEEP_REM_BINARY = Dynamic(2002, ValueType.BOOLEAN)
        val SLEEP_BED_BINARY = Dynamic(2001, ValueType.BOOLEAN)
        val SLEEP_INTERRUPTION_BINARY = Dynamic(2102, ValueType.BOOLEAN)
        val FLOORS_CLIMBED = Dynamic(1002, ValueType.LONG)
        val ACTIVE_WORKOUT_DURATION = Dynamic(1824, ValueType.DOUBLE)
        val ACTIVE_WALK_DURATION = Dynamic(1825, ValueType.DOUBLE)
        val ACTIVE_RUN_DURATION = Dynamic(1826, ValueType.DOUBLE)
        val ACTIVE_BIKE_DURATION = Dynamic(1827, ValueType.DOUBLE)
        val SPO2 = Dynamic(3002, ValueType.DOUBLE)
        val BODY_TEMPERATURE = Dynamic(5040, ValueType.DOUBLE)
        /**
         * Systolic has the higher code, 3301, and diastolic the lower, 3300.
         */
        val BLOOD_PRESURE_SYSTOLIC = Dynamic(3301, ValueType.LONG)
        val BLOOD_PRESURE_DIASTOLIC = Dynamic(3300, ValueType.LONG)
        val HBA1C = Dynamic(3303, ValueType.DOUBLE)
        val BLOOD_GLUCOSE = Dynamic(3302, ValueType.DOUBLE)
        val WEIGHT = Dynamic(5020, ValueType.DOUBLE)
        val FAT_FREE_MASS = Dynamic(5023, ValueType.LONG)
        val MUSCLE_MASS = Dynamic(5021, ValueType.LONG)
        val FAT_MASS = Dynamic(5024, ValueType.LONG)
        val CONSUMED_PROTEIN = Dynamic(8005, ValueType.DOUBLE)
        val BATTERY_LEVEL = Dynamic(7010, ValueType.LONG)
        val HOURLY_APP_USAGE_TIME = Dynamic(7012, ValueType.LONG)
        /**
         * Unlike HOURLY_APP_USAGE_TIME, which is LONG, this code carries a STRING value.
         */
        val APP_USAGE_TIME = Dynamic(7013, ValueType.STRING)
        val AMBIENT_LIGHT_AVERAGE = Dynamic(7015, ValueType.DOUBLE)
        val AMBIENT_LIGHT_VARIANCE = Dynamic(7016, ValueType.DOUBLE)
        val SCREEN_BRIGHTNESS_AVERAGE = Dynamic(7017, ValueType.DOUBLE)
        val SCREEN_BRIGHTNESS_VARIANCE = Dynamic(7018, ValueType.DOUBLE)
        val RMSSD = Dynamic(3100, ValueType.DOUBLE)
        /**
         * Interbeat intervals are carried as one STRING rather than a numeric type.
         */
        val INTERBEAT_INTERVALS = Dynamic(3029, ValueType.STRING)
        val TAPPING_TEST_REGULARITY = Dynamic(6101, ValueType.LONG)
        val TAPPING_TEST_COUNT = Dynamic(6102, ValueType.LONG)
        val TAPPING_TEST_BALANCE = Dynamic(6103, ValueType.LONG)
        val TAPPING_TEST_STRENGTH_AVERAGE = Dynamic(6104, ValueType.LONG)
        val TAPPING_TEST_STRENGTH_VARIATION = Dynamic(6105, ValueType.LONG)
        val HEART_POINTS = Dynamic(3028, ValueType.DOUBLE)
        val HYDRATION = Dynamic(5043, ValueType.DOUBLE)

        /**
         * The negative codes -1 to -4 are kept apart from all positive codes; these first two use
         * ValueType.AGGREGATED.
         */
        val ACTIVITY = Dynamic(-1, ValueType.AGGREGATED)
        val LOCATION = Dynamic(-2, ValueType.AGGREGATED)

        /**
         * These use ValueType.LONG, whereas their average and variance entries above use DOUBLE.
         */
        val AMBIENT_LIGHT = Dynamic(-3, ValueType.LONG)
        val SCREEN_BRIGHTNESS = Dynamic(-4, ValueType.LONG)

    }
}
