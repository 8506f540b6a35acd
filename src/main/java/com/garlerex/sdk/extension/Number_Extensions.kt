/*
 * Rounds numbers to three decimals and computes the mean, population variance and standard
 * deviation of Double arrays.
 */
package com.garlerex.sdk.extension

import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

fun Number.round() = String.format(Locale.US, "%.3f", toDouble()).toDouble()

val Array<Double>.standardDeviation get() = sqrt(variance)

val Array<Double>.variance: Double
    get() {
        var variance = 0.0
        val average = average

        for (element in this) {
            variance += (element - average).pow(2)
        }
        // Divides by size, not size minus one: for [1.0, 3.0] the average is 2.0 and the variance
        // is 1.0.
        return variance / this.size
    }

val Array<Double>.average: Double
    get() {
        var sum = 0.0
        for (element in this) sum += element
        // An empty array gives 0.0 / 0, which is NaN.
        return sum / this.size
    }
