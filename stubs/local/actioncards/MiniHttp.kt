// Part of the stand-in action-card server (ActionCardServer.kt): a small HTTP/1.1 server on a plain
// localhost ServerSocket that also takes WebSocket upgrades (RFC 6455) on the same port, since the card
// SDK reaches its REST calls and its socket through one host. One request per connection
// (Connection: close); a WebSocket stays open with text frames, ping/pong and close.
package local.actioncards

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

internal class HttpRequest(
    val method: String, val path: List<String>, val query: Map<String, String>,
    private val headers: Map<String, String>, val body: ByteArray,
) {
    fun header(name: String): String? = headers[name.lowercase()]
}

internal class HttpResponse(
    val status: Int, val body: ByteArray = ByteArray(0),
    val contentType: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap(),
)

/** Thrown by a handler to answer with [status] and a JSON error body. */
internal class HttpFail(val status: Int, message: String) : RuntimeException(message)

/** What a WebSocket connection hears; [WebSocketConn.send] answers. */
internal interface SocketHandler {
    fun onOpen(ws: WebSocketConn)
    fun onText(ws: WebSocketConn, text: String)
    fun onClose(ws: WebSocketConn)
}

internal class WebSocketConn(private val socket: Socket, private val out: OutputStream) {
    @Volatile var open = true
        private set

    /** Sends one text frame; false once the connection is gone. */
    fun send(text: String): Boolean = frame(0x1, text.toByteArray())

    fun close(code: Int = 1000) {
        frame(0x8, byteArrayOf((code shr 8).toByte(), code.toByte()))
        open = false
        runCatching { socket.close() }
    }

    internal fun frame(opcode: Int, payload: ByteArray): Boolean = synchronized(out) {
        if (!open) return false
        try {
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(payload)
            out.flush()
            true
        } catch (e: IOException) {
            open = false
            false
        }
    }
}

internal class MiniHttpServer(
    private val onRequest: (HttpRequest) -> HttpResponse,
    /** Decides an upgrade request: a handler to accept it, or throws [HttpFail] to refuse. */
    private val onUpgrade: (HttpRequest) -> SocketHandler,
) {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "local-actioncards").apply { isDaemon = true } }
    private val sockets = CopyOnWriteArrayList<Socket>()
    val port: Int get() = server.localPort

    fun start() {
        pool.execute {
            while (!server.isClosed) {
                val s = try { server.accept() } catch (e: IOException) { break }
                sockets += s
                // A connection accepted while the server stops is closed rather than handed to the stopped pool.
                try { pool.execute { try { serve(s) } catch (e: IOException) { } finally { sockets -= s; runCatching { s.close() } } } }
                catch (e: RejectedExecutionException) { runCatching { s.close() }; break }
            }
        }
    }

    fun stop() {
        runCatching { server.close() }
        sockets.forEach { runCatching { it.close() } }
        pool.shutdownNow()
    }

    private fun serve(s: Socket) {
        val input = BufferedInputStream(s.getInputStream())
        val out = s.getOutputStream()
        val requestLine = readLine(input) ?: return
        val (method, target) = requestLine.split(' ').let { it[0].uppercase() to it.getOrElse(1) { "/" } }
        val headers = HashMap<String, String>()
        while (true) {
            val line = readLine(input) ?: return
            if (line.isEmpty()) break
            headers[line.substringBefore(':').trim().lowercase()] = line.substringAfter(':', "").trim()
        }
        val body = when {
            headers["transfer-encoding"]?.contains("chunked", true) == true -> readChunked(input)
            else -> readN(input, headers["content-length"]?.toIntOrNull() ?: 0)
        }
        val path = target.substringBefore('?').trim('/').split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it, "UTF-8") }
        val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val request = HttpRequest(method, path, query, headers, body)

        if (headers["upgrade"]?.equals("websocket", true) == true) {
            val handler = try { onUpgrade(request) } catch (e: HttpFail) { write(out, failure(e)); return }
            val key = headers["sec-websocket-key"] ?: return write(out, failure(HttpFail(400, "Missing Sec-WebSocket-Key")))
            val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
            out.flush()
            val ws = WebSocketConn(s, out)
            handler.onOpen(ws)
            try { readFrames(input, ws, handler) } finally { handler.onClose(ws) }
            return
        }
        write(out, try { onRequest(request) } catch (e: HttpFail) { failure(e) } catch (e: Exception) {
            failure(HttpFail(500, e.toString()))
        })
    }

    private fun readFrames(input: InputStream, ws: WebSocketConn, handler: SocketHandler) {
        val message = ByteArrayOutputStream()
        var messageOpcode = 0
        while (ws.open) {
            val b0 = input.read()
            if (b0 < 0) return
            val opcode = b0 and 0x0f
            val b1 = input.read()
            var len = (b1 and 0x7f).toLong()
            if (len == 126L) len = ((input.read() shl 8) or input.read()).toLong()
            else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or input.read().toLong() } }
            // Unmasked client frames are read and handled here, whereas RFC 6455 has a server
            // close the connection on any unmasked frame from a client.
            val mask = if (b1 and 0x80 != 0) readN(input, 4) else null
            val payload = readN(input, len.toInt())
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (opcode) {
                // A close frame is answered with status 1000 whatever code the client sent,
                // whereas RFC 6455 has the endpoint normally echo the received status code in its
                // reply.
                0x8 -> { ws.close(); return }
                0x9 -> ws.frame(0xA, payload)
                0xA -> {}
                else -> {
                    if (opcode != 0) messageOpcode = opcode
                    message.write(payload)
                    if (b0 and 0x80 != 0) {
                        if (messageOpcode == 0x1) handler.onText(ws, message.toString(Charsets.UTF_8.name()))
                        message.reset()
                    }
                }
            }
        }
    }

    private fun failure(e: HttpFail) = HttpResponse(e.status,
        com.google.gson.JsonObject().apply {
            add("errors", com.google.gson.JsonArray().apply { add(com.google.gson.JsonObject().apply { addProperty("title", e.message) }) })
        }.toString().toByteArray())

    private fun write(out: OutputStream, r: HttpResponse) {
        val head = StringBuilder("HTTP/1.1 ${r.status} ${reason(r.status)}\r\n")
        val noBody = r.status == 304 || r.status == 204
        if (!noBody) head.append("Content-Type: ${r.contentType}\r\nContent-Length: ${r.body.size}\r\n")
        r.headers.forEach { (k, v) -> head.append("$k: $v\r\n") }
        head.append("Connection: close\r\n\r\n")
        out.write(head.toString().toByteArray())
        if (!noBody) out.write(r.body)
        out.flush()
    }

    private fun reason(status: Int) = when (status) {
        200 -> "OK"; 201 -> "Created"; 204 -> "No Content"; 302 -> "Found"; 304 -> "Not Modified"
        400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"; 405 -> "Method Not Allowed"
        else -> "Status"
    }

    private fun readLine(input: InputStream): String? {
        val buf = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (buf.size() == 0) null else buf.toString("ISO-8859-1")
            if (b == '\n'.code) return buf.toString("ISO-8859-1").trimEnd('\r')
            buf.write(b)
        }
    }

    private fun readN(input: InputStream, n: Int): ByteArray {
        val bytes = ByteArray(n)
        var read = 0
        while (read < n) {
            val k = input.read(bytes, read, n - read)
            if (k < 0) throw IOException("Connection closed mid-message")
            read += k
        }
        return bytes
    }

    private fun readChunked(input: InputStream): ByteArray {
        val body = ByteArrayOutputStream()
        while (true) {
            // A chunk-size line that is missing or not hex is read as zero and ends the body here,
            // whereas HTTP/1.1 treats such a line as a malformed message.
            val size = readLine(input)?.substringBefore(';')?.trim()?.toIntOrNull(16) ?: 0
            if (size == 0) { while (readLine(input)?.isNotEmpty() == true) Unit; return body.toByteArray() }
            body.write(readN(input, size))
            readLine(input)
        }
    }
}
