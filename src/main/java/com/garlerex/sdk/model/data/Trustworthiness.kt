/*
 * Grades how credible a value is, from plausible and verified levels through unlikely and
 * implausible to doubts from device, user or external source. The code field is private, so
 * toString is the only way to read the snake_case code.
 */
package com.garlerex.sdk.model.data

enum class Trustworthiness(private val code: String) {
    plausible("plausible"),
    verifiedFromDeviceSource("verified_from_device_source"),
    verifiedFromUser("verified_from_user"),
    verifiedFromExternalSource("verified_from_external_source"),
    unlikely("unlikely"),
    implausible("implausible"),
    unfavorableMeasurementContext("unfavorable_measurement_context"),
    insufficientDatabase("insufficient_database"),
    doubtFromDeviceSource("doubt_from_device_source"),
    doubtFromUser("doubt_from_user"),
    doubtFromExternalSource("doubt_from_external_source");

    override fun toString(): String = code
}
