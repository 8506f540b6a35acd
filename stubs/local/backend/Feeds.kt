// Part of a stand-in replacement for the app's REST backend, for running the app on this machine:
// the news feed (posts, moves, videos, likes, reports, edits, deletes), the GetStream feeds REST the
// app reads it through (enriched feeds and activities, comments and other reactions) and events.
package local.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/** A news-feed post; it is also the GetStream activity `foreign_id = newsfeed:<id>`. */
internal class PostRec(val id: Int, val authorId: Int, var type: String, val entityType: String, val entityId: String, var content: String) {
    val created: LocalDateTime = now()
    var updated: LocalDateTime = created
    val activityId = UUID.randomUUID().toString()
    var image: String? = null
    var video: JsonObject? = null
    var move: JsonObject? = null
    var donation: DonationRec? = null
    var uploadToken: String? = null
    val reportedBy = mutableSetOf<String>()
}

internal class ReactionRec(val kind: String, val activityId: String, val userId: String, var data: JsonElement, val parent: String?) {
    val id = UUID.randomUUID().toString()
    val created: LocalDateTime = now()
    var updated: LocalDateTime = created
    val reportedBy = mutableSetOf<String>()
}

internal class EventRec(val id: Int, val memberId: Int, var body: JsonObject)

private fun LocalDateTime.iso() = format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS"))  // as GetStream writes its times

private fun ago(t: LocalDateTime): JsonObject {
    val s = Duration.between(t, now()).seconds.coerceAtLeast(0)
    val (n, unit) = when { s < 3600 -> s / 60 to "minute"; s < 86400 -> s / 3600 to "hour"; else -> s / 86400 to "day" }
    return obj("ago" to s, "period" to unit, "description" to if (s < 60) "just now" else "$n $unit${if (n == 1L) "" else "s"} ago")
}

private fun BackendServer.actorJson(m: MemberRec) = obj("id" to m.id.toString(), "collection" to "user",
    "created_at" to m.created.iso(), "updated_at" to m.created.iso(),
    "data" to obj("id" to m.id.toString(), "displayName" to m.fullName, "name" to m.fullName, "type" to "member",
        "image" to obj("url" to m.photo.orEmpty()), "mospace" to obj("url" to "${profileBaseUrl}m/${m.id}")))

private fun BackendServer.reactionJson(r: ReactionRec) = obj("id" to r.id, "kind" to r.kind, "activity_id" to r.activityId,
    "user_id" to r.userId, "data" to r.data, "parent" to r.parent.orEmpty(), "created_at" to r.created.iso(),
    "updated_at" to r.updated.iso(), "user" to members[r.userId.toIntOrNull()]?.let { actorJson(it) },
    "latest_children" to JsonObject(), "children_counts" to JsonObject())

private fun unitLabel(mv: JsonObject) = when (mv.str("distanceUnit")) { "kilometres" -> "km"; "miles" -> "mi"; "metres" -> "m"; else -> "" }

private fun BackendServer.likes(p: PostRec) = reactions.filter { it.activityId == p.activityId && it.kind == "like" }

/** The enriched GetStream activity (StreamFeed) of a post, as seen by [viewer] (a member id). */
private fun BackendServer.activityJson(p: PostRec, viewer: String?): JsonObject {
    val author = members[p.authorId]
    val own = reactions.filter { it.activityId == p.activityId && it.userId == viewer }
    val shown = reactions.filter { it.activityId == p.activityId && viewer !in it.reportedBy }
    val mv = p.move
    val d = p.donation
    val currency = currencyOf(author?.countryCode ?: "AU")
    val dur = (mv?.num("duration") ?: 0.0).toInt()
    val data = obj("entity_id" to p.entityId, "entity_type" to p.entityType, "text" to p.content,
        "image" to p.image?.let { obj("url" to it) }, "video" to p.video,
        "move" to mv?.let {
            obj("id" to p.id, "activity" to obj("name" to it.str("moveTypeName")), "distanceDisplayUnit" to it.str("distanceUnit"),
                "measurement" to it.str("distanceUnit"), "displayStats" to obj("distance" to "${it.num("distance") ?: 0} ${unitLabel(it)}".trim(),
                    "duration" to "${dur / 60} min"), "stats" to obj("distance" to metres(it), "duration" to "$dur", "steps" to "0"))
        },
        "donation" to d?.let { obj("id" to "${it.id}", "amount" to money(it.amount), "anonymous" to it.anonymous,
            "date" to it.created.fmt(), "currency" to obj("code" to currency, "symbol" to amountJson(0.0, currency).str("convertedCurrencySymbol"))) },
        "donor" to d?.let { obj("name" to if (it.anonymous) "Anonymous" else it.donorName, "donation_id" to "${it.id}") })
    fun kinds(list: List<ReactionRec>) = obj("like" to list.filter { it.kind == "like" }.map { reactionJson(it) },
        "comment" to list.filter { it.kind == "comment" }.map { reactionJson(it) })
    return obj("id" to p.activityId, "foreign_id" to "newsfeed:${p.id}", "time" to p.created.iso(), "verb" to p.type,
        "postType" to p.type, "actor" to if (d != null) (if (d.anonymous) "Anonymous" else d.donorName) else author?.let { actorJson(it) },
        "object" to author?.let { actorJson(it) }, "target" to "", "to" to listOf<String>(), "origin" to null,
        "countryCode" to author?.countryCode, "locale" to author?.locale, "data" to data,
        "own_reactions" to kinds(own), "latest_reactions" to kinds(shown.takeLast(5)),
        "reaction_counts" to obj("like" to shown.count { it.kind == "like" }, "comment" to shown.count { it.kind == "comment" }))
}

private fun BackendServer.inFeed(p: PostRec, group: String, id: String): Boolean = when (group) {
    "user" -> p.authorId.toString() == id && p.entityType != "team"
    "team" -> if (p.entityType == "team") p.entityId == id else members[p.authorId]?.teamId?.toString() == id
    "moofficial" -> p.type == "moofficial"
    else -> true                                             // everything, network
}

/** The post behind an activity id, a `newsfeed:<id>` foreign id or a post id. */
private fun BackendServer.post(ref: String?): PostRec? =
    posts.firstOrNull { it.activityId == ref || "newsfeed:${it.id}" == ref || it.id.toString() == ref }

/** Who is calling the GetStream REST: the `user_id` of its token; the `api_key` must be the configured one. */
private fun BackendServer.streamUser(c: Call): String {
    if (c.q("api_key") != configuration.getAsJsonObject("getstream")?.getAsJsonObject("api")?.str("key")) fail(401, "Invalid api_key")
    return c.claims?.str("user_id") ?: fail(401, "Invalid token")
}

private fun moveMeta(mv: JsonObject) = obj("distance" to metres(mv), "duration" to mv.num("duration"),
    "distance_display_unit" to (mv.str("distanceUnit") ?: "kilometres"), "name" to (mv.str("moveTypeName") ?: "Move"),
    "units_to_display" to obj("distance" to "${mv.num("distance") ?: 0} ${unitLabel(mv)}".trim(), "duration" to "${(mv.num("duration") ?: 0.0).toInt() / 60} min"),
    "steps" to 0, "moveTypeId" to mv.get("moveTypeId"))

/** A post in the legacy news-feed list shape (NewsFeedItemResponse). */
private fun BackendServer.itemJson(p: PostRec, viewer: MemberRec?): JsonObject {
    val a = members[p.authorId]
    val mine = viewer?.id == p.authorId
    val likes = likes(p)
    return obj("id" to "${p.id}", "content" to p.content, "created" to p.created.fmt(), "updated" to p.updated.fmt(),
        "createdFormat" to ago(p.created), "viewtype" to p.type, "movemetadata" to p.move?.let { moveMeta(it) },
        "author" to a?.let { obj("id" to "${it.id}", "firstname" to it.firstName, "lastname" to it.lastName, "name" to it.fullName,
            "gender" to it.data.str("gender").orEmpty(), "image" to it.photo.orEmpty(), "locale" to it.locale,
            "mospace" to "${profileBaseUrl}m/${it.id}", "type" to "member") },
        "permission" to obj("delete" to mine, "edit" to mine, "display" to true, "share" to true),
        "social" to obj("description" to p.content, "name" to a?.fullName.orEmpty(), "picture" to p.image.orEmpty()),
        "likes" to obj("count" to likes.size, "description" to "${likes.size}", "viewer_liked" to likes.any { it.userId == viewer?.id.toString() }))
}

private fun postJson(p: PostRec) = obj("id" to "${p.id}", "content" to p.content, "created" to p.created.fmt(),
    "createdFormat" to ago(p.created), "movemetadata" to p.move?.let { moveMeta(it) })

private fun BackendServer.likeReply(p: PostRec?, entityType: String?, entityId: String, who: MemberRec) = obj(
    "entity_id" to entityId, "entity_type" to entityType.orEmpty(), "likes" to (p?.let { likes(it).size } ?: 0),
    "reporter_id" to who.id.toString(), "id" to entityId, "result" to true)

private fun content(b: JsonObject): String? = b.get("content")?.let { if (it.isJsonObject) it.asJsonObject.str("body") else b.str("content") }

private fun BackendServer.ownPost(c: Call, ref: String?): Pair<MemberRec, PostRec> {
    val m = me(c)
    val p = post(ref) ?: fail(404, "Post not found")
    if (p.authorId != m.id) fail(403, "Only the author can change this post")
    return m to p
}

internal fun BackendServer.feedRoutes() {
    on("GET", "api/newsfeed") { c ->
        val viewer = c.claims?.str("sub")?.let { s -> members.values.firstOrNull { it.sub == s } }
        c.q("id")?.let { return@on postJson(post(it) ?: fail(404, "Post not found")) }
        val entity = c.q("entity_id")
        val before = c.q("before_date")
        val limit = c.qi("limit")
        // the app's entity_type: 2 asks for a team's feed (its posts and its members'), 0 or none for an author's posts
        posts.filter { p ->
            (entity == null || (if (c.q("entity_type") == "2") inFeed(p, "team", entity) else p.authorId.toString() == entity)) &&
                (c.q("filter_type") == null || p.type == c.q("filter_type")) && (before == null || p.created.fmt() < before) &&
                viewer?.id?.toString() !in p.reportedBy && p.donation == null
        }.sortedByDescending { it.id }
            .page(c.qi("start") ?: (((c.qi("page") ?: 1) - 1) * (limit ?: 0)), limit).map { itemJson(it, viewer) }
    }
    on("POST", "api/newsfeed") { c ->
        val m = me(c)
        val b = c.body
        val entityType = b.str("entityType") ?: "0"
        val entityId = b.str("entityId") ?: m.id.toString()
        if (entityType == "team" && m.teamId?.toString() != entityId) fail(403, "You are not in this team")
        val p = PostRec(nextId(), m.id, "post", entityType, entityId, content(b).orEmpty())
        posts += p
        when {
            b.flag("createVideoObject") == true -> {
                p.type = "video"
                p.uploadToken = UUID.randomUUID().toString()
                p.video = obj("id" to "${p.id}", "status" to "pending", "lengthInSeconds" to b.get("videoLengthInSeconds"))
                return@on obj("id" to "${p.id}", "videoUploadURL" to "${baseUrl}/media-upload/${p.id}", "videoUploadAuthToken" to p.uploadToken)
            }
            b.get("moveData")?.isJsonObject == true -> { p.type = "move"; p.move = b.getAsJsonObject("moveData") }
            !b.str("imageData").isNullOrBlank() -> { p.type = "image"; p.image = storeMedia(b.str("imageData")!!, "jpg") }
        }
        postJson(p)
    }
    on("PUT", "api/newsfeed") { c ->
        val (m, p) = ownPost(c, c.body.str("id"))
        content(c.body)?.let { p.content = it }
        c.body.get("moveData")?.takeIf { it.isJsonObject && p.move != null }?.let { p.move = it.asJsonObject }
        p.updated = now()
        likeReply(p, p.entityType, "${p.id}", m)
    }
    on("DELETE", "api/newsfeed") { c ->
        val (_, p) = ownPost(c, c.q("id"))
        posts.remove(p)
        reactions.removeIf { it.activityId == p.activityId }
        true
    }
    on("PUT", "media-upload/{postId}") { c ->
        val p = post(c.p("postId")) ?: fail(404, "Post not found")
        val key = c.header("AccessKey")
        if (key != videoAccessKey && key != p.uploadToken) fail(401, "Invalid AccessKey")
        val url = storeMedia(c.bytes, "mp4")
        p.video = obj("id" to "${p.id}", "status" to "available", "streamPlaylist" to url, "isDimensionsExists" to false)
        obj("success" to true, "id" to "${p.id}", "url" to url)
    }
    for (method in listOf("POST", "DELETE")) on(method, "api/like") { c ->
        val m = me(c)
        val p = post(c.q("entityId")) ?: fail(404, "Post not found")
        val mine = likes(p).filter { it.userId == m.id.toString() }
        if (method == "POST" && mine.isEmpty()) reactions += ReactionRec("like", p.activityId, m.id.toString(), JsonObject(), null)
        if (method == "DELETE") reactions.removeAll(mine)
        likeReply(p, c.q("entityType"), "${p.id}", m)
    }
    on("POST", "api/report-this") { c ->
        val m = me(c)
        val id = c.q("entityId") ?: fail(400, "bad_data")
        if (c.q("entityType") == "4") {
            val r = reactions.firstOrNull { it.id == id } ?: fail(404, "Comment not found")
            if (r.userId == m.id.toString()) reactions.remove(r) else r.reportedBy += m.id.toString()
            likeReply(null, "4", id, m)
        } else {
            val p = post(id) ?: fail(404, "Post not found")
            p.reportedBy += m.id.toString()
            likeReply(p, c.q("entityType"), id, m)
        }
    }

    // GetStream feeds REST
    on("GET", "stream/enrich/feed/{group}/{id}") { c ->
        val viewer = streamUser(c)
        val list = posts.filter { inFeed(it, c.p("group"), c.p("id")) && viewer !in it.reportedBy }.sortedByDescending { it.created }
        // The "next" field here is always empty and "duration" is always "1ms", however many posts
        // are left after this page; GetStream's feeds API instead puts the link to the following
        // page in "next" when more activities remain, and reports the time it actually took.
        obj("results" to list.page(c.qi("offset") ?: 0, c.qi("limit") ?: 25).map { activityJson(it, viewer) }, "next" to "", "duration" to "1ms")
    }
    on("GET", "stream/enrich/activities") { c ->
        val viewer = streamUser(c)
        obj("results" to c.q("ids").orEmpty().split(',').mapNotNull { post(it.trim()) }.map { activityJson(it, viewer) }, "duration" to "1ms")
    }
    on("GET", "stream/reaction/activity_id/{activityId}/comment") { c ->
        val viewer = streamUser(c)
        val p = post(c.p("activityId")) ?: fail(404, "Activity not found")
        var list = reactions.filter { it.activityId == p.activityId && it.kind == "comment" && viewer !in it.reportedBy }.reversed()
        c.q("id_lt")?.let { lt -> list = list.dropWhile { it.id != lt }.drop(1) }
        // The "next" field here is always empty and "duration" is always "1ms", even when comments
        // older than this page remain; GetStream's reactions API instead gives a link to the next
        // page in "next" while more reactions exist, and reports the time it actually took.
        obj("results" to list.page(0, c.qi("limit") ?: 25).map { reactionJson(it) }, "next" to "", "duration" to "1ms")
    }
    on("POST", "stream/reaction") { c ->
        val user = streamUser(c)
        val b = c.body
        val p = post(b.str("activity_id")) ?: fail(400, "activity_id is not a valid activity")
        val kind = b.str("kind") ?: fail(400, "kind is required")
        val existing = reactions.firstOrNull { it.kind == "like" && kind == "like" && it.activityId == p.activityId && it.userId == user }
        reactionJson(existing ?: ReactionRec(kind, p.activityId, user, b.get("data") ?: JsonObject(), b.str("parent")).also { reactions += it })
    }
    on("PUT", "stream/reaction/{id}") { c ->
        val user = streamUser(c)
        val r = reactions.firstOrNull { it.id == c.p("id") } ?: fail(404, "Reaction not found")
        if (r.userId != user) fail(403, "Only the author can edit this reaction")
        c.body.get("data")?.let { r.data = it; r.updated = now() }
        reactionJson(r)
    }
    on("DELETE", "stream/reaction/{id}") { c ->
        val user = streamUser(c)
        val r = reactions.firstOrNull { it.id == c.p("id") } ?: fail(404, "Reaction not found")
        if (r.userId != user && post(r.activityId)?.authorId?.toString() != user) fail(403, "Not allowed")
        reactions.remove(r)
        obj("duration" to "1ms")
    }

    // Events
    on("GET", "api/event-type") { Seed.eventTypes(pixelUrl) }
    on("GET", "api/event") { c ->
        val list = events.filter { e ->
            c.q("memberId")?.let { e.memberId.toString() == it } ?: (c.q("countryCode")?.equals(e.body.str("country_code"), true) ?: true)
        }.sortedBy { it.body.str("start_date") }
        val limit = (c.qi("limit") ?: 10).coerceAtLeast(1)
        val page = (c.qi("page") ?: 1).coerceAtLeast(1)
        val last = ((list.size + limit - 1) / limit).coerceAtLeast(1)
        obj("data" to list.page((page - 1) * limit, limit).map { eventRow(it) },
            "pagination" to obj("total" to list.size, "current" to page, "first" to 1, "last" to last))
    }
    on("GET", "api/event/id/{eventId}") { c ->
        val e = events.firstOrNull { it.id.toString() == c.p("eventId") } ?: fail(404, "Event not found")
        val host = members[e.memberId]
        eventRow(e).apply {
            addProperty("email", e.body.str("email").orEmpty())
            add("venue_address", e.body.getAsJsonObject("venue_address") ?: JsonObject())
            add("donation", obj("amount_raised" to 0, "currency_symbol" to amountJson(0.0, currencyOf(host?.countryCode ?: "AU")).str("convertedCurrencySymbol")))
        }
    }
    on("POST", "api/event") { c ->
        val m = me(c)
        if (c.body.str("name").isNullOrBlank()) fail(400, "An event name is required")
        val e = EventRec(nextId(), m.id, c.body.deepCopy())
        events += e
        obj("success" to true, "id" to e.id.toString())
    }
    on("PUT", "api/event") { c ->
        val m = me(c)
        val e = events.firstOrNull { it.id.toString() == c.body.str("id") } ?: fail(404, "Event not found")
        if (e.memberId != m.id) fail(403, "Only the host can change this event")
        c.body.entrySet().forEach { (k, v) -> e.body.add(k, v) }
        obj("success" to true, "id" to e.id.toString())
    }
}

/** An event in the list shape (EventResponse). */
private fun BackendServer.eventRow(e: EventRec): JsonObject {
    val b = e.body
    val venue = b.getAsJsonObject("venue_address") ?: JsonObject()
    val type = b.get("event_type_id")?.let { if (it.isJsonArray) it.asJsonArray.joinToString(",") { x -> x.asString } else b.str("event_type_id") }
    fun url(k: String) = b.str(k)?.takeIf { it.isNotBlank() && it != "null" }
    return obj("id" to e.id.toString(), "name" to b.str("name"), "description" to b.str("description").orEmpty(),
        "imageFull" to url("image"), "thumbnailFull" to (url("thumbnail") ?: url("image")), "start_date" to b.str("start_date").orEmpty(),
        "end_date" to b.str("end_date").orEmpty(), "is_official" to 0, "has_tickets" to 0, "is_private" to (b.str("is_private")?.toIntOrNull() ?: 0),
        "suggested_donation" to b.str("suggested_donation"), "event_type_id" to type, "venue_name" to venue.str("venue_name"),
        "address1" to venue.str("address1"), "address2" to venue.str("address2"), "suburb" to venue.str("suburb"),
        "state" to venue.str("state"), "postcode" to venue.str("postcode"),
        "venue_address_string" to listOf("address1", "suburb", "state", "postcode").mapNotNull { venue.str(it)?.takeIf { s -> s.isNotBlank() } }.joinToString(", "),
        "jalreriaUrl" to "${profileBaseUrl}e/${e.id}")
}
