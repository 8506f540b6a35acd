/*
 * Forwards JavaScript console output from a WebView to the SDK Logger under the shared TAG,
 * picking the log level from each message's severity.
 */
package com.garlerex.sdk.widget.web_clients

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG

internal class GarlerexWebChromeClient: WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Unknown or missing levels fall through to debug logging
        when (ConsoleMessage.MessageLevel.entries.find { it == consoleMessage.messageLevel() }) {
            // TIP and LOG messages are both logged at info level.
            ConsoleMessage.MessageLevel.TIP -> {
                Logger.i(TAG) { consoleMessage.message() }
            }
            ConsoleMessage.MessageLevel.LOG -> {
                Logger.i(TAG) { consoleMessage.message() }
            }
            ConsoleMessage.MessageLevel.WARNING -> {
                Logger.w(TAG) { consoleMessage.message() }
            }
            ConsoleMessage.MessageLevel.ERROR -> {
                Logger.e(TAG) { consoleMessage.message() }
            }
            ConsoleMessage.MessageLevel.DEBUG -> {
                Logger.d(TAG) { consoleMessage.message() }
            }
            else -> {
                Logger.d(TAG) { consoleMessage.message() }
            }
        }
        // Returning true tells the WebView that the message was handled, so it skips its own
        // default console reporting.
        return true
    }
}
