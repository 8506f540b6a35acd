/*
 * Lists where a measurement came from; toString gives the lowercase code, so THIRD_PARTY prints
 * third_party.
 */
package com.garlerex.sdk.model.data

enum class Generation(val code: String) {
    SMARTPHONE("smartphone"),
    TRACKER("tracker"),
    THIRD_PARTY("third_party"),
    MANUAL_ENTRY("manual_entry"),
    MANUAL_MEASUREMENT("manual_measurement"),
    AUTOMATED_MEASUREMENT("automated_measurement"),
    CALCULATION("calculation");

    override fun toString(): String = code
}
