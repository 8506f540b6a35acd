/*
 * Writes SDK messages to Android logcat under a single tag, with a shared level setting that
 * chooses which of each call's three text parts appear. Each public method maps its arguments onto
 * printLog, which builds the text and picks the Log method from the LogType.
 */
package com.torradex.actioncards.feed.lib

import android.util.Log

const val TAG = "AtomicSDK Android"

class Logger {
    companion object {
        // 0,no logs,1, production , 2 development 3 verbose
        var loggingLevel = 0

        @JvmStatic
        fun debug(moreDetails: String = "", message: String = "", detail: String = "") {
            printLog(message, detail, moreDetails, LogType.DEBUG)
        }

        @JvmStatic
        fun info(levelThreeMessage: String, message: String = "", detail: String = "") {
            printLog(message, detail, levelThreeMessage, LogType.INFO)
        }

        @JvmStatic
        fun warn(levelThreeMessage: String, message: String = "", detail: String = "") {
            printLog(message, detail, levelThreeMessage, LogType.WARNING)
        }

        @JvmStatic
        fun error(error: Throwable?, msg: String = "") {
            // A non-null throwable message replaces msg. It is passed as the level-three part, so
            // errors only appear at level 3.
            var msg = msg
            if (error != null) {
                error.message?.let {
                    msg = it
                }
            }
            printLog("", "", msg, LogType.ERROR)
        }

        @JvmStatic
        private fun printLog(msg: String, detail: String, levelThreeMessage: String, logType: LogType) {
            var msg = msg
            // Level 1 keeps only message, level 2 adds detail, and level 3 adds the level-three
            // text. Any other level returns without logging. For example, at level 2 with message
            // "" and detail "x", the logged text is "x".
            when (loggingLevel) {
                1 -> {
                }
                2 -> msg = "${if (msg.isNotEmpty()) "$msg " else ""}$detail"
                3 -> msg = "${if (msg.isNotEmpty()) "$msg " else ""}${if (detail.isNotEmpty()) "$detail " else ""}$levelThreeMessage"
                else -> {
                    return
                }
            }
            // Blank text is skipped. For example, an error at level 1 or 2 builds "" and logs
            // nothing.
            if (!msg.isNullOrEmpty() && !msg.isBlank())
                when (logType) {
                    LogType.ERROR -> Log.e(TAG, msg)
                    LogType.WARNING -> Log.w(TAG, msg)
                    LogType.DEBUG -> Log.d(TAG, msg)
                    LogType.INFO -> Log.i(TAG, msg)
                    else -> {
                    }
                }
        }
    }
}
