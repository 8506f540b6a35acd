/*
 * Appends each log entry as one text line to a per-day file in the app's external documents
 * directory. `process` asks `getLogFile` for today's file, opens it in append mode, writes the
 * text built by `createLogMessage`, and closes it again. Any exception is printed and swallowed,
 * so a failed write never reaches the caller.
 */
package com.garlerex.sdk.logger

import android.content.Context
import android.os.Environment
import android.util.Log
import com.garlerex.sdk.extension.formatted
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

/**
 * Log processor that appends log messages to a daily file in the app's external
 * documents directory.
 */
open class DocumentsLogProcessor(
    private val context: Context,
    private val id: String,
    private val filePrefix: String
) : GarlerexLogProcessor()
{
    /**
     * `BaseLogger.removeLogProcessor(identifier)` matches processors against this value.
     */
    override val identifier: String
        get() = this.id

    override fun process(
        date: Date,
        verbosity: Logger.Verbosity,
        tag: String?, msg:
        String?,
        throwable: Throwable?
    ) {
        try {
            // A null file drops the entry with no output; `use` closes the stream after every
            // entry.
            this.getLogFile()?.let { logFile ->
                FileOutputStream(logFile, true).use { writer ->
                writer.write(this.createLogMessage(
                    date = date,
                    verbosity = verbosity,
                    tag = tag,
                    msg = msg,
                    throwable = throwable
                ).toByteArray())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    protected open fun getLogFile(): File?
    {
        // This returns null when external storage is unavailable, so `getLogFile` returns null.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (dir != null)
        {
            // The file name uses the current time, not the entry's date, so an entry written just
            // after midnight lands in the next day's file.
            val date = Date().formatted("yyyyMMdd")
            val logFile =
                File("${dir.absolutePath}/$filePrefix${date}.txt")
            if (!logFile.exists())
            {
                logFile.createNewFile()
            }
            return logFile
        }
        return null
    }

    private fun createLogMessage(date: Date, verbosity: Logger.Verbosity, tag: String?, msg: String?, throwable: Throwable?): String
    {
        val stringBuffer = StringBuffer()
        stringBuffer.append(date.formatted("yyyy-MM-dd' 'HH:mm:ss.SSS"))
        stringBuffer.append(' ')

        // The `when` covers every `Verbosity` value, so adding a constant requires a new branch
        // here.
        val level = when(verbosity)
        {
            Logger.Verbosity.ERROR -> 'E'
            Logger.Verbosity.WARN -> 'W'
            Logger.Verbosity.INFO -> 'I'
            Logger.Verbosity.DEBUG -> 'D'
            Logger.Verbosity.VERBOSE -> 'V'
        }

        stringBuffer.append(level)
        stringBuffer.append('/')
        // A null tag is appended as the text "null".
        stringBuffer.append(tag)
        stringBuffer.append(": ")

        if (msg != null)
        {
            stringBuffer.append(msg)
        }

        if (throwable != null)
        {
            stringBuffer.append('\n')
            // The stack trace follows the message on separate lines.
            stringBuffer.append(Log.getStackTraceString(throwable))
        }

        stringBuffer.append('\n')

        return stringBuffer.toString()
    }
}
