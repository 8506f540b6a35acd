/*
 * Describes a target value with its minimum, maximum, increment and average donation. It is built
 * either from fixed defaults or from a Gson JSON object.
 */
package com.jalreria.android.app.model

import com.google.gson.JsonObject

data class SmartTarget(
    val value: Int,
    val min: Int,
    val max: Int,
    val increment: Int,
    val averageDonation: Int,
) {

    companion object {

        fun default(): SmartTarget = SmartTarget(
            value = 500,
            min = 10,
            max = 667,
            increment = 50,
            averageDonation = 50,
        )

        fun parse(json: JsonObject): SmartTarget? = try {
            SmartTarget(
                value = json["value"].asInt,
                min = json["min"].asInt,
                max = json["max"].asInt,
                increment = json["increment"].asInt,
                averageDonation = json["averageDonation"].asInt,
            )
        } catch (e: Exception) {
            // A missing key or non-numeric value throws inside the try, so the whole target is
            // dropped rather than built from partial data.
            null
        }
    }
}
