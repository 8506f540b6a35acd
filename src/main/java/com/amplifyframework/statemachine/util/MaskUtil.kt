package com.amplifyframework.statemachine.util

/**
 * Keeps the first four characters of the receiver and replaces the rest by asterisks.
 * A null receiver or one of at most four characters becomes asterisks only.
 *
 * @return the masked value of type String
 */
fun String?.mask(): String {
    // Always exactly three asterisks, so "abcdefgh" becomes "abcd***" and the output does not
    // reveal the original length.
    if (this != null && this.length > 4) {
        return this.substring(
            0 until 4
        ) + "***"
    }
    return "***"
}

/**
 * Masks the values of the specified [keys] in the [Map] receiver.
 *
 * @param keys The keys of the values to be masked.
 *
 * @return The Map with values masked for specified keys.
 */
fun Map<String, String>.mask(vararg keys: String): Map<String, String> {
    // Values whose key is not listed in keys are kept unchanged.
    return this.mapValues { (key, value) ->
        if (key in keys) value.mask() else value
    }
}
