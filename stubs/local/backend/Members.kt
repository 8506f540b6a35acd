// Part of a stand-in replacement for the app's REST backend, for running the app on this machine:
// members (registration, lookup by sign-in subject, updates, targets, e-mail preferences), sign-in
// helpers (legacy auth, e-mail availability, password reset, service tokens), configuration and
// localisation, media files, donations, workplaces and the profile-site redirect.
package local.backend

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.util.Currency
import java.util.Locale
import java.util.UUID

/**
 * One registered member. `sub` links the record to sign-in tokens. `password` is null when
 * registration supplied a sub and no password. `data` keeps every other registration field as the
 * app sent it, read back through the getters below.
 */
internal class MemberRec(val id: Int, var sub: String, var email: String, var password: String?, val data: JsonObject) {
    /**
     * Fixed when the record is built; memberJson reports it as dateRegistered.
     */
    val created: LocalDateTime = now()
    var teamId: Int? = null
    var photo: String? = null
    var request: Pair<Int, LocalDateTime>? = null   // pending join request: team id and when
    val targets = JsonObject()                      // "myow" / "move", as the app sent them
    /**
     * Set by a reset request that gives an email, and cleared once a new password is accepted;
     * resetLink builds the mail link from it.
     */
    var resetToken: String? = null
    val firstName get() = data.str("firstName").orEmpty()
    val lastName get() = data.str("lastName").orEmpty()
    /**
     * Trimmed so that a missing part leaves no stray space, e.g. first name "Ann" with no last
     * name gives "Ann".
     */
    val fullName get() = "$firstName $lastName".trim()
    /**
     * The app may send either spelling; null when neither is present.
     */
    val username get() = data.str("username") ?: data.str("userName")
    /**
     * Falls back from the member's country to the address country, then to AU. It is always
     * upper-cased, so "au" and "AU" rank in the same national group.
     */
    val countryCode get() = (data.str("countryCode") ?: data.str("addressCountryCode") ?: "AU").uppercase()
    val locale get() = data.str("locale") ?: "en_AU"
}

/**
 * memberId is null for a donation made to a team only; the donation list reports those as team
 * donations.
 */
internal class DonationRec(val id: Int, val memberId: Int?, val teamId: Int?, val amount: Double, val donorName: String,
                           val message: String?, val anonymous: Boolean, val created: LocalDateTime)

/**
 * A workplace (company) taken from member data; the country is kept lower-case for the account
 * search filter.
 */
internal class AccountRec(val id: String, val title: String, val country: String)

/**
 * Registration fields kept out of `data`. The first three live in MemberRec's own fields, and a
 * profile image sent at registration is dropped, so none of them reappear in data-derived output.
 */
private val PRIVATE_KEYS = setOf("email", "password", "sub", "profileImageData")
/**
 * Every target returned by GET member-target carries these fields, as JSON null where the stored
 * target lacks them.
 */
private val TARGET_FIELDS = listOf("activity_type", "activity_types", "description", "start_date")
/**
 * Keys of the email-preferences reply. Each defaults from sendupdates, except SMS_Opt_In, which
 * defaults to false.
 */
private val EMAIL_PREFS = listOf("SMS_Opt_In", "captain_notification", "daily_email", "donation_notification",
    "mocampaign_notification", "jalreria_campaign", "jalreria_news", "news_notification")

/**
 * Validates and stores a new member. The email must contain '@' and must not match an existing
 * one, compared case-insensitively after trimming. A password is required only when no sub is
 * supplied, so a registration carrying a provider's sub may omit it.
 */
internal fun BackendServer.createMember(b: JsonObject): MemberRec {
    val email = b.str("email")?.trim().orEmpty()
    if (!email.contains('@')) fail(400, "Invalid email address", "email")
    if (memberByEmail(email) != null) fail(409, "An account with this email already exists", "DuplicateEmail")
    val sub = b.str("sub") ?: UUID.randomUUID().toString()
    val password = b.str("password")
    if (b.str("sub") == null && password.isNullOrBlank()) fail(400, "A password is required", "password")
    val data = JsonObject()
    /**
     * Copies the rest of the body, minus the private keys and JSON nulls, so later reads see only
     * fields that were actually sent.
     */
    b.entrySet().filter { it.key !in PRIVATE_KEYS && !it.value.isJsonNull }.forEach { data.add(it.key, it.value) }
    /**
     * The id comes from the server-wide counter that donations, posts and accounts also draw from,
     * so ids never repeat across record kinds. The member's company, if any, is recorded as a
     * workplace.
     */
    return MemberRec(nextId(), sub, email, password, data).also { members[it.id] = it; noteAccount(it.data.str("company"), it.countryCode) }
}

/**
 * Records a company the first time it appears. Matching is case-insensitive, so "Acme" and "ACME"
 * make one account; blank or null names are ignored.
 */
internal fun BackendServer.noteAccount(company: String?, country: String) {
    if (company.isNullOrBlank() || accounts.values.any { it.title.equals(company, true) }) return
    val id = nextId().toString()
    accounts[id] = AccountRec(id, company, country.lowercase())
}

/**
 * Resolves the signed-in member from the sub claim of the Authorization token. A missing or
 * undecodable token and a sub that matches no member both fail with 401.
 */
internal fun BackendServer.me(c: Call): MemberRec {
    val sub = c.claims?.str("sub") ?: fail(401, "Unauthorized")
    return members.values.firstOrNull { it.sub == sub } ?: fail(401, "Unauthorized")
}

/**
 * A numeric argument is tried as a member id first. When that finds nothing, or the argument is
 * not numeric, it is matched against usernames, e.g. "42" finds member 42 and "ann" finds the
 * member named ann; otherwise the call fails with 404.
 */
internal fun BackendServer.memberAt(idOrName: String?): MemberRec =
    idOrName?.toIntOrNull()?.let { members[it] } ?: members.values.firstOrNull { it.username == idOrName }
    ?: fail(404, "Member not found")

/**
 * Country entries in the configuration are keyed in lower case. An unknown code gives an empty
 * object, so callers fall back to their own defaults.
 */
internal fun BackendServer.country(code: String): JsonObject =
    configuration.getAsJsonObject("countries")?.getAsJsonObject(code.lowercase()) ?: JsonObject()

/**
 * AUD when the country has no currency entry.
 */
internal fun BackendServer.currencyOf(countryCode: String) = country(countryCode).str("currency") ?: "AUD"

/**
 * Builds the amount shape the app reads. The original and converted sides are identical because no
 * conversion happens, e.g. 12.5 gives "12.50" on both. An unknown currency code makes
 * Currency.getInstance throw, which the request handler turns into a 500.
 */
internal fun amountJson(value: Double, currency: String, locale: String = "en_AU"): JsonObject {
    val symbol = Currency.getInstance(currency).getSymbol(Locale.forLanguageTag(locale.replace('_', '-')))
    return obj("originalAmount" to money(value), "originalCurrencyCode" to currency, "originalCurrencySymbol" to symbol,
        "convertedAmount" to money(value), "convertedCurrencyCode" to currency, "convertedCurrencySymbol" to symbol)
}

/**
 * Counts only donations made to the member directly; team-only donations (null memberId) are left
 * out.
 */
internal fun BackendServer.raised(m: MemberRec) = donations.filter { it.memberId == m.id }.sumOf { it.amount }

/**
 * The member's own posts that carry a logged move; moveStatsJson relies on every post passed to it
 * having one.
 */
internal fun BackendServer.movePosts(m: MemberRec) = posts.filter { it.authorId == m.id && it.move != null }

/** Metres of one logged move, from its distance and unit. */
internal fun metres(move: JsonObject): Double {
    // A missing distance counts as 0.
    val d = move.num("distance") ?: 0.0
    // A missing or unknown unit yields 0, e.g. 5 miles gives 8046.72 m.
    return when (move.str("distanceUnit")) { "kilometres" -> d * 1000; "miles" -> d * 1609.344; "metres" -> d; else -> 0.0 }
}

/** A `moveStats` object (MemberResponse.MoveStats shape) over some logged moves, measured against a target. */
internal fun moveStatsJson(moves: List<PostRec>, target: JsonObject?): JsonObject {
    // Totals in metres and in whole seconds. Durations are summed as doubles and then truncated,
    // so 90.6 s plus 30.6 s gives 121.
    val m = moves.sumOf { metres(it.move!!) }
    val secs = moves.sumOf { it.move!!.num("duration") ?: 0.0 }.toInt()
    val types = JsonObject()
    // Per-type totals are keyed by the lower-cased move type name, with moves lacking one grouped
    // as "other"; the totals are sent as strings.
    moves.groupBy { it.move!!.str("moveTypeName")?.lowercase() ?: "other" }.forEach { (type, list) ->
        types.add(type, obj("activity_type" to type, "total_distance" to list.sumOf { metres(it.move!!) }.toString(),
            "total_duration" to list.sumOf { it.move!!.num("duration") ?: 0.0 }.toString()))
    }
    // Without a target, the unit defaults to kilometres.
    val unit = target?.str("unit") ?: "kilometres"
    // Expresses progress in the target's unit, e.g. 12 500 m against a kilometres target gives
    // 12.5. Hours are seconds/3600, "workout" counts minutes (seconds/60), and any other unit
    // reports raw metres.
    val current = when (unit) { "kilometres" -> m / 1000; "miles" -> m / 1609.344; "hours" -> secs / 3600.0; "workout" -> secs / 60.0; else -> m }
    // has_target may come under either spelling. When neither is set, a present target counts as
    // set; a missing target never does.
    val hasTarget = target != null && (target.flag("has_target") ?: target.flag("hasTarget") ?: true)
    return obj("moves" to moves.size, "steps" to 0, "distance" to m, "distance_kms" to m / 1000, "distance_miles" to m / 1609.344,
        "duration" to secs, "activity_types" to types,
        "target" to obj("value" to (target?.num("value") ?: 0.0), "unit" to unit, "type" to (target?.str("type") ?: "physical"),
            "description" to target?.str("description"), "currentTotal" to current, "has_target" to if (hasTarget) "1" else "0",
            "fundraising" to 0, "start_date" to target?.str("start_date"), "activity_types" to target?.get("activity_types")))
}

/**
 * id 0 and empty URLs mean no photo. Every size variant points at the same stored file.
 */
internal fun BackendServer.photoJson(url: String?, countryCode: String) = obj("id" to if (url == null) 0 else 1,
    "filename" to url?.substringAfterLast('/').orEmpty(), "defaultURL" to url.orEmpty(), "tinyURL" to url.orEmpty(),
    "heroURL" to url.orEmpty(), "thumbnailURL" to url.orEmpty(), "created" to now().fmt(), "approved" to true,
    "deleted" to false, "position" to 0, "country_code" to countryCode, "featured" to false,
    "custom_activation" to false, "tag" to false)

/** The member as `GET member/{id}` returns it (MemberResponse). */
internal fun BackendServer.memberJson(m: MemberRec): JsonObject {
    val d = m.data
    val cc = m.countryCode
    val currency = currencyOf(cc)
    val raised = raised(m)
    val team = m.teamId?.let { teams[it] }
    val target = d.str("targetAmount")
    // The configured smart target is included in target.fundraising only when the member has set a
    // targetAmount.
    val smart = configuration.getAsJsonObject("targetDefaults")?.getAsJsonObject("fundraising")?.get("smartTarget")
    // Members of the same country ordered by amount raised, highest first. The member's index
    // gives its national rank, with ties kept in registration order because the sort is stable;
    // the list size is the active-member count.
    val peers = members.values.filter { it.countryCode == cc }.sortedByDescending { raised(it) }
    val moves = movePosts(m)
    val site = "${profileBaseUrl}m/${m.id}"
    // Onboarding checklist; each step is marked done from the member's current state, e.g. a
    // stored photo completes set-profile-picture.
    val steps = listOf("set-profile-picture" to (m.photo != null), "set-motivation" to !d.str("motivation").isNullOrBlank(),
        "set-fundraising-target" to (target != null), "set-physical-challenge" to m.targets.has("myow"),
        "log-myow-activity" to moves.isNotEmpty(), "create-join-team" to (team != null))
    val causes = configuration.getAsJsonObject("causes") ?: JsonObject()
    // Prefers city over suburb, and the address country over the member's country code.
    val address = obj("address1" to d.str("address1").orEmpty(), "address2" to d.str("address2").orEmpty(),
        "suburb" to (d.str("city") ?: d.str("suburb")).orEmpty(), "state" to d.str("state").orEmpty(),
        "postcode" to d.str("postcode").orEmpty(), "country_code" to (d.str("addressCountryCode") ?: cc))
    // contactId is the member id plus 100000, the same value the auth and registration replies
    // give. The GetStream ids reuse the member id, matching the chat user that service-token
    // creates.
    val json = obj(
        "id" to m.id, "contactId" to m.id + 100000, "entityType" to "member", "type" to "member", "status" to "1",
        "firstName" to m.firstName, "lastName" to m.lastName, "fullName" to m.fullName, "username" to m.username,
        "gender" to d.str("gender").orEmpty(), "email" to m.email, "phoneNumber" to (d.str("phone_number") ?: d.str("phoneNumber")),
        "hasMotivation" to !d.str("motivation").isNullOrBlank(), "motivation" to d.str("motivation"), "headline" to d.str("headline"),
        "targetAmount" to target, "locale" to m.locale, "countryCode" to cc, "countryName" to (country(cc).str("name") ?: cc),
        "currencyCode" to currency, "dateRegistered" to m.created.fmt(), "lastLogin" to now().fmt(), "visibility" to "public",
        "mospaceURLFull" to site, "mospaceURL" to site, "donateURL" to "${profileBaseUrl}donate/${m.id}",
        "thumbURL" to m.photo.orEmpty(), "heroURL" to m.photo.orEmpty(), "searchHeroURL" to m.photo.orEmpty(),
        "defaultPicture" to pixelUrl, "useDefaultProfilePicture" to (m.photo == null), "posterURL" to "",
        "hasPersonalisedPoster" to false, "participationNumYears" to 1, "mediaLibraryId" to m.id.toString(),
        "teamId" to (team?.id ?: 0), "disableMospaceComments" to false, "isPlatinum" to false, "Address" to address,
        "Team" to team?.let { teamJson(it) }, "TeamJoinRequest" to m.request?.let { joinRequestJson(m, it.first, it.second) },
        "AmountRaised" to amountJson(raised, currency, m.locale), "LifetimeAmountRaised" to amountJson(raised, currency, m.locale),
        "LastCampaignAmountRaised" to amountJson(0.0, currency, m.locale),
        "Ranking" to obj("rank" to "${peers.indexOf(m) + 1}", "nationalRank" to peers.indexOf(m) + 1, "internationalRank" to
            members.values.sortedByDescending { raised(it) }.indexOf(m) + 1, "country" to cc, "countryCode" to cc,
            "activeMembers" to "${peers.size}", "amountRaised" to money(raised), "locale" to m.locale,
            "participationNumYears" to "1", "ranked" to "1"),
        "ProfilePicture" to photoJson(m.photo, cc),
        "MediaLibrary" to obj("id" to m.id.toString(), "name" to m.fullName, "created" to m.created.fmt(),
            "MediaFile" to listOfNotNull(m.photo?.let { obj("url" to it) })),
        "network_id" to listOf<String>(), "fundraising_category" to d.str("fundraising_category"),
        "fundraising_role" to (d.str("fundraising_role") ?: d.str("roleAtFundraisingPlace")),
        "causes" to obj(*(d.getAsJsonArray("cause_ids") ?: com.google.gson.JsonArray()).map { it.asString }
            .map { it to (causes.str(it) ?: it) }.toTypedArray()),
        "totalMoves" to "${moves.size}", "numMoves" to "${moves.size}", "moveStats" to moveStatsJson(moves, m.targets.getAsJsonObject("myow")),
        "nextSteps" to steps.map { (a, done) -> obj("name" to a, "action" to a, "completed" to done, "source" to "app", "category" to "grow") },
        "target" to obj("endDate" to "${now().year}-12-31", "targetAmount" to target, "targetAmountRestricted" to false,
            "targetDonors" to 0, "targetDonorsRestricted" to false,
            "fundraising" to target?.let { obj("value" to it, "smartTarget" to smart) }),
        "has_host" to if (events.any { it.memberId == m.id }) "1" else "0", "has_move" to if (moves.isEmpty()) "0" else "1",
        "has_myow" to if (m.targets.has("myow")) "1" else "0", "rating" to "0", "ratingCount" to "0", "flairs" to listOf<String>(),
        "reactivationRequired" to false, "hasFacebookFundraiser" to false,
        "getstreamId" to m.id.toString(), "atomicId" to m.id.toString(), "getstreamFeedId" to m.id.toString(),
        "getstream" to obj("chat" to obj("userId" to m.id.toString()), "feed" to obj("userId" to m.id.toString(),
            "feedGroups" to obj("user" to obj("feedName" to "user:${m.id}"), "everything" to obj("feedName" to "everything:${m.id}"),
                "network" to obj("feedName" to "network:${m.id}"), "moofficial" to obj("feedName" to "moofficial:all"),
                "team" to team?.let { obj("feedName" to "team:${it.id}") }))),
        "fitnessTracker" to obj("userId" to m.id.toString()),
    )
    // Each intent is always sent as "1" or "0". It is "1" only when the stored value reads as "1"
    // or "true".
    listOf("intent_grow", "intent_move", "intent_host", "intent_myow").forEach { json.addProperty(it, if (d.flag(it) == true) "1" else "0") }
    return json
}

/**
 * Registers this file's routes. Each handler runs under the server lock and returns either an
 * object that becomes the JSON body or a Reply; errors are raised through fail.
 */
internal fun BackendServer.memberRoutes() {
    // Each call gets a deep copy, so the per-request country and locale never alter the shared
    // configuration. Absent query values come out as JSON null.
    on("GET", "api/configuration") { c ->
        configuration.deepCopy().apply { addProperty("country", c.q("countryCode")); addProperty("locale", c.q("locale")) }
    }
    // States are looked up by the lower-cased country code; an unknown or missing country gives an
    // empty list.
    on("GET", "api/address/states") { c ->
        Seed.states[c.q("c")?.lowercase()].orEmpty().map { (value, text) -> obj("value" to value, "text" to text) }
    }
    // A copy again, so meta never lands in the shared localisation; the locale defaults to en_AU.
    on("GET", "api/localisation/native") { c ->
        localisation.deepCopy().apply { add("meta", obj("version" to "1", "locale" to (c.q("locale") ?: "en_AU"))) }
    }
    on("GET", "api/mobile-asset") { obj("data" to Seed.mobileAssets(pixelUrl)) }

    // Legacy sign-in accepts the email under either username or emailAddress. A member with no
    // password can never pass here.
    on("POST", "api/auth") { c ->
        val m = memberByEmail(c.body.str("username") ?: c.body.str("emailAddress")) ?: fail(404, "Member not found")
        if (m.password == null || m.password != c.body.str("password")) fail(401, "Invalid password")
        obj("id" to m.id.toString(), "idToken" to issueIdToken(m.sub), "contactId" to "${m.id + 100000}")
    }
    // Uses the same trimmed, case-insensitive lookup as registration's duplicate check, so
    // "exists" predicts whether registration would fail with 409.
    on("GET", "api/availability") { c ->
        val m = memberByEmail(c.q("memberbyemail"))
        obj("exists" to (m != null), "status" to if (m != null) "1" else "0", "facebook_id" to false, "locked" to false)
    }
    // Only the registration step is handled, and its reply gives the same ID token as both
    // accessToken and idToken.
    on("POST", "api/member") { c ->
        if (c.q("step") != "registration") fail(400, "Unknown step")
        val m = createMember(c.body)
        val token = issueIdToken(m.sub)
        val type = c.body.str("providerType") ?: "email"
        obj("success" to true, "message" to "success", "code" to "", "registration_type" to type,
            "data" to obj("result" to true, "loginType" to type, "reactivated" to 0, "contactId" to "${m.id + 100000}",
                "accessToken" to token, "resourceId" to m.id.toString(), "resourceURI" to "${apiBaseUrl}member/${m.id}",
                "memberId" to m.id.toString(), "idToken" to token, "email" to m.email))
    }
    // Without a sub query parameter, the path segment is a member id or username. With one,
    // whatever its value, the segment is a sign-in subject and a token is required.
    on("GET", "api/member/{id}") { c ->
        if (!c.query.containsKey("sub")) memberJson(memberAt(c.p("id")))
        else {
            val claims = c.claims ?: fail(401, "Unauthorized")
            val m = members.values.firstOrNull { it.sub == c.p("id") }
            // A federated (social) sign-in without a member has not registered yet; any other is an unknown subject.
            m?.let { memberJson(it) } ?: if (claims.has("identities")) fail(401, "Not registered") else fail(404, "No member for this subject")
        }
    }
    // Only the signed-in member may update their own record; the path id or username is resolved
    // and compared by reference.
    on("PUT", "api/member/{id}") { c ->
        val m = me(c)
        if (memberAt(c.p("id")) !== m) fail(403, "Forbidden")
        // Fields are applied in body order. An image is stored and becomes the photo; an email
        // already used by another member is refused with 409; password and sub are ignored; a JSON
        // null removes the field; anything else overwrites it. Fields applied before a 409 stay
        // applied.
        for ((k, v) in c.body.entrySet()) when {
            k == "profileImageData" -> m.photo = storeMedia(v.asString, "jpg")
            k == "email" -> { if (memberByEmail(v.asString).let { it != null && it !== m }) fail(409, "Email in use"); m.email = v.asString }
            k == "password" || k == "sub" -> Unit
            v.isJsonNull -> m.data.remove(k)
            else -> m.data.add(k, v)
        }
        // Runs after the updates, so a newly entered company becomes a searchable workplace.
        noteAccount(m.data.str("company"), m.countryCode)
        obj("result" to true, "id" to m.id.toString())
    }
    on("GET", "api/member-target") { c ->
        // a stored target comes back with all its fields, those never set as null (the app sends no null fields)
        val targets = memberAt(c.q("memberId")).targets.deepCopy()
        // Works on the deep copy, so the padding nulls never reach the stored targets.
        targets.entrySet().forEach { (_, t) -> TARGET_FIELDS.forEach { if (!t.asJsonObject.has(it)) t.asJsonObject.add(it, JsonNull.INSTANCE) } }
        obj("data" to obj("targets" to targets))
    }
    on("POST", "api/member-target") { c ->
        val m = me(c)
        // Each key (e.g. "myow") replaces its whole stored target. A non-object value fails with
        // 400, after any earlier keys were already stored.
        for ((k, v) in c.body.entrySet()) if (v.isJsonObject) m.targets.add(k, v) else fail(400, "bad_data")
        obj("result" to true)
    }
    on("GET", "api/member-email-preferences") { c ->
        val d = me(c).data
        // With sendupdates unset, every preference except SMS_Opt_In defaults to on.
        val updates = d.flag("sendupdates") ?: true
        obj("result" to obj("hasError" to false, "errorMessage" to "", "status" to "success",
            "data" to obj(*EMAIL_PREFS.map { it to (d.flag(it) ?: if (it == "SMS_Opt_In") false else updates) }.toTypedArray())))
    }
    on("POST", "api/service-token") { c ->
        val m = me(c)
        val id = m.id.toString()
        when (c.q("tokens")) {
            "stream" -> {
                // as the real backend does on its side: the chat user exists, with the member's team, before the app connects
                local.chat.ChatServer.upsertUser(id, "${m.data.str("firstName") ?: ""} ${m.data.str("lastName") ?: ""}".trim(),
                    teams = m.teamId?.let { listOf("team_$it") } ?: emptyList())
                // The same token serves both chat and feeds.
                obj("tokens" to obj("stream" to obj("token" to streamToken(id)), "streamFeed" to obj("token" to streamToken(id))))
            }
            "atomic" -> obj("tokens" to obj("atomic" to obj("token" to sign(obj("sub" to id, "iat" to System.currentTimeMillis() / 1000, "exp" to System.currentTimeMillis() / 1000 + 3600)))))
            else -> fail(400, "Unknown token type")
        }
    }
    // Two steps share this route. With an email, a fresh reset token is issued, replacing any
    // earlier one. Without one, the memberId, token and new password complete the reset.
    on("POST", "api/reset-password") { c ->
        val email = c.q("email")
        if (email != null) {
            (memberByEmail(email) ?: fail(404, "No account uses this email")).resetToken = UUID.randomUUID().toString()
        } else {
            // A missing or non-numeric memberId looks up null and finds nothing, giving 404.
            val m = members[c.qi("memberId")] ?: fail(404, "Member not found")
            // the token and the new password come in the form body, not the URL
            if (m.resetToken == null || m.resetToken != c.form["token"]) fail(400, "This reset link is invalid or has expired")
            m.password = c.form["password"]?.takeIf { it.isNotEmpty() } ?: fail(400, "A password is required")
            // Cleared so that a reset link works only once.
            m.resetToken = null
        }
        obj("success" to true, "message" to "success")
    }

    // Accepts imageData or data, either base64 or a data URL. The returned id is the stored file
    // name without its extension, the same id that media-file/{id} uses for removal.
    on("POST", "api/media-file") { c ->
        val url = storeMedia(c.body.str("imageData") ?: c.body.str("data") ?: fail(400, "No image data"), "jpg")
        val name = url.substringAfterLast('/')
        obj("success" to true, "result" to true, "id" to name.substringBefore('.'), "url" to url,
            "urls" to obj("filename" to name, "tiny" to url, "hero" to url, "thumbnail" to url))
    }
    // Removes each stored file whose name before the extension matches; result is false when none
    // did.
    on("POST", "api/media-file/{id}") { c ->
        obj("result" to (media.keys.removeIf { it.substringBefore('.') == c.p("id") }))
    }
    on("GET", "media/{name}") { c ->
        val bytes = media[c.p("name")] ?: fail(404, "No such file")
        val ext = c.p("name").substringAfterLast('.')
        // Content type comes from the extension; anything other than png or mp4 is served as JPEG.
        Reply(200, bytes, type = when (ext) { "png" -> "image/png"; "mp4" -> "video/mp4"; else -> "image/jpeg" })
    }
    on("GET", "site/m/{identifier}") { c ->
        val m = memberAt(c.p("identifier"))
        // A numeric id is answered directly; a username redirects to the id URL, e.g. m/ann gives
        // a 302 to m/42 when ann is member 42.
        if (c.p("identifier") == m.id.toString()) obj("id" to m.id)
        else Reply(302, null, mapOf("Location" to "${profileBaseUrl}m/${m.id}"))
    }

    on("GET", "api/donation") { c ->
        val memberId = c.qi("memberId")
        val teamId = c.qi("teamId")
        // A team filter also matches donations made to that team's current members, not just
        // team-only donations. Results are newest first, by id.
        val list = donations.filter { d ->
            (memberId == null || d.memberId == memberId) &&
                (teamId == null || d.teamId == teamId || members[d.memberId]?.teamId == teamId)
        }.sortedByDescending { it.id }
        val limit = c.qi("limit")
        // Pages are 1-based, e.g. page 2 with limit 10 skips 10 and takes 10. Without a limit, the
        // whole list is returned whatever the page.
        list.page(((c.qi("page") ?: 1) - 1) * (limit ?: 0), limit).map { d ->
            val who = members[d.memberId]
            // The country for the amount comes from the member, then the team, else AU.
            val cc = who?.countryCode ?: teams[d.teamId]?.countryCode ?: "AU"
            // The donor name splits at its first space, e.g. "Mary Ann Lee" gives first name
            // "Mary" and last name "Ann Lee".
            obj("id" to d.id.toString(), "firstName" to d.donorName.substringBefore(' '),
                "lastName" to d.donorName.substringAfter(' ', ""), "fullName" to d.donorName, "countryCode" to cc,
                "message" to d.message, "dateCreated" to d.created.fmt(), "teamDonation" to (d.memberId == null),
                "privateMessage" to "0", "anonymousDonation" to if (d.anonymous) "1" else "0", "privateDonation" to "0",
                "AmountRaised" to amountJson(d.amount, currencyOf(cc)), "isBusiness" to false, "isDollarMatcher" to false)
        }
    }
    on("GET", "api/account") { c ->
        val q = c.q("q").orEmpty()
        // Case-insensitive title search, optionally limited to a country. Each account is paired
        // with the number of members naming it as their company and sorted by that count,
        // descending unless sortDir is asc.
        accounts.values.filter { it.title.contains(q, true) && (c.q("country") == null || it.country == c.q("country")?.lowercase()) }
            .map { a -> a to members.values.count { it.data.str("company").equals(a.title, true) } }
            .sortedBy { if (c.q("sortDir") == "asc") it.second else -it.second }
            .map { (a, n) -> obj("id" to a.id, "title" to a.title, "url" to "${profileBaseUrl}a/${a.id}", "num_members" to "$n", "memberCountText" to "$n members") }
    }
}
