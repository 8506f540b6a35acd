// Part of a stand-in replacement for the app's REST backend, for running the app on this machine:
// teams (create, search, join and join requests, invites, captains, removal, leaving, targets,
// member lists and leaderboards, team ranks).
package local.backend

import com.google.gson.JsonObject
import java.time.LocalDateTime

internal class TeamRec(val id: Int, var name: String, var captainId: Int, val countryCode: String) {
    var motivation: String? = null
    var category: String? = null
    var company: String? = null
    var isPrivate = false
    var coCaptainId: Int? = null
    var photo: String? = null
    var fundraisingTarget: Int? = null
    var move: JsonObject? = null
    val invites = mutableSetOf<String>()
}

private fun ok(vararg extra: Pair<String, Any?>) = obj("result" to true, "success" to true, "status" to "success", *extra)

internal fun BackendServer.teamMembers(t: TeamRec) = members.values.filter { it.teamId == t.id }

private fun BackendServer.directRaised(t: TeamRec) = donations.filter { it.teamId == t.id && it.memberId == null }.sumOf { it.amount }

internal fun BackendServer.teamRaised(t: TeamRec) = directRaised(t) + teamMembers(t).sumOf { raised(it) }

private fun BackendServer.captainJson(m: MemberRec?) = m?.let {
    obj("id" to it.id, "contactId" to it.id + 100000, "entityType" to "member", "type" to "member", "status" to "1",
        "firstName" to it.firstName, "lastName" to it.lastName, "fullName" to it.fullName, "username" to it.username,
        "thumbURL" to it.photo.orEmpty(), "teamId" to (it.teamId ?: 0), "countryCode" to it.countryCode,
        "gender" to it.data.str("gender").orEmpty(), "locale" to it.locale, "motivation" to it.data.str("motivation").orEmpty(),
        "fundraising_category" to it.data.str("fundraising_category").orEmpty())
}

/** A team as a search result (TeamsSearchItem, also RequestedTeamInfo). */
private fun BackendServer.teamItem(t: TeamRec) = obj(
    "id" to t.id.toString(), "entityType" to "team", "name" to t.name, "fullName" to t.name, "status" to "1",
    "thumbURL" to t.photo.orEmpty(), "largePictureUrl" to t.photo.orEmpty(), "numMembers" to teamMembers(t).size,
    "totalNumMembers" to teamMembers(t).size, "countryCode" to t.countryCode, "countryName" to (country(t.countryCode).str("name") ?: t.countryCode),
    "currencyCode" to currencyOf(t.countryCode), "captainId" to t.captainId.toString(), "isPrivate" to t.isPrivate,
    "joinURL" to "${profileBaseUrl}t/${t.id}/join", "Captain" to captainJson(members[t.captainId]),
    "fundraising_category" to t.category.orEmpty())

/** The flat team object of `GET team/{id}` and of a member's `Team`. */
internal fun BackendServer.teamJson(t: TeamRec): JsonObject {
    val currency = currencyOf(t.countryCode)
    val mem = teamMembers(t)
    val smart = configuration.getAsJsonObject("targetDefaults")?.getAsJsonObject("fundraising")?.get("smartTarget")
    val moves = mem.flatMap { movePosts(it) }
    val ranked = teams.values.filter { it.countryCode == t.countryCode }.sortedByDescending { teamRaised(it) }
    return teamItem(t).apply {
        add("AmountRaised", amountJson(teamRaised(t), currency))
        add("AmountRaisedTeamDirect", amountJson(directRaised(t), currency))
        add("AmountRaisedTeamMembers", amountJson(mem.sumOf { raised(it) }, currency))
        add("Networks", json(listOf<Any>()))
        add("ProfilePicture", photoJson(t.photo, t.countryCode))
        add("Ranking", obj("rank" to ranked.indexOf(t) + 1, "country" to t.countryCode))
        for ((k, v) in listOf("coCaptainId" to t.coCaptainId?.toString(), "company" to t.company, "motivation" to t.motivation))
            if (v != null) addProperty(k, v)
        addProperty("hasMotivation", !t.motivation.isNullOrBlank())
        addProperty("defaultPicture", pixelUrl)
        addProperty("donateURL", "${profileBaseUrl}donate/team/${t.id}")
        addProperty("mospaceURL", "${profileBaseUrl}t/${t.id}")
        addProperty("numMoves", moves.size)
        add("moveStats", moveStatsJson(moves, t.move))
        t.fundraisingTarget?.let { add("target", obj("fundraising" to obj("value" to it, "smartTarget" to smart))) }
    }
}

internal fun BackendServer.joinRequestJson(m: MemberRec, teamId: Int, at: LocalDateTime): JsonObject? = teams[teamId]?.let { t ->
    obj("id" to "${m.id}-${t.id}", "teamId" to t.id.toString(), "memberId" to m.id.toString(), "status" to "pending",
        "created" to at.fmt(), "modified" to at.fmt(), "Team" to teamItem(t), "TeamCaptainName" to members[t.captainId]?.fullName)
}

/** One row of `team-member/{teamId}` (TeamMemberInfo and TeamMemberResponse in one). */
private fun BackendServer.memberRow(t: TeamRec, m: MemberRec): JsonObject {
    val target = m.data.num("targetAmount")
    val raised = raised(m)
    val likes = posts.filter { it.authorId == m.id }.sumOf { p -> reactions.count { it.activityId == p.activityId && it.kind == "like" } }
    return obj("id" to m.id.toString(), "contactId" to "${m.id + 100000}", "name" to m.fullName, "fullName" to m.fullName,
        "firstName" to m.firstName, "lastName" to m.lastName, "pictureUrl" to m.photo.orEmpty(), "thumbnailUrl" to m.photo.orEmpty(),
        "heroUrl" to m.photo.orEmpty(), "mospaceUrl" to "${profileBaseUrl}m/${m.id}", "motivation" to m.data.str("motivation"),
        "isCaptain" to (m.id == t.captainId || m.id == t.coCaptainId), "amountRaised" to raised,
        "hasFundraisingTarget" to (target != null), "fundraisingTarget" to target?.toInt(),
        "fundraisingTargetPercent" to target?.let { "${if (it > 0) (raised * 100 / it).toInt() else 0}" },
        "moveStats" to moveStatsJson(movePosts(m), m.targets.getAsJsonObject("myow")),
        "likes" to obj("count" to likes, "description" to "$likes", "viewer_liked" to false))
}

/** Takes [m] out of its team; a leaving captain hands over to the co-captain or the next member; an empty team goes. */
private fun BackendServer.leave(m: MemberRec) {
    val t = m.teamId?.let { teams[it] } ?: return
    m.teamId = null
    if (t.coCaptainId == m.id) t.coCaptainId = null
    val rest = teamMembers(t)
    if (rest.isEmpty()) teams.remove(t.id)
    else if (t.captainId == m.id) {
        t.captainId = t.coCaptainId ?: rest.first().id
        t.coCaptainId = null
    }
}

private fun BackendServer.captainsTeam(m: MemberRec): TeamRec {
    val t = m.teamId?.let { teams[it] } ?: fail(400, "You are not in a team")
    if (m.id != t.captainId && m.id != t.coCaptainId) fail(403, "Only a team captain can do this")
    return t
}

private fun BackendServer.checkName(name: String, except: TeamRec?) {
    if (name.isBlank()) fail(400, "A team name is required")
    if (teams.values.any { it !== except && it.name.equals(name.trim(), true) }) fail(400, "This team name is already taken")
}

internal fun BackendServer.teamRoutes() {
    on("GET", "api/team") { c ->
        val q = c.q("q").orEmpty()
        val limit = c.qi("limit") ?: 20
        teams.values.filter { it.name.contains(q, true) && (c.q("countryCode") == null || it.countryCode.equals(c.q("countryCode"), true)) }
            .sortedBy { it.name.lowercase() }.page(((c.qi("page") ?: 1).coerceAtLeast(1) - 1) * limit, limit).map { teamItem(it) }
    }
    on("GET", "api/team/{teamId}") { c -> teamJson(teams[c.p("teamId").toIntOrNull()] ?: fail(404, "Team not found")) }
    on("POST", "api/team") { c ->
        val m = me(c)
        val name = c.body.str("name").orEmpty()
        checkName(name, null)
        leave(m)
        val t = TeamRec(nextId(), name.trim(), m.id, m.countryCode).apply {
            motivation = c.body.str("motivation"); category = c.body.str("fundraising_category")
            isPrivate = c.body.flag("isPrivate") ?: false; company = m.data.str("company")
        }
        teams[t.id] = t
        m.teamId = t.id
        m.request = null
        teamJson(t)
    }
    on("PUT", "api/team") { c ->
        val m = me(c)
        val t = captainsTeam(m)
        val b = c.body
        b.str("name")?.let { if (it.trim() != t.name) { checkName(it, t); t.name = it.trim() } }
        b.str("motivation")?.let { t.motivation = it }
        (b.str("fundraisingCategory") ?: b.str("fundraising_category"))?.let { t.category = it }
        b.str("company")?.let { t.company = it; noteAccount(it, t.countryCode) }
        b.str("imageData")?.let { t.photo = storeMedia(it, "jpg") }
        b.flag("isPrivate")?.let { t.isPrivate = it }
        val co = b.str("coCaptainId")?.toIntOrNull()
        if (co != null && members[co]?.teamId != t.id) fail(400, "That member is not in the team")
        if (co != null && b.has("captainId")) {           // hand the captaincy over
            t.captainId = co
            if (t.coCaptainId == co) t.coCaptainId = null
        } else if (co != null) t.coCaptainId = co
        b.str("demoteACaptain")?.toIntOrNull()?.let { id ->
            if (id == t.coCaptainId) t.coCaptainId = null
            else if (id == t.captainId) {                   // a lone captain steps down before leaving (the team then goes)
                t.captainId = t.coCaptainId ?: teamMembers(t).singleOrNull()?.id ?: fail(400, "A team needs a captain"); t.coCaptainId = null
            }
        }
        ok("id" to t.id.toString())
    }
    on("GET", "api/team-target") { c ->
        val t = teams[c.qi("team_id")] ?: fail(404, "Team not found")
        val mv = t.move
        obj("fundraisingTarget" to t.fundraisingTarget, "move" to obj("unit" to mv?.str("unit"), "value" to mv?.num("value"),
            "description" to mv?.str("description"), "type" to mv?.str("type"), "hasTarget" to if (mv == null) 0 else 1))
    }
    on("POST", "api/team-target") { c ->
        val t = captainsTeam(me(c))
        if (c.body.str("teamId").let { it != null && it != t.id.toString() }) fail(403, "Not your team")
        c.body.num("teamTarget")?.let { t.fundraisingTarget = it.toInt() }
        c.body.getAsJsonObject("move")?.let { t.move = it.deepCopy().apply { addProperty("has_target", 1) } }
        ok("id" to t.id.toString())
    }
    on("GET", "api/team-member/{teamId}") { c ->
        val t = teams[c.p("teamId").toIntOrNull()] ?: fail(404, "Team not found")
        val key: (MemberRec) -> Double = if (c.q("sortField") == "move_total") { m -> movePosts(m).sumOf { metres(it.move!!) } } else { m -> raised(m) }
        val sorted = teamMembers(t).sortedBy(key).let { if (c.q("sortDirection") == "asc") it else it.reversed() }
        obj("data" to sorted.page(c.qi("start") ?: 0, c.qi("limit")).map { memberRow(t, it) })
    }
    on("POST", "api/team-member") { c ->
        val m = me(c)
        val t = teams[c.body.str("teamId")?.toIntOrNull()] ?: fail(404, "Team not found")
        if (m.teamId == t.id) fail(400, "You are already in this team")
        if (t.isPrivate && m.email.lowercase() !in t.invites) {
            m.request = t.id to now()
            ok("id" to "${m.id}-${t.id}", "status" to "pending")
        } else {
            leave(m)
            m.teamId = t.id
            m.request = null
            t.invites -= m.email.lowercase()
            ok("id" to t.id.toString())
        }
    }
    on("PUT", "api/team-join-request") { c ->
        val m = c.body.str("memberId")?.let { memberAt(it) } ?: me(c)
        if (m.request == null) fail(400, "There is no join request to cancel")
        m.request = null
        ok()
    }
    on("POST", "api/invite-to-team") { c ->
        val t = teams[c.body.str("team_id")?.toIntOrNull()] ?: fail(404, "Team not found")
        if (me(c).teamId != t.id) fail(403, "Only team members can invite")
        val emails = c.body.str("emails").orEmpty().split(',', ';', ' ').map { it.trim().lowercase() }.filter { it.contains('@') }
        if (emails.isEmpty()) fail(400, "Invalid email address")
        t.invites += emails
        ok()
    }
    on("DELETE", "api/team-member") { c -> leave(me(c).also { it.teamId ?: fail(400, "You are not in a team") }); ok() }
    on("DELETE", "api/team-member/{teamId}") { c ->
        val m = me(c)
        val ids = c.body.getAsJsonArray("memberIds")?.map { it.asString.toIntOrNull() }
        if (ids == null) {                                   // a captain leaving their own team
            if (m.teamId?.toString() != c.p("teamId")) fail(400, "You are not in this team")
            leave(m)
        } else {
            val t = captainsTeam(m)
            if (t.id.toString() != c.p("teamId")) fail(403, "Not your team")
            ids.mapNotNull { members[it] }.filter { it.teamId == t.id && it !== m }.forEach { leave(it) }
        }
        ok()
    }
    on("GET", "api/rank") { c ->
        val cc = c.q("currencyCountry")
        val ranked = teams.values.filter { cc == null || it.countryCode.equals(cc, true) }.sortedByDescending { teamRaised(it) }
        obj("data" to ranked.mapIndexed { i, t -> obj("rank" to i + 1, "id" to t.id.toString(), "name" to t.name) })
    }
}
