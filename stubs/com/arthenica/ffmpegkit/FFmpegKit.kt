// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which is not served here: runs the command with the
// machine's own ffmpeg program when there is one (the property "ffmpeg.path", else "ffmpeg" on the PATH);
// without one, or when ffmpeg fails, the session's return code is not a success.
package com.arthenica.ffmpegkit

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

class ReturnCode(val value: Int) {
    val isValueSuccess: Boolean get() = value == SUCCESS

    override fun toString(): String = value.toString()

    companion object {
        const val SUCCESS = 0
        const val CANCEL = 255

        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?): Boolean = returnCode != null && returnCode.value == SUCCESS
    }
}

class FFmpegSession internal constructor(val arguments: List<String>) {
    /** -1 until the run ends. */
    var returnCode: ReturnCode = ReturnCode(-1)
        internal set
    var output: String = ""
        internal set
    var failStackTrace: String? = null
        internal set

    override fun toString(): String = "FFmpegSession(returnCode=$returnCode, failStackTrace=$failStackTrace)"
}

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

object FFmpegKit {
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "ffmpeg").apply { isDaemon = true } }

    /** Runs [command] and waits for it. */
    @JvmStatic
    fun execute(command: String): FFmpegSession = run(FFmpegSession(parseArguments(command)))

    /** Runs [command] on a background thread; [completeCallback] gets the finished session on the main thread. */
    @JvmStatic
    fun executeAsync(command: String, completeCallback: FFmpegSessionCompleteCallback): FFmpegSession {
        val session = FFmpegSession(parseArguments(command))
        executor.execute {
            run(session)
            Handler(Looper.getMainLooper()).post { completeCallback.apply(session) }
        }
        return session
    }

    private fun run(session: FFmpegSession): FFmpegSession {
        try {
            val program = System.getProperty("ffmpeg.path") ?: "ffmpeg"
            val process = ProcessBuilder(listOf(program, "-hide_banner", "-nostdin") + session.arguments)
                .redirectErrorStream(true).start()
            session.output = process.inputStream.bufferedReader().readText()
            session.returnCode = ReturnCode(process.waitFor())
        } catch (e: Exception) {
            session.failStackTrace = e.toString()
            session.returnCode = ReturnCode(1)
        }
        return session
    }

    /** Splits a command line into arguments; single or double quotes group words. */
    @JvmStatic
    fun parseArguments(command: String): List<String> {
        val args = mutableListOf<String>()
        val current = StringBuilder()
        var quote: Char? = null
        var inArg = false
        for (c in command) {
            when {
                quote != null && c == quote -> quote = null
                quote != null -> current.append(c)
                c == '\'' || c == '"' -> { quote = c; inArg = true }
                c.isWhitespace() -> if (inArg) { args += current.toString(); current.clear(); inArg = false }
                else -> { current.append(c); inArg = true }
            }
        }
        if (inArg) args += current.toString()
        return args
    }
}
