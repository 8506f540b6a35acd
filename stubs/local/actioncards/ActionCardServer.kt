// A stand-in replacement for the action-card platform that the in-app card SDK (com.torradex.actioncards)
// talks to, for running the app on this machine: its REST calls under /{environmentId}/... and its
// WebSocket /{environmentId}/socket on one localhost port, with in-memory state. It serves the cards a
// test adds (per stream container, for one user or for all), a theme per container and user metrics
// worked out from the cards and the displays the SDK reports; it takes responses (submit), dismissals,
// snoozes, analytics, events, push and container registrations, user updates and file uploads, applies
// them to the cards and records them for tests to read back.
package local.actioncards

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import java.time.Period
import java.time.ZoneOffset
import java.util.UUID
import local.backend.BackendServer

class ActionCardServer private constructor() {

    /** What the SDK is configured with (the backend configuration's `atomic.*` keys, see [useForApp]). */
    val environmentId = "local"
    val apiKey = "local-atomic-key"
    val containerId = "local-container"

    private val http = MiniHttpServer(::route, ::upgrade)

    /** The SDK's API host, e.g. `http://localhost:40123/`; the socket is `ws://localhost:40123/local/socket`. */
    val baseUrl: String get() = "http://localhost:${http.port}/"

    /** Something the SDK sent: [kind] is the endpoint ("response", "dismiss", "snooze", "analytics", "event",
     *  "register", "deregister", "register-containers", "update-user", "upload"); [userId] the sender. */
    class Received(val kind: String, val userId: String?, val body: JsonObject, val at: Instant)

    private class CardRec(val id: String, val containerId: String, val userId: String?, val json: JsonObject)
    private class CardState(var status: String = "active", var snoozedUntil: Instant? = null, var seen: Boolean = false)
    private class Subscription(val containerId: String, val filters: JsonObject?)

    private val cards = mutableListOf<CardRec>()
    private val states = HashMap<Pair<String, String>, CardState>()
    private val themes = HashMap<String, JsonObject>()
    private val received = mutableListOf<Received>()
    private val pushTokens = linkedMapOf<String, JsonObject>()
    private val containerRegistrations = linkedMapOf<String, JsonObject>()
    private val userProfiles = linkedMapOf<String, JsonObject>()
    private val uploads = linkedMapOf<String, ByteArray>()
    private val sessions = mutableListOf<Session>()

    companion object {
        /** Starts a server on a free localhost port. */
        @JvmStatic
        fun start(): ActionCardServer = ActionCardServer().also { it.http.start() }
    }

    fun stop() = http.stop()

    /**
     * Points the app at this server through the configuration the app reads (`atomic.api.baseUrl`,
     * `atomic.api.key`, `atomic.environmentId`, `atomic.containers.default.id`), served by [backend].
     */
    fun useForApp(backend: BackendServer): ActionCardServer = apply {
        backend.configuration.add("atomic", JsonObject().apply {
            addProperty("environmentId", environmentId)
            add("api", JsonObject().apply { addProperty("baseUrl", baseUrl); addProperty("key", apiKey) })
            add("containers", JsonObject().apply { add("default", JsonObject().apply { addProperty("id", containerId) }) })
        })
    }

    // ---- Kotlin API for tests ----

    /**
     * Adds a card with a headline and a text to [containerId], for the user [userId] (the `sub` of the
     * SDK's token, the member id) or for every user when null; subscribed sockets get it at once.
     * Returns its instance id.
     */
    fun addCard(title: String, text: String = "", userId: String? = null, containerId: String = this.containerId,
                priority: Int = 5): String {
        val nodes = JsonArray()
        nodes.add(node("headline", title))
        if (text.isNotEmpty()) nodes.add(node("text", text))
        return addCard(JsonObject().apply {
            add("defaultView", JsonObject().apply { add("nodes", nodes) })
            add("metadata", JsonObject().apply { addProperty("title", title); addProperty("priority", priority) })
        }, userId, containerId)
    }

    /** Adds a card given as the SDK's card JSON (`defaultView`, `subviews`, `metadata`, `actions`, ...). */
    fun addCard(card: JsonObject, userId: String? = null, containerId: String = this.containerId): String {
        val now = Instant.now().toString()
        val json = card.deepCopy()
        val instance = json.getAsJsonObject("instance") ?: JsonObject().also { json.add("instance", it) }
        val id = instance.get("id")?.asString?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
        instance.addProperty("id", id)
        if (!instance.has("eventName")) instance.addProperty("eventName", "local-card")
        if (!instance.has("lifecycleId")) instance.addProperty("lifecycleId", UUID.randomUUID().toString())
        instance.addProperty("status", "active")
        val metadata = json.getAsJsonObject("metadata") ?: JsonObject().also { json.add("metadata", it) }
        if (!metadata.has("receivedAt")) metadata.addProperty("receivedAt", now)
        if (!metadata.has("lastCardActiveTime")) metadata.addProperty("lastCardActiveTime", now)
        val rec = CardRec(id, containerId, userId, json)
        val pushes = synchronized(this) {
            cards += rec
            sessions.flatMap { s ->
                s.subscriptions.filter { (_, sub) -> sub.containerId == containerId && s.userId != null &&
                    (userId == null || userId == s.userId) && matches(rec.json, sub.filters) }
                    .map { (subId, _) -> s to update("update-card", subId, "cardInstance", rec.json) }
            }
        }
        pushes.forEach { (s, msg) -> s.ws.send(msg) }
        return id
    }

    /** Replaces the theme served for [containerId] (the SDK's theme payload: `{"theme": {...}, "alternate": {...}}`). */
    @Synchronized
    fun setTheme(containerId: String, themePayload: JsonObject) { themes[containerId] = themePayload.deepCopy() }

    /** "active", "dismissed", "snoozed", "completed" (a response was submitted) or "seen" for a displayed active card. */
    @Synchronized
    fun cardStatus(userId: String, cardId: String): String {
        val s = state(userId, cardId)
        return if (s.status == "active" && s.seen) "seen" else s.status
    }

    @Synchronized
    fun received(kind: String): List<Received> = received.filter { it.kind == kind }

    /** The push registration (`appId`, `deviceId`, `token`) the SDK last sent for [userId]. */
    @Synchronized
    fun pushRegistration(userId: String): JsonObject? = pushTokens[userId]?.deepCopy()

    /** The last container registration of [userId] (`streamContainerIds`, `notificationsEnabled`). */
    @Synchronized
    fun containerRegistration(userId: String): JsonObject? = containerRegistrations[userId]?.deepCopy()

    /** The profile and preferences [userId] last sent through update-user. */
    @Synchronized
    fun userProfile(userId: String): JsonObject? = userProfiles[userId]?.deepCopy()

    // ---- state ----

    private fun node(type: String, text: String) = JsonObject().apply {
        addProperty("type", type)
        add("attributes", JsonObject().apply { addProperty("text", text) })
    }

    private fun state(userId: String, cardId: String) = states.getOrPut(userId to cardId) { CardState() }

    private fun card(userId: String, cardId: String?): CardRec =
        cards.firstOrNull { it.id == cardId && (it.userId == null || it.userId == userId) }
            ?: throw HttpFail(404, "No card instance $cardId")

    /** The cards [userId] sees in [containerId] now: not dismissed, completed or still snoozed, best priority first. */
    private fun feed(userId: String, containerId: String, filters: JsonObject?): List<JsonObject> {
        val now = Instant.now()
        return cards.filter { it.containerId == containerId && (it.userId == null || it.userId == userId) }
            .filter { rec ->
                val s = state(userId, rec.id)
                if (s.status == "snoozed" && s.snoozedUntil?.isBefore(now) == true) { s.status = "active"; s.snoozedUntil = null }
                s.status == "active"
            }
            .filter { matches(it.json, filters) }
            .sortedWith(compareBy<CardRec> { it.json.getAsJsonObject("metadata")?.get("priority")?.asInt ?: 5 }
                .thenByDescending { it.json.getAsJsonObject("metadata")?.get("receivedAt")?.asString ?: "" })
            .map { it.json }
    }

    /** Card filters as the SDK writes them: `{"metadata.priority__gt": 3, ...}` on a dotted path of the card. */
    private fun matches(card: JsonObject, filters: JsonObject?): Boolean = filters?.entrySet()?.all { (key, want) ->
        val path = key.substringBefore("__")
        val op = key.substringAfter("__", "eq")
        var value: JsonElement? = card
        path.split('.').forEach { value = (value as? JsonObject)?.get(it) }
        val have = value?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return@all false
        fun cmp(w: JsonElement): Int = if (have.isNumber && w.isJsonPrimitive && w.asJsonPrimitive.isNumber)
            have.asDouble.compareTo(w.asDouble) else have.asString.compareTo(w.asString)
        val list = if (want.isJsonArray) want.asJsonArray.toList() else listOf(want)
        when (op) {
            "eq" -> cmp(want) == 0
            "ne" -> cmp(want) != 0
            "gt" -> cmp(want) > 0
            "gte" -> cmp(want) >= 0
            "lt" -> cmp(want) < 0
            "lte" -> cmp(want) <= 0
            "in" -> list.any { cmp(it) == 0 }
            "nin" -> list.none { cmp(it) == 0 }
            "between" -> list.size == 2 && cmp(list[0]) >= 0 && cmp(list[1]) <= 0
            else -> true
        }
    } ?: true

    private fun metrics(userId: String): JsonObject {
        val byContainer = JsonArray()
        val allActive = JsonArray()
        val allUnseen = JsonArray()
        cards.map { it.containerId }.distinct().forEach { container ->
            val active = feed(userId, container, null).map { it.getAsJsonObject("instance").get("id").asString }
            val unseen = active.filter { !state(userId, it).seen }
            byContainer.add(JsonObject().apply {
                addProperty("containerId", container)
                add("activeCardInstanceIds", JsonArray().apply { active.forEach { add(it) } })
                add("unseenCardInstanceIds", JsonArray().apply { unseen.forEach { add(it) } })
            })
            active.forEach { allActive.add(it) }
            unseen.forEach { allUnseen.add(it) }
        }
        return JsonObject().apply {
            add("aggregates", JsonObject().apply {
                add("cards", JsonObject().apply {
                    add("byContainer", byContainer)
                    add("total", JsonObject().apply { add("activeCardInstanceIds", allActive); add("unseenCardInstanceIds", allUnseen) })
                })
            })
        }
    }

    private fun defaultTheme() = JsonObject().apply {
        fun color(c: String) = JsonObject().apply { addProperty("color", c); addProperty("opacity", 1) }
        val theme = JsonObject().apply {
            addProperty("name", "Local")
            add("colors", JsonObject().apply {
                add("text", JsonObject().apply { add("headline", color("#1F1F1F")); add("body", color("#3C3C3C")) })
                add("background", JsonObject().apply { add("card", color("#FFFFFF")); add("feed", color("#F2F2F2")) })
            })
        }
        add("theme", JsonObject().apply { add("feed", theme); add("workflow", theme.deepCopy()) })
    }

    /** Sets a card's state for [userId] and tells the user's other subscribed sockets to drop it. */
    private fun changeCard(userId: String, rec: CardRec, status: String, until: Instant? = null): List<Pair<Session, String>> {
        state(userId, rec.id).apply { this.status = status; snoozedUntil = until }
        return sessions.filter { it.userId == userId }.flatMap { s ->
            s.subscriptions.filter { it.value.containerId == rec.containerId }
                .map { (subId, _) -> s to update("remove-card", subId, "cardInstanceId", rec.id) }
        }
    }

    private fun update(type: String, subscriptionId: String, key: String, value: Any): String = JsonObject().apply {
        addProperty("messageType", "update-cards")
        add("data", JsonObject().apply {
            add("updates", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", type)
                    add("data", JsonObject().apply {
                        addProperty("subscriptionId", subscriptionId)
                        if (value is JsonElement) add(key, value) else addProperty(key, value.toString())
                    })
                })
            })
        })
    }.toString()

    private fun record(kind: String, userId: String?, body: JsonObject) { received += Received(kind, userId, body, Instant.now()) }

    /** An analytics event as the SDK sends it; a "card-displayed" event marks the card seen for its user. */
    private fun takeAnalytics(event: JsonObject, fallbackUser: String?) {
        val user = event.s("endUserId")?.takeIf { it.isNotEmpty() } ?: fallbackUser
        record("analytics", user, event)
        val cardId = (event.get("cardContext") as? JsonObject)?.s("cardInstanceId")
        if (user != null && cardId != null && event.s("analyticsEvent") == "card-displayed") state(user, cardId).seen = true
    }

    /** The SDK's user: `atomic_sub` or `sub` of its JWT, which must not have expired. */
    private fun userOf(authorization: String?): String {
        val claims = claims(authorization) ?: throw HttpFail(401, "A valid bearer token is required")
        val exp = claims.s("exp")?.toDoubleOrNull()?.toLong()
        if (exp != null && exp < Instant.now().epochSecond) throw HttpFail(401, "The token has expired")
        return (claims.s("atomic_sub") ?: claims.s("sub")) ?: throw HttpFail(401, "The token names no user")
    }

    private fun claims(token: String?): JsonObject? = try {
        // Only the token's payload is decoded here and its signature is never checked, whereas the
        // real platform verifies the SDK's JWT before it uses the claims.
        val part = token!!.removePrefix("Bearer ").trim().split('.')[1]
        JsonParser.parseString(String(java.util.Base64.getUrlDecoder().decode(part.replace('+', '-').replace('/', '_')))).asJsonObject
    } catch (e: Exception) {
        null
    }

    private fun JsonObject.s(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    // ---- REST ----

    private fun route(r: HttpRequest): HttpResponse {
        if (r.path.size >= 3 && r.path[1] == "uploads") return upload(r)
        val env = r.path.getOrNull(0) ?: throw HttpFail(404, "Not found")
        if (env != environmentId) throw HttpFail(404, "No environment $env")
        if (r.header("X-Atomic-SDK-API-Key") != apiKey) throw HttpFail(401, "Invalid API key")
        val body: JsonObject by lazy {
            try { JsonParser.parseString(String(r.body)).asJsonObject } catch (e: Exception) { throw HttpFail(400, "A JSON body is required") }
        }
        val pushes = mutableListOf<Pair<Session, String>>()
        val reply: Any = synchronized(this) {
            when ("${r.method} ${r.path.drop(1).firstOrNull()}") {
                "GET theme" -> etagged(r, themes[r.path.getOrNull(2)] ?: defaultTheme())
                "GET feed" -> {
                    val user = userOf(r.header("Authorization"))
                    val filters = r.query["filters"]?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
                    etagged(r, JsonObject().apply {
                        add("cardInstances", JsonArray().apply { feed(user, r.path.getOrNull(2) ?: "", filters).forEach { add(it) } })
                    })
                }
                "GET user-metrics" -> etagged(r, metrics(userOf(r.header("Authorization"))))
                "PUT update-user" -> {
                    val user = userOf(r.header("Authorization"))
                    record("update-user", user, body)
                    val profile = userProfiles.getOrPut(user) { JsonObject() }
                    listOf("profile", "preferences").forEach { part ->
                        body.getAsJsonObject(part)?.let { p ->
                            val held = profile.getAsJsonObject(part) ?: JsonObject().also { profile.add(part, it) }
                            p.entrySet().forEach { (k, v) -> held.add(k, v) }
                        }
                    }
                    JsonObject()
                }
                "PUT analytics" -> {
                    body.getAsJsonArray("data")?.forEach { e -> if (e.isJsonObject) takeAnalytics(e.asJsonObject, null) }
                    JsonObject()
                }
                "POST response", "POST dismiss", "POST snooze" -> {
                    val user = userOf(r.header("Authorization"))
                    val kind = r.path[1]
                    val rec = card(user, body.s("cardInstanceId"))
                    record(kind, user, body)
                    pushes += when (kind) {
                        "dismiss" -> changeCard(user, rec, "dismissed")
                        "snooze" -> changeCard(user, rec, "snoozed", Instant.now().plus(interval(body.s("interval"))))
                        else -> changeCard(user, rec, "completed")
                    }
                    ok()
                }
                "POST event" -> {
                    val user = userOf(r.header("Authorization"))
                    val payload = body.getAsJsonObject("eventPayload") ?: throw HttpFail(400, "eventPayload is required")
                    val name = payload.s("name") ?: throw HttpFail(400, "The event needs a name")
                    record("event", user, payload)
                    JsonObject().apply {
                        addProperty("batchId", UUID.randomUUID().toString())
                        add("processedEvents", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("name", name)
                                addProperty("lifecycleId", payload.s("lifecycleId") ?: UUID.randomUUID().toString())
                                addProperty("version", received.count { it.kind == "event" && it.body.s("name") == name })
                            })
                        })
                    }
                }
                "PUT register" -> {
                    val user = userOf(r.header("Authorization"))
                    record("register", user, body)
                    pushTokens[user] = body
                    ok()
                }
                "DELETE deregister-token" -> {
                    val user = userOf(r.header("Authorization"))
                    record("deregister", user, body)
                    pushTokens.remove(user)
                    ok()
                }
                "PUT register-containers" -> {
                    val user = userOf(r.header("Authorization"))
                    record("register-containers", user, body)
                    containerRegistrations[user] = body
                    ok()
                }
                "GET get-file-upload-url" -> {
                    userOf(r.header("Authorization"))
                    val name = (r.query["filename"] ?: "upload").substringAfterLast('/')
                    // The URL here has no signature or expiry, and a PUT to it needs neither the
                    // API key nor a token, because route sends upload paths on before those
                    // checks; a real pre-signed URL is signed and stops working once it expires.
                    JsonObject().apply { addProperty("uploadUrl", "${baseUrl}$environmentId/uploads/${UUID.randomUUID()}/$name") }
                }
                "GET socket" -> throw HttpFail(400, "A WebSocket upgrade is required")
                else -> throw HttpFail(404, "Not found: ${r.method} /${r.path.joinToString("/")}")
            }
        }
        pushes.forEach { (s, msg) -> s.ws.send(msg) }
        return reply as? HttpResponse ?: HttpResponse(200, reply.toString().toByteArray())
    }

    /** The pre-signed upload place: PUT stores the file, GET serves it back. */
    private fun upload(r: HttpRequest): HttpResponse {
        val key = r.path.drop(2).joinToString("/")
        return synchronized(this) {
            when (r.method) {
                "PUT" -> {
                    uploads[key] = r.body
                    record("upload", null, JsonObject().apply { addProperty("path", key); addProperty("size", r.body.size) })
                    HttpResponse(200)
                }
                "GET" -> HttpResponse(200, uploads[key] ?: throw HttpFail(404, "No upload $key"), "application/octet-stream")
                else -> throw HttpFail(405, "Method not allowed")
            }
        }
    }

    private fun ok() = JsonObject().apply { addProperty("ok", true) }

    /** Answers 304 when the client's If-None-Match is this body's tag. */
    private fun etagged(r: HttpRequest, body: JsonObject): HttpResponse {
        val bytes = body.toString().toByteArray()
        val tag = "\"" + MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) } + "\""
        return if (r.header("If-None-Match") == tag) HttpResponse(304, headers = mapOf("ETag" to tag))
        else HttpResponse(200, bytes, headers = mapOf("ETag" to tag))
    }

    /** An ISO-8601 duration ("PT1H") or period ("P1D"). */
    private fun interval(text: String?): Duration = try {
        Duration.parse(text)
    } catch (e: Exception) {
        try {
            val now = Instant.now()
            Duration.between(now, now.atOffset(ZoneOffset.UTC).plus(Period.parse(text)).toInstant())
        } catch (e2: Exception) {
            throw HttpFail(400, "Not an ISO-8601 interval: $text")
        }
    }

    // ---- WebSocket ----

    private fun upgrade(r: HttpRequest): SocketHandler {
        if (r.path != listOf(environmentId, "socket")) throw HttpFail(404, "Not found")
        if (r.query["api-key"] != apiKey) throw HttpFail(401, "Invalid API key")
        return Session()
    }

    /** One socket: it authenticates with the SDK's token, then subscribes stream containers by subscription id. */
    private inner class Session : SocketHandler {
        lateinit var ws: WebSocketConn
        var userId: String? = null
        val subscriptions = linkedMapOf<String, Subscription>()

        override fun onOpen(ws: WebSocketConn) {
            this.ws = ws
            synchronized(this@ActionCardServer) { sessions += this }
        }

        override fun onClose(ws: WebSocketConn) {
            synchronized(this@ActionCardServer) { sessions -= this }
        }

        override fun onText(ws: WebSocketConn, text: String) {
            val msg = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) {
                ws.send(error("invalid-message", "Not a JSON object", null)); return
            }
            val data = msg.get("data") as? JsonObject
            val out = mutableListOf<String>()
            try { synchronized(this@ActionCardServer) {
                when (msg.s("messageType")) {
                    "auth" -> {
                        val claims = claims(msg.s("authToken"))
                        val exp = claims?.s("exp")?.toDoubleOrNull()?.toLong()
                        val user = claims?.let { it.s("atomic_sub") ?: it.s("sub") }
                        out += when {
                            claims == null || user == null -> error("invalid-token", "The token can't be read", msg)
                            exp != null && exp < Instant.now().epochSecond -> """{"messageType":"token-expiry"}"""
                            else -> { userId = user; """{"messageType":"auth-success"}""" }
                        }
                    }
                    "subscribe" -> {
                        val user = userId
                        if (user == null) out += error("unauthenticated", "Authenticate first", msg)
                        else data?.getAsJsonArray("subscriptions")?.forEach { e ->
                            val s = e.asJsonObject
                            val subId = s.get("subscriptionId").asString
                            val sub = Subscription(s.get("streamContainerId").asString, s.get("filters")?.takeIf { it.isJsonObject }?.asJsonObject)
                            subscriptions[subId] = sub
                            val instances = JsonArray().apply { feed(user, sub.containerId, sub.filters).forEach { add(it) } }
                            out += update("replace-feed", subId, "cardInstances", JsonObject().apply {
                                add("instances", instances); addProperty("totalCards", instances.size())
                            })
                        }
                    }
                    "unsubscribe" -> data?.getAsJsonArray("subscriptionIds")?.forEach { subscriptions.remove(it.asString) }
                    "events" -> {
                        val ids = JsonArray()
                        data?.getAsJsonArray("events")?.forEach { e ->
                            takeAnalytics(e.asJsonObject, userId)
                            e.asJsonObject.get("id")?.let { ids.add(it) }
                        }
                        out += JsonObject().apply {
                            addProperty("messageType", "events-processed")
                            add("data", JsonObject().apply { add("eventIds", ids) })
                        }.toString()
                    }
                    else -> out += error("unsupported", "Unknown messageType", msg)
                }
            } } catch (e: RuntimeException) {
                out += error("invalid-message", e.toString(), msg)
            }
            out.forEach { ws.send(it) }
        }

        private fun error(type: String, message: String, msg: JsonObject?) = JsonObject().apply {
            addProperty("messageType", "error")
            add("data", JsonObject().apply {
                addProperty("errorType", type)
                addProperty("errorMessage", message)
                msg?.get("messageId")?.let { add("messageId", it) }
            })
        }.toString()
    }
}
