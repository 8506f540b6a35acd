/*
 * Defines a fixed catalogue of Dynamic descriptors, each pairing an integer type code with the
 * ValueType its values are read as, and a lookup that turns a raw code back into the shared
 * descriptor. Callers can compare descriptors by identity because initWith returns the same
 * companion instances instead of building new ones. The codes are grouped by number range (1xxx
 * activity, 2xxx sleep, 3xxx heart, 5xxx body, 8xxx nutrition), and the range says nothing about
 * the ValueType, which is set per entry.
 */
package com.garlerex.sdk.model.data

interface Daily {
    companion object {
        val SLEEP_IN_BED = Dynamic(2001, ValueType.LONG)
        val SLEEP_DURATION = Dynamic(2000, ValueType.LONG)
        /**
         * SLEEP_START and SLEEP_END are the only DATE-typed entries; every other sleep or activity
         * value here is LONG or DOUBLE.
         */
        val SLEEP_START = Dynamic(2100, ValueType.DATE)
        val SLEEP_END = Dynamic(2101, ValueType.DATE)
        val HEART_RATE = Dynamic(3000, ValueType.DOUBLE)
        /**
         * Aggregate entries reuse the negated code of their base metric (3000 to -3000, 1000 to
         * -1000, 1010 to -1010), so positive and negative codes never collide. The ValueType can
         * differ from the base: HEART_RATE is DOUBLE while its aggregate is LONG.
         */
        val HEART_RATE_AGGREGATE = Dynamic(-3000, ValueType.LONG)
        val HEART_POINTS = Dynamic(3028, ValueType.DOUBLE)
        val STEPS = Dynamic(1000, ValueType.LONG)
        val STEPS_MANUAL = Dynamic(1090, ValueType.LONG)
        val STEPS_AGGREGATE = Dynamic(-1000, ValueType.LONG)
        val BURNED_CALORIES = Dynamic(1010, ValueType.LONG)
        val BURNED_CALORIES_AGGREGATE = Dynamic(-1010, ValueType.LONG)
        val ACTIVE_BURNED_CALORIES = Dynamic(1011, ValueType.LONG)
        val COVERED_DISTANCE = Dynamic(1001, ValueType.DOUBLE)
        val ELEVATION_GAIN = Dynamic(1003, ValueType.DOUBLE)
        val FLOORS_CLIMBED = Dynamic(1002, ValueType.LONG)
        val WAIST_CIRCUMFERENCE = Dynamic(5027, ValueType.LONG)
        val WEIGHT = Dynamic(5020, ValueType.DOUBLE)
        val HEIGHT = Dynamic(5030, ValueType.LONG)
        val MUSCLE_MASS = Dynamic(5021, ValueType.LONG)
        val FAT_MASS = Dynamic(5024, ValueType.LONG)
        val FAT_RATIO = Dynamic(5025, ValueType.LONG)
        val CONSUMED_CALORIES = Dynamic(8000, ValueType.LONG)
        val CONSUMED_FAT = Dynamic(8001, ValueType.DOUBLE)
        val CONSUMED_SATURATED_FAT = Dynamic(8002, ValueType.DOUBLE)
        val CONSUMED_CARBOHYDRATES = Dynamic(8003, ValueType.DOUBLE)
        val CONSUMED_SUGAR = Dynamic(8004, ValueType.DOUBLE)
        val CONSUMED_PROTEIN = Dynamic(8005, ValueType.DOUBLE)
        val CONSUMED_FIBER = Dynamic(8009, ValueType.DOUBLE)
        val CONSUMED_CALCIUM = Dynamic(8010, ValueType.DOUBLE)
        val CONSUMED_IRON = Dynamic(8011, ValueType.DOUBLE)
        val CONSUMED_POTASSIUM = Dynamic(8012, ValueType.DOUBLE)
        val CONSUMED_SODIUM = Dynamic(8013, ValueType.DOUBLE)
        val CONSUMED_CHOLESTEROL = Dynamic(8016, ValueType.DOUBLE)
        val CONSUMED_VITAMIN_A = Dynamic(8023, ValueType.DOUBLE)
        val CONSUMED_VITAMIN_C = Dynamic(8032, ValueType.DOUBLE)
        val CONSUMED_TRANS_FAT = Dynamic(8043, ValueType.DOUBLE)
        val CONSUMED_UNSATURATED_FAT = Dynamic(8045, ValueType.DOUBLE)
        val ESTIMATED_BMR = Dynamic(1015, ValueType.LONG)
        val REST = Dynamic(1113, ValueType.LONG)
        val ACTIVE = Dynamic(1114, ValueType.LONG)
        val WALK = Dynamic(1115, ValueType.LONG)
        val RUN = Dynamic(1116, ValueType.LONG)
        val BIKE = Dynamic(1117, ValueType.LONG)
        val TRANSPORT = Dynamic(1118, ValueType.LONG)
        val LATITUDE = Dynamic(1401, ValueType.DOUBLE)
        val LONGITUDE = Dynamic(1402, ValueType.DOUBLE)
        val HYDRATION = Dynamic(5043, ValueType.DOUBLE)
        val SCREEN_TIME = Dynamic(7012, ValueType.LONG)
        /**
         * LOCATION and NUTRITION take small negative codes and the AGGREGATED type instead of a
         * numeric one, so they carry no single LONG, DOUBLE or DATE value.
         */
        val LOCATION = Dynamic(-1, ValueType.AGGREGATED)
        val NUTRITION = Dynamic(-2, ValueType.AGGREGATED)

        /**
         * Maps a raw code to its descriptor by comparing it against each listed constant's type,
         * returning a nullable Dynamic. For example, initWith(1000) gives STEPS and initWith(8005)
         * gives CONSUMED_PROTEIN. Codes with no branch return null, including several declared
         * above: 2100, 2101, -1000, -1010, 1011, -1 and -2. Callers must therefore handle null
         * even for codes that belong to this catalogue. All the codes here are distinct, so each
         * branch can match only one constant. If two constants ever shared a code, the first
         * matching branch would win.
         */
        fun initWith(type: Int) = when (type) {
            SLEEP_IN_BED.type -> SLEEP_IN_BED
            SLEEP_DURATION.type -> SLEEP_DURATION
            HEART_RATE.type -> HEART_RATE
            HEART_RATE_AGGREGATE.type -> HEART_RATE_AGGREGATE
            HEART_POINTS.type -> HEART_POINTS
            STEPS.type -> STEPS
            STEPS_MANUAL.type -> STEPS_MANUAL
            BURNED_CALORIES.type -> BURNED_CALORIES
            COVERED_DISTANCE.type -> COVERED_DISTANCE
            ELEVATION_GAIN.type -> ELEVATION_GAIN
            FLOORS_CLIMBED.type -> FLOORS_CLIMBED
            WAIST_CIRCUMFERENCE.type -> WAIST_CIRCUMFERENCE
            MUSCLE_MASS.type -> MUSCLE_MASS
            FAT_MASS.type -> FAT_MASS
            FAT_RATIO.type -> FAT_RATIO
            CONSUMED_CALORIES.type -> CONSUMED_CALORIES
            CONSUMED_FAT.type -> CONSUMED_FAT
            CONSUMED_SATURATED_FAT.type -> CONSUMED_SATURATED_FAT
            CONSUMED_CARBOHYDRATES.type -> CONSUMED_CARBOHYDRATES
            CONSUMED_FIBER.type -> CONSUMED_FIBER
            CONSUMED_SUGAR.type -> CONSUMED_SUGAR
            CONSUMED_PROTEIN.type -> CONSUMED_PROTEIN
            CONSUMED_SODIUM.type -> CONSUMED_SODIUM
            CONSUMED_POTASSIUM.type -> CONSUMED_POTASSIUM
            CONSUMED_VITAMIN_A.type -> CONSUMED_VITAMIN_A
            CONSUMED_VITAMIN_C.type -> CONSUMED_VITAMIN_C
            CONSUMED_CALCIUM.type -> CONSUMED_CALCIUM
            CONSUMED_CHOLESTEROL.type -> CONSUMED_CHOLESTEROL
            CONSUMED_TRANS_FAT.type -> CONSUMED_TRANS_FAT
            CONSUMED_UNSATURATED_FAT.type -> CONSUMED_UNSATURATED_FAT
            CONSUMED_IRON.type -> CONSUMED_IRON
            ESTIMATED_BMR.type -> ESTIMATED_BMR
            REST.type -> REST
            ACTIVE.type -> ACTIVE
            WALK.type -> WALK
            RUN.type -> RUN
            BIKE.type -> BIKE
            TRANSPORT.type -> TRANSPORT
            LATITUDE.type -> LATITUDE
            LONGITUDE.type -> LONGITUDE
            WEIGHT.type -> WEIGHT
            HEIGHT.type -> HEIGHT
            HYDRATION.type -> HYDRATION
            SCREEN_TIME.type -> SCREEN_TIME
            else -> null
        }
    }
}
