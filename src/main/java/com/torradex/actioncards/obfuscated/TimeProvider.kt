/*
 * Reads the system clock as an Instant or epoch milliseconds.
 */
package com.torradex.actioncards.obfuscated

import org.threeten.bp.Instant

class TimeProvider {
    fun currentInstant(): Instant =
        Instant.now()

    fun currentMillis(): Long =
        System.currentTimeMillis()
}
