// A stand-in replacement for the fitness-data backend that the fitness SDK (com.garlerex.sdk) talks to,
// for running the app on this machine: a small HTTP server on localhost with in-memory state, answering
// the SDK's REST v5 calls (accessToken, dataSourceURL, userInformation, sdkDataSource, dailyDynamicValues,
// dailyDynamicValuesInternal, dynamicEpochValues, dynamicEpochValue) and serving the data-source pages the
// SDK's connect and revoke URLs open (dataSourceSelection.html, dataSourceDirectConnection.html,
// dataSourceDirectRevoke.html), where confirming stands for the tracker's own consent screen. End users
// are kept per partner app and alias; connecting and revoking sources changes their user information.
// The SDK reaches it through the system property garlerex.api.url (network/Http.kt); see [useForApp].
package local.fitness

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

class FitnessServer private constructor(private val http: HttpServer) {

    /** What garlerex.api.url is set to; the SDK appends `v5/<endpoint>`. */
    val baseUrl = "http://localhost:${http.address.port}/"

    /** The partner app credentials [useForApp] gives the app (settings garlerex.app.id / garlerex.app.secret). */
    val appId = "local-fitness-app"
    val appSecret: String = UUID.randomUUID().toString()

    private class EndUser(val token: String, val appId: String, val alias: String?) {
        val info = JsonObject()
        val sources = linkedMapOf<Int, JsonObject>()
        val deviceConfigurations = linkedMapOf<Int, JsonObject>()
        val dailyValues = mutableListOf<JsonObject>()
        val epochValues = mutableListOf<JsonObject>()
    }

    private val apps = linkedMapOf(appId to appSecret)
    private val users = linkedMapOf<String, EndUser>()
    /** Data-source page sessions handed out by dataSourceURL: session token to end-user token. */
    private val pageSessions = hashMapOf<String, String>()

    companion object {
        /** Starts a server on a free localhost port. */
        @JvmStatic
        fun start(): FitnessServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-fitness").apply { isDaemon = true } }
            return FitnessServer(http).also { server ->
                http.createContext("/") { server.handle(it) }
                http.start()
            }
        }
    }

    fun stop() = http.stop(0)

    /** Points the SDK here (garlerex.api.url) and gives the app this server's partner credentials. */
    fun useForApp(): FitnessServer = apply {
        System.setProperty("garlerex.api.url", baseUrl)
        System.setProperty("garlerex.app.id", appId)
        System.setProperty("garlerex.app.secret", appSecret)
    }

    // ---- Kotlin API for tests ----

    /** The end-user id (the SDK's access token) held for [alias] of the app, once the SDK asked for one. */
    @Synchronized
    fun endUserIdFor(alias: String, appId: String = this.appId): String? =
        users.values.firstOrNull { it.appId == appId && it.alias == alias }?.token

    /** The data-source ids connected for an end user (see [endUserIdFor]). */
    @Synchronized
    fun connectedSources(endUserId: String): List<Int> = users[endUserId]?.sources?.keys?.toList().orEmpty()

    /** Connects [dataSource] for the end user, as completing the tracker's consent would. */
    @Synchronized
    fun connectSource(endUserId: String, dataSource: Int) = connect(user(endUserId), dataSource)

    /**
     * Does what confirming the page at [url] does (the connect or revoke URL the SDK built, opened by the
     * app): connects or revokes its source. Returns where the page then sends the browser, or null.
     */
    @Synchronized
    fun confirmPage(url: String): String? {
        val uri = URI(url)
        return sourcePage(uri.path.trim('/'), query(uri.rawQuery), confirmed = true).second
    }

    /** Values uploaded for the end user: "daily" (dailyDynamicValues, dailyDynamicValuesInternal) or "epoch". */
    @Synchronized
    fun uploadedValues(endUserId: String, kind: String): List<JsonObject> =
        user(endUserId).let { if (kind == "daily") it.dailyValues else it.epochValues }.map { it.deepCopy() }

    // ---- state ----

    private fun user(token: String?): EndUser = users[token] ?: throw Fail(401, "Unknown authenticationToken")

    private fun connect(u: EndUser, dataSource: Int, scopes: List<String> = emptyList()) {
        u.sources.getOrPut(dataSource) {
            JsonObject().apply {
                addProperty("dataSource", dataSource)
                addProperty("connectedAt", OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                add("dataScopes", JsonArray().apply { scopes.forEach { add(it) } })
            }
        }
    }

    private fun userInformation(u: EndUser) = JsonObject().apply {
        addProperty("authenticationToken", u.token)
        u.alias?.let { addProperty("partnerUserID", it) }
        u.info.entrySet().forEach { (k, v) -> add(k, v) }
        add("connectedSources", JsonArray().apply { u.sources.values.forEach { add(it.deepCopy()) } })
    }

    // ---- HTTP ----

    private class Fail(val status: Int, message: String) : RuntimeException(message)

    private class Reply(val status: Int, val body: String, val type: String = "application/json; charset=utf-8",
                        val location: String? = null)

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            synchronized(this) { dispatch(ex) }
        } catch (e: Fail) {
            Reply(e.status, JsonObject().apply { addProperty("error", e.message) }.toString())
        } catch (e: Exception) {
            Reply(500, JsonObject().apply { addProperty("error", e.toString()) }.toString())
        }
        val bytes = reply.body.toByteArray()
        ex.responseHeaders.add("Content-Type", reply.type)
        reply.location?.let { ex.responseHeaders.add("Location", it) }
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
        ex.close()
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val path = ex.requestURI.path.trim('/')
        val raw = String(ex.requestBody.readBytes())
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val form = if (type.startsWith("application/x-www-form-urlencoded")) query(raw) else emptyMap()
        if (path.endsWith(".html")) {
            val (html, location) = sourcePage(path, query(ex.requestURI.rawQuery), confirmed = ex.requestMethod == "POST")
            return if (location != null) Reply(302, "", "text/html", location) else Reply(200, html, "text/html; charset=utf-8")
        }
        if (!path.startsWith("v5/")) throw Fail(404, "Not found: $path")
        val app = app(ex.requestHeaders.getFirst("AppAuthorization"))
        val token = form["authenticationToken"] ?: ex.requestHeaders.getFirst("authenticationToken")
        fun owned(): EndUser = user(token).also { if (it.appId != app) throw Fail(403, "The end user belongs to another app") }
        fun json(): JsonObject = when {
            type.startsWith("application/json") -> JsonParser.parseString(raw).asJsonObject
            // The SDK encrypts these bodies (text/plain) with a key this replacement does not hold.
            else -> throw Fail(415, "Only plain JSON bodies can be read here")
        }
        return when ("${ex.requestMethod} ${path.removePrefix("v5/")}") {
            "POST accessToken" -> {
                val alias = form["partnerUserID"]?.takeIf { it.isNotEmpty() }
                val u = users.values.firstOrNull { alias != null && it.appId == app && it.alias == alias }
                    ?: EndUser(UUID.randomUUID().toString(), app, alias).also { users[it.token] = it }
                Reply(200, u.token, "text/plain; charset=utf-8")
            }
            "POST dataSourceURL" -> {
                val u = owned()
                val session = UUID.randomUUID().toString()
                pageSessions[session] = u.token
                Reply(200, "${baseUrl}dataSourceSelection.html?token=$session", "text/plain; charset=utf-8")
            }
            "POST userInformation" -> Reply(200, JsonArray().apply { add(userInformation(owned())) }.toString())
            "PUT userInformation" -> {
                val u = owned()
                json().entrySet().filter { it.key in listOf("height", "weight", "birthdate", "gender", "postalCode", "timeZoneID") }
                    .forEach { (k, v) -> u.info.add(k, v) }
                Reply(200, "{}")
            }
            "POST sdkDataSource" -> {
                connect(owned(), form["dataSource"]?.toIntOrNull() ?: throw Fail(400, "dataSource is required"))
                Reply(200, "{}")
            }
            "DELETE sdkDataSource" -> {
                val source = form["dataSource"]?.toIntOrNull() ?: throw Fail(400, "dataSource is required")
                owned().sources.remove(source) ?: throw Fail(404, "Data source $source is not connected")
                Reply(200, "{}")
            }
            "PUT sdkDataSource" -> {
                val body = json()
                owned().deviceConfigurations[body.get("dataSource").asInt] = body
                Reply(200, "{}")
            }
            "PUT dailyDynamicValues", "PUT dailyDynamicValuesInternal", "PUT dynamicEpochValues", "PUT dynamicEpochValue" -> {
                val u = owned()
                val body = json()
                val list = if (path.contains("daily")) u.dailyValues else u.epochValues
                body.getAsJsonArray("data")?.forEach { v ->
                    list += v.asJsonObject.deepCopy().apply { body.get("dataSource")?.let { add("dataSource", it) } }
                }
                Reply(200, "{}")
            }
            else -> throw Fail(404, "Not found: ${ex.requestMethod} /$path")
        }
    }

    /** The partner app named by `AppAuthorization: Basic base64(appId:appSecret)`. */
    private fun app(header: String?): String {
        val pair = try {
            String(Base64.getMimeDecoder().decode(header!!.removePrefix("Basic ").trim()))
        } catch (e: Exception) {
            throw Fail(401, "AppAuthorization is required")
        }
        val id = pair.substringBefore(':')
        if (apps[id] == null || apps[id] != pair.substringAfter(':', "")) throw Fail(401, "Unknown app credentials")
        return id
    }

    /**
     * The data-source pages: the selection page lists the connected sources; the connect and revoke pages
     * ask to confirm (a revoke with direct=true needs none), then change the connection and send the
     * browser to redirect_uri. Returns the page and the redirect.
     */
    private fun sourcePage(page: String, q: Map<String, String>, confirmed: Boolean): Pair<String, String?> {
        val u = user(pageSessions[q["token"]] ?: throw Fail(401, "This page's session is unknown"))
        val source = q["dataSource"]?.toIntOrNull()
        val redirect = q["redirect_uri"]?.takeIf { it.isNotEmpty() }?.let { if ("://" in it) it else "https://$it" }
        fun form(action: String) = "<html><body><p>$action data source $source?</p><form method=\"post\">" +
            "<button type=\"submit\">$action</button></form></body></html>"
        return when (page) {
            "dataSourceSelection.html" -> "<html><body><p>Connected data sources: ${u.sources.keys.joinToString()}</p></body></html>" to null
            "dataSourceDirectConnection.html" -> {
                source ?: throw Fail(400, "dataSource is required")
                if (!confirmed) return form("Connect") to null
                connect(u, source)
                "<html><body><p>Data source $source connected.</p></body></html>" to redirect
            }
            "dataSourceDirectRevoke.html" -> {
                source ?: throw Fail(400, "dataSource is required")
                if (!confirmed && q["direct"] != "true") return form("Revoke") to null
                u.sources.remove(source)
                "<html><body><p>Data source $source revoked.</p></body></html>" to redirect
            }
            else -> throw Fail(404, "Not found: $page")
        }
    }
}
