/*
 * Singleton logger that checks an enabled flag and a verbosity threshold on each call, then writes
 * to Android's log and passes the same text to the registered processors. Messages are lambdas, so
 * their text is built only when a call passes the check. init must run before anything prints, and
 * setVerbosity can change the threshold later.
 */
package com.garlerex.sdk.logger

import android.util.Log
import com.garlerex.sdk.util.toReadableString

/**
 * A simple logging interface.  Singleton.  Before using it you must call [Logger.init] or [Logger.enable].
 * Filters out all logs using the verbosity level (see [setVerbosity]).
 * When enabled, can be configured with log processors.
 */
object Logger : BaseLogger() {
    private var verbosityLevel = Verbosity.WARN

    /**
     * The default verbosity is read before enabling, so leaving it out keeps the current level.
     */
    fun init(verbosity: Verbosity = verbosityLevel, logProcessors: List<GarlerexLogProcessor> = mutableListOf()) {
        enable(true)
        verbosityLevel = verbosity
        // The registration lines go out at DEBUG, so they print only if the new level is DEBUG or
        // VERBOSE, and they are logged before the list is stored.
        logProcessors.toMutableList().let {
            it.forEach { logProcessor ->
                d(TAG) { "Registered event processor: ${logProcessor.identifier}" }
            }
            this.logProcessors = it
        }
    }

    @JvmStatic
    fun setVerbosity(verbosity: Verbosity) {
        verbosityLevel = verbosity
    }

    @JvmStatic
    fun getVerbosity(): Verbosity = verbosityLevel

    @JvmStatic
    @JvmOverloads
    fun v(tag: String, throwable: Throwable? = null, msg: () -> Any) {
        printLog(Verbosity.VERBOSE, tag, throwable, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, throwable: Throwable? = null, msg: () -> Any) {
        printLog(Verbosity.DEBUG, tag, throwable, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String, throwable: Throwable? = null, msg: () -> Any) {
        printLog(Verbosity.INFO, tag, throwable, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, throwable: Throwable? = null, msg: (() -> Any?)? = null) {
        // Without a message lambda, the throwable's message becomes the text.
        printLog(Verbosity.WARN, tag, throwable, msg ?: { throwable?.message })
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, throwable: Throwable? = null, msg: (() -> Any?)? = null) {
        printLog(Verbosity.ERROR, tag, throwable, msg ?: { throwable?.message })
    }

    private fun printLog(verbosity: Verbosity, tag: String, ex: Throwable?, msg: () -> Any?) {
        if(isLogAvailable(verbosity)) {
            // The lambda runs once here, and both outputs share its text.
            val message = msg.toReadableString(tag)
            logUnchecked(verbosity, tag, message, ex)
            notify(verbosity, tag, message, ex)
        }
    }

    /**
     * A lower ordinal means more severe: at WARN (1), ERROR (0) and WARN pass while INFO (2) is
     * dropped.
     */
    internal fun isLogAvailable(verbosity: Verbosity) = isEnabled() && (verbosity.ordinal <= verbosityLevel.ordinal)

    private fun logUnchecked(verbosity: Verbosity, tag: String, message: String, ex: Throwable?) {
        when (verbosity) {
            Verbosity.VERBOSE -> Log.v(tag, message, ex)
            Verbosity.DEBUG -> Log.d(tag, message, ex)
            Verbosity.INFO -> Log.i(tag, message, ex)
            Verbosity.ERROR -> Log.e(tag, message, ex)
            Verbosity.WARN -> Log.w(tag, message, ex)
        }
    }

    enum class Verbosity {
        ERROR,
        WARN,
        INFO,
        DEBUG,
        VERBOSE
    }

}
