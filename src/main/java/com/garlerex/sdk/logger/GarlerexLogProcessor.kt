/*
 * Base for log sinks that receive log entries; equality, hashing and printing all rest on the
 * identifier string.
 */
package com.garlerex.sdk.logger

import java.util.Date

abstract class GarlerexLogProcessor {
    abstract val identifier: String
    abstract fun process(date: Date, verbosity: Logger.Verbosity, tag: String?, msg: String?, throwable: Throwable? = null)

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun toString(): String {
        return identifier
    }

    /**
     * Two processors with the same identifier are equal, whatever their class.
     */
    override fun equals(other: Any?): Boolean {
        return other is GarlerexLogProcessor && other.identifier == this.identifier
    }
}
