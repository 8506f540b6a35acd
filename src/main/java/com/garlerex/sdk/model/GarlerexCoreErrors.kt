package com.garlerex.sdk.model

/**
 * is an enum class to map SDK specific errors
 */
enum class GarlerexCoreErrors(val code: Int) {
    /**
     * Codes run consecutively from 10000 to 10007, one distinct value per entry.
     */
    START_DATE_AFTER_NOW(10000),
    END_DATE_AFTER_NOW(10001),
    END_DATE_BEFORE_START(10002),
    START_DATE_SAME_AS_END(10003),
    SYNC_DATE_RANGE_INVALID(10004),
    UNSUPPORTED_OPERATION(10005),
    WEB_VIEW_ERROR(10006),
    MODULE_NOT_INITIALIZED(10007),
}
