/*
 * An InterruptedIOException whose message is always "No Internet Connection".
 */
package com.torradex.actioncards.obfuscated

import java.io.InterruptedIOException

class NoConnectionException: InterruptedIOException() {
    override val message: String
        get() = "No Internet Connection"
}
