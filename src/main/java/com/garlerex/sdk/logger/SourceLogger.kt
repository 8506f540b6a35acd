/*
 * Sends a message only to the processors whose identifier equals the source's name, each on its
 * own GlobalScope coroutine, always at VERBOSE. Only the enabled flag is checked, not the
 * verbosity threshold.
 */
package com.garlerex.sdk.logger

import com.garlerex.sdk.network.Source
import com.garlerex.sdk.util.toReadableString
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SourceLogger : BaseLogger() {

    fun log(source: Source, tag: String, traceId: String?, msg: () -> Any) {
        if (isEnabled()) {
            val date = Date()
            val traceIdLog = if (traceId == null) "" else "$traceId "

            getLogProcessors()
                .filter { it.identifier == source.name }
                .forEach {
                    GlobalScope.launch {
                        // The message lambda runs inside each coroutine, once per matching
                        // processor.
                        it.process(date, Logger.Verbosity.VERBOSE, tag, "$traceIdLog${msg.toReadableString(tag)}")
                    }
                }
        }
    }

}
