// A stand-in replacement for the app's REST backend, for running the app on this machine: a small
// HTTP server on localhost with in-memory state, answering the calls of the app's three Retrofit
// clients (ApiModule): the main API under /api/, the profile site under /site/ and the GetStream
// feeds REST under /stream/. This file holds the server, its plumbing and its small Kotlin API.
package local.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class BackendServer private constructor(private val http: HttpServer) {

    /** For example `http://localhost:40123`; the three Retrofit base URLs are the properties below. */
    val baseUrl = "http://localhost:${http.address.port}"
    val apiBaseUrl = "$baseUrl/api/"
    val profileBaseUrl = "$baseUrl/site/"
    val streamBaseUrl = "$baseUrl/stream/"

    val streamApiKey = "local-stream-key"
    internal val videoAccessKey = "local-video-key"

    /** The configuration every `GET configuration` returns; callers may change it (e.g. `atomic.api.baseUrl`). */
    val configuration: JsonObject = Seed.configuration(baseUrl, profileBaseUrl, streamApiKey, videoAccessKey)
    /** Remote localisation keys served with every `GET localisation/native`, besides its meta. */
    val localisation: JsonObject = Seed.localisation()

    internal val members = linkedMapOf<Int, MemberRec>()
    internal val teams = linkedMapOf<Int, TeamRec>()
    internal val posts = mutableListOf<PostRec>()
    internal val reactions = mutableListOf<ReactionRec>()
    internal val donations = mutableListOf<DonationRec>()
    internal val events = mutableListOf<EventRec>()
    internal val media = hashMapOf<String, ByteArray>()
    internal val accounts = linkedMapOf<String, AccountRec>()
    internal val routes = mutableListOf<Route>()
    internal val auth = AuthState()
    private var lastId = 1000
    private val secret = UUID.randomUUID().toString().toByteArray()
    internal val pixelUrl: String = storeMedia(Seed.PIXEL_PNG, "png")

    internal fun nextId() = ++lastId

    companion object {
        /** Starts a server on a free localhost port. */
        @JvmStatic
        fun start(): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-backend").apply { isDaemon = true } }
            return BackendServer(http).also { server ->
                server.memberRoutes()
                server.teamRoutes()
                server.feedRoutes()
                server.authRoutes()
                http.createContext("/") { server.handle(it) }
                http.start()
            }
        }
    }

    fun stop() = http.stop(0)

    /** Points the app's three Retrofit clients (through the system properties ApiModule reads) and the sign-in stand-in here. */
    fun useForApp(): BackendServer = apply {
        System.setProperty("jalreria.api.url", apiBaseUrl)
        System.setProperty("jalreria.profile.url", profileBaseUrl)
        System.setProperty("jalreria.stream.url", streamBaseUrl)
        System.setProperty("jalreria.auth.url", "$baseUrl/auth/")
    }

    // ---- Kotlin API for the sign-in stand-in, the start command and tests ----

    class MemberView(val id: String, val sub: String, val email: String, val firstName: String, val lastName: String)

    /** Adds a registered member with an email sign-in; returns the member id. */
    @Synchronized
    fun addMember(email: String, password: String, firstName: String, lastName: String,
                  countryCode: String = "AU", locale: String = "en_AU", sub: String = UUID.randomUUID().toString()): String =
        createMember(obj("email" to email, "password" to password, "firstName" to firstName, "lastName" to lastName,
            "countryCode" to countryCode, "locale" to locale, "sub" to sub)).id.toString()

    @Synchronized
    fun findMemberByEmail(email: String): MemberView? = memberByEmail(email)?.view()

    @Synchronized
    fun findMemberBySub(sub: String): MemberView? = members.values.firstOrNull { it.sub == sub }?.view()

    /** The member's sign-in subject when the password matches, else null. */
    @Synchronized
    fun checkPassword(email: String, password: String): String? =
        memberByEmail(email)?.takeIf { it.password != null && it.password == password }?.sub

    /** An ID token (JWT, one hour) as the sign-in service would issue it; `claims` are added to its payload. */
    fun issueIdToken(sub: String, claims: Map<String, Any?> = emptyMap()): String {
        val at = System.currentTimeMillis() / 1000
        val m = findMemberBySub(sub)
        val payload = obj("sub" to sub, "email" to m?.email, "given_name" to m?.firstName, "family_name" to m?.lastName,
            "token_use" to "id", "iss" to baseUrl, "iat" to at, "exp" to at + 3600)
        claims.forEach { (k, v) -> payload.add(k, json(v)) }
        return sign(payload)
    }

    /** A GetStream user token for [userId] (the member id), as `service-token?tokens=stream` hands out. */
    fun streamToken(userId: String): String = sign(obj("user_id" to userId))

    /** Records a donation made on the website to a member (or to a team when [teamId] is given). */
    @Synchronized
    fun addDonation(memberId: String?, amount: Double, donorName: String, message: String? = null,
                    anonymous: Boolean = false, teamId: String? = null): String {
        val member = memberId?.toIntOrNull()?.let { members[it] }
        val d = DonationRec(nextId(), member?.id, teamId?.toIntOrNull(), amount, donorName, message, anonymous, now())
        donations += d
        if (member != null) posts += PostRec(nextId(), member.id, "donation", "0", member.id.toString(), message ?: "")
            .also { it.donation = d }
        return d.id.toString()
    }

    /** The reset link the "forgot password" mail would carry, once a reset was asked for. */
    @Synchronized
    fun resetLink(email: String): String? = memberByEmail(email)?.let { m ->
        m.resetToken?.let { "${baseUrl}/en/auth/new-password/${m.id}/x/$it" }
    }

    // ---- plumbing ----

    internal fun memberByEmail(email: String?) = members.values.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    private fun MemberRec.view() = MemberView(id.toString(), sub, email, firstName, lastName)

    internal fun on(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Route(method, pattern.split('/'), handler)
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val rawPath = ex.requestURI.path.trim('/')
            val query = decodeForm(ex.requestURI.rawQuery.orEmpty())
            val call = Call(ex.requestMethod.uppercase(), rawPath.split('/'), query, ex, ex.requestBody.readBytes())
            synchronized(this) { dispatch(call) }.let { it as? Reply ?: Reply(200, it) }
        } catch (e: HttpError) {
            Reply(e.status, e.body)
        } catch (e: Exception) {
            Reply(500, obj("message" to e.toString(), "error" to e.toString()))
        }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        val bytes = reply.body as? ByteArray ?: gson.toJson(json(reply.body)).toByteArray()
        ex.responseHeaders.add("Content-Type", if (reply.body is ByteArray) reply.type else "application/json; charset=utf-8")
        if (ex.requestMethod == "HEAD" || reply.status in 300..399) ex.sendResponseHeaders(reply.status, -1)
        else { ex.sendResponseHeaders(reply.status, bytes.size.toLong()); ex.responseBody.write(bytes) }
        ex.close()
    }

    private fun dispatch(c: Call): Any? {
        val matching = routes.filter { r ->
            r.parts.size == c.path.size && r.parts.indices.all { i -> r.parts[i].startsWith("{") || r.parts[i] == c.path[i] }
        }
        if (matching.isEmpty()) fail(404, "Not found: ${c.path.joinToString("/")}")
        val route = matching.firstOrNull { it.method == c.method || (c.method == "HEAD" && it.method == "GET") }
            ?: fail(405, "Method not allowed")
        route.parts.forEachIndexed { i, part -> if (part.startsWith("{")) c.params[part.trim('{', '}')] = c.path[i] }
        return route.handler(c)
    }

    internal fun sign(payload: JsonObject): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(payload.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$head.$body." + enc.encodeToString(mac.doFinal("$head.$body".toByteArray()))
    }

    /** Stores a base64 (or data-URL) payload and returns the URL it is served from. */
    internal fun storeMedia(base64: String, ext: String): String {
        val name = "${UUID.randomUUID()}.$ext"
        media[name] = Base64.getMimeDecoder().decode(base64.substringAfter("base64,"))
        return "${baseUrl}/media/$name"
    }

    internal fun storeMedia(bytes: ByteArray, ext: String): String =
        "${UUID.randomUUID()}.$ext".also { media[it] = bytes }.let { "${baseUrl}/media/$it" }
}

// ---- request/response helpers shared by the route files ----

internal class Route(val method: String, val parts: List<String>, val handler: (Call) -> Any?)

internal class Call(val method: String, val path: List<String>, val query: Map<String, String>,
                    private val ex: HttpExchange, val bytes: ByteArray) {
    val params = HashMap<String, String>()
    val body: JsonObject by lazy {
        try { JsonParser.parseString(String(bytes)).asJsonObject } catch (e: Exception) { JsonObject() }
    }
    /** The fields of a form-encoded (`application/x-www-form-urlencoded`) body. */
    val form: Map<String, String> by lazy { decodeForm(String(bytes)) }
    fun p(name: String) = params.getValue(name)
    fun q(name: String) = query[name]?.takeIf { it.isNotEmpty() }
    fun qi(name: String) = q(name)?.toIntOrNull()
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    /** The payload of the JWT in the Authorization header (any well-formed token is accepted). */
    val claims: JsonObject? by lazy { decodeToken(header("Authorization")) }
}

/** `a=1&b=x%40y` as a map of its decoded names and values. */
internal fun decodeForm(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

internal class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap(), val type: String = "application/json")

internal class HttpError(val status: Int, val body: JsonObject) : RuntimeException(body.toString())

internal fun fail(status: Int, message: String, code: String? = null): Nothing =
    throw HttpError(status, obj("success" to false, "result" to false, "message" to message, "error" to message, "code" to code))

internal fun decodeToken(token: String?): JsonObject? = try {
    val part = token!!.removePrefix("Bearer ").trim().split('.')[1].replace('+', '-').replace('/', '_')
    JsonParser.parseString(String(Base64.getUrlDecoder().decode(part))).asJsonObject
} catch (e: Exception) {
    null
}

internal val gson = Gson()

internal fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
    else -> gson.toJsonTree(v)
}

/** A JSON object of the pairs; null values are left out. */
internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { for ((k, v) in pairs) if (v != null) add(k, json(v)) }

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.num(key: String): Double? = str(key)?.toDoubleOrNull()
internal fun JsonObject.flag(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.let { it == "1" || it == "true" }

internal fun <T> List<T>.page(start: Int, limit: Int?): List<T> = drop(start.coerceAtLeast(0)).let { if (limit != null && limit > 0) it.take(limit) else it }

private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
internal fun now(): LocalDateTime = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
internal fun LocalDateTime.fmt(): String = format(stamp)
internal fun money(v: Double) = String.format(java.util.Locale.ROOT, "%.2f", v)
