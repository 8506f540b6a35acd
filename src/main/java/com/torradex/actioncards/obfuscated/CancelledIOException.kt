/*
 * Marks an interrupted I/O operation and always carries a non-null message.
 */
package com.torradex.actioncards.obfuscated

import java.io.InterruptedIOException

internal class CancelledIOException(override val message: String): InterruptedIOException(message)
