/*
 * Keeps the signed-in member in memory and exposes suspend calls for profile updates, events, feed
 * posts, teams and leaderboards, each delegating to one of the injected services.
 * `reloadCurrentMember` is the only method that fills the cache, and most other calls read the
 * member id, team id, team name or country code from it; until it has run, those calls return
 * null, an empty result or a "No member" exception without reaching the service. Member field
 * updates pass through `tryMemberUpdate`, which turns string maps into Gson objects with
 * `buildJson`. Failures are mostly returned as `Exception?` rather than thrown, but a missing
 * member or team also yields null in several writes, so null alone does not prove a request was
 * sent. Next-step progress and opened notification ids are kept as string sets in
 * `SharedPreferencesStorage`, separate from the in-memory member.
 */
package com.jalreria.android.app.repository

import android.graphics.Bitmap
import android.net.Uri
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalreria.android.app.analytics.GTMConstants
import com.jalreria.android.app.model.Address
import com.jalreria.android.app.model.Donation
import com.jalreria.android.app.model.EmailPreferencesResponse
import com.jalreria.android.app.model.Event
import com.jalreria.android.app.model.EventTypes
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.Move
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.model.MyowType
import com.jalreria.android.app.model.NewsFeedItemResponse
import com.jalreria.android.app.model.NextStepRoute
import com.jalreria.android.app.model.OrganizationData
import com.jalreria.android.app.model.Team
import com.jalreria.android.app.model.TeamMember
import com.jalreria.android.app.network.api.CreateNewsfeed
import com.jalreria.android.app.network.api.EventPaginatedResponse
import com.jalreria.android.app.network.api.EventUploadResponse
import com.jalreria.android.app.network.api.MemberRequest
import com.jalreria.android.app.network.api.NewsFeedResponse
import com.jalreria.android.app.network.api.TeamMembersResponse
import com.jalreria.android.app.network.api.TeamRankResponse
import com.jalreria.android.app.network.api.TeamsSearchItem
import com.jalreria.android.app.service.AppStateService
import com.jalreria.android.app.service.DonationService
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.service.analytics.AnalyticsService
import com.jalreria.android.app.service.event.EventService
import com.jalreria.android.app.service.feed.NewsFeedService
import com.jalreria.android.app.service.member.MemberService
import com.jalreria.android.app.service.team.TeamService
import com.jalreria.android.app.utils.encodeImage
import com.jalreria.android.app.utils.toBase64Jpeg
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Being a singleton, one cached member is shared by every screen that injects this repository, so
 * a reload or delete in one place changes what every other caller sees.
 */
@Singleton
class MemberRepository @Inject constructor(
    private val stateService: AppStateService,
    private val analyticsService: AnalyticsService,
    private val memberService: MemberService,
    private val donationService: DonationService,
    private val eventService: EventService,
    private val newsFeedService: NewsFeedService,
    private val teamService: TeamService,
    private val storage: SharedPreferencesStorage
) {
    /**
     * Written only by `reloadCurrentMember` and `deleteMember`; every other method reads it.
     */
    private var member: Member? = null

    // ========================================
    // Public Functions
    // ========================================

    fun getMember(): Member? {
        // Returns the cache without fetching: null before the first reload, after `deleteMember`,
        // or when the last reload got no member back.
        return member
    }

    fun deleteMember() {
        // Clears only the in-memory member; the step sets and opened news feed ids in storage are
        // left as they are.
        this.member = null
    }

    /**
     * Needs a session with a member id; without one it returns null early and leaves any
     * previously cached member untouched.
     */
    suspend fun reloadCurrentMember(
        isEnableMixpanelUser: Boolean = true
    ) : Member? {
        val session = stateService.getSession() ?: return null
        val memberId = session.memberId ?: return null

        // The current cache is handed to the service as `oldMember` on every reload.
        val member = memberService.getMember(
            memberId = memberId,
            isPrivate = true,
            oldMember = this.member
        )

        if (member != null) {
            // Only the exact code "f" maps to "Female"; any other value, including null, is
            // reported as "Male".
            val gender = if (member.gender == "f") { "Female" } else {"Male"}
            // Country code and analytics user params are set before the cache is updated, and only
            // when the fetch returned a member.
            stateService.saveMemberCountryCode(member.countryCode)
            analyticsService.configureUserParams(
                mapOf(
                    GTMConstants.GAUserParam.MEMBER_ID to member.id,
                    GTMConstants.GAUserParam.EMAIL to member.email,
                    GTMConstants.GAUserParam.GENDER to gender
                )
            )

            // Passing false skips only the Mixpanel identify call; the analytics user params above
            // are still configured.
            if (isEnableMixpanelUser) {
                analyticsService.identifyUser(
                    memberId = member.id,
                    properties = member.getMixPanelProperties()
                )
            }
        }

        // Assigned even when the fetch returned null, so a failed reload clears a member cached
        // earlier.
        this.member = member
        return member
    }

    /**
     * Fetches any member by id without reading or changing the cache and without passing an
     * `oldMember`.
     */
    suspend fun getUserDetails(userId: String): Member? {
        return memberService.getMember(
            memberId = userId,
            isPrivate = true
        )
    }

    fun getSessionToken(): String? {
        return stateService.getSession()?.authorization
    }

    /**
     * Null when there is no session, no member id in it, or no cached member; a cached member is
     * ignored once the session is gone.
     */
    fun getCurrentProfilePictureURL(): Uri? {
        val session = stateService.getSession() ?: return null
        session.memberId ?: return null
        member ?: return null
        return member?.profilePhoto?.defaultURL
    }

    /**
     * Read, merge, write: a new set is filled from storage, the step's `toString()` is added, and
     * the whole set is saved back. Because it is a set, saving the same step twice stores it once;
     * for example stored {A} plus B becomes {A, B}.
     */
    fun saveInProgressSteps(action: NextStepRoute) {
        val inProgressSteps = mutableSetOf<String>()
        getLocalInProgressSteps()?.let {
            inProgressSteps.addAll(it)
        }
        inProgressSteps.add(action.toString())
        storage.save(StorageKey.IN_PROGRESS_NEXT_STEPS, inProgressSteps)
    }

    /**
     * Null when nothing has been saved under this key yet.
     */
    fun getLocalInProgressSteps(): Set<String>? {
        return storage.stringSet(StorageKey.IN_PROGRESS_NEXT_STEPS)
    }

    /**
     * Kept under a separate key from the in-progress set; marking a step completed does not remove
     * it from the in-progress set.
     */
    fun saveCompletedSteps(action: NextStepRoute) {
        val completedSteps = mutableSetOf<String>()
        getLocalCompletedSteps()?.let {
            completedSteps.addAll(it)
        }
        completedSteps.add(action.toString())
        storage.save(StorageKey.COMPLETED_NEXT_STEPS, completedSteps)
    }

    fun getLocalCompletedSteps(): Set<String>? {
        return storage.stringSet(StorageKey.COMPLETED_NEXT_STEPS)
    }

    suspend fun reactivateMember(
        registration: MemberRequest.Registration
    ): Exception? {
        return memberService.updateRegistration(registration)
    }

    /**
     * Without a cached member this returns an empty array rather than null, so callers can tell
     * "no member" from a service null.
     */
    suspend fun getDonations(limit: Int? = null): Array<Donation>? {
        val memberId = this.member?.id ?: return arrayOf()
        return donationService.getMemberDonations(
            memberId = memberId,
            limit = limit
        )
    }

    // ========================================
    // Events
    // ========================================

    suspend fun registerEvent(
        eventId: String? = "",
        address: Address?,
        name: String?,
        email: String?,
        activities: List<String>?,
        dateStarted: LocalDate?,
        startTime: LocalTime?,
        endTime: LocalTime?,
        donation: String?,
        description: String?,
        imageUrl: Uri?,
        imageThumb: Uri?,
        isPrivate: Boolean
    ): Exception? {
        // With no cached member nothing is sent and the method falls through to null, the same
        // value it gives when the service reports no error. A missing country code is sent as an
        // empty string.
        this.member?.id?.let { memberId ->
            eventService.registerEvent(
                memberId = memberId,
                id = eventId,
                name = name,
                email = email,
                address = address,
                countryCode = this.member?.countryCode ?: "",
                activities = activities,
                dateStarted = dateStarted,
                startTime = startTime,
                endTime = endTime,
                donation = donation,
                description = description,
                imageUrl = imageUrl,
                imageThumb = imageThumb,
                isPrivate = isPrivate
            )?.let { exception ->
                return exception
            }
        }

        return null
    }

    suspend fun getEvents(page: Int? = null): EventPaginatedResponse? {
        // Paged requests fetch 10 events; an unpaged call is treated as a preview and fetches 3.
        val limit = if (page != null) 10 else 3

        this.member?.id?.let { memberId ->
            return eventService.getMemberEvents(
                memberId = memberId,
                countryCode = this.member?.countryCode ?: "",
                limit = limit,
                page = page
            )
        }

        return null
    }

    suspend fun getEventsByUser(
        userId: String,
        countryCode: String,
        page: Int? = null,
        ): EventPaginatedResponse? {
        // Unlike `getEvents`, paged requests here fetch 100 events, and the caller supplies the
        // member id and country code instead of the cache.
        val limit = if (page != null) 100 else 3
        return eventService.getMemberEvents(
            memberId = userId,
            countryCode = countryCode,
            limit = limit,
            page = page
        )
    }

    suspend fun getTeamRanks(countryCode: String): TeamRankResponse? {
        return memberService.getTeamRanks(countryCode)
    }

    /**
     * Requires a cached member even though the event id is given; returns null otherwise.
     */
    suspend fun getEventById(eventId: String): Event? {
        this.member?.id?.let { memberId ->
            return eventService.getMemberEventById(
                memberId = memberId,
                eventId = eventId
            )
        }

        return null
    }

    suspend fun getEventTypes(): List<EventTypes>? {
        // Empty list when no country code is cached, null when the service returns null; each
        // element is read with `asJsonObject`, which Gson throws on for non-object elements.
        val countryCode = this.member?.countryCode ?: return arrayListOf()
        return eventService.getEventTypes(countryCode)?.map {
            EventTypes(it.asJsonObject)
        }?.toList()
    }

    // ========================================
    // Moves
    // ========================================

    suspend fun getActivities(
        date: String? = null,
        limit: Int? = 10
    ): List<NewsFeedItemResponse>? {
        // Always starts at 0 with the "move" filter; older pages are reached through `beforeDate`.
        // No cached member gives an empty list, not null.
        this.member?.id?.let { memberId ->
            return newsFeedService.getNewsFeed(
                entityType = 0,
                start = 0,
                memberId = memberId,
                limit = limit,
                filter = "move",
                beforeDate = date,
            )
        }

        return listOf()
    }

    /**
     * True when the service returns any non-null result; the entity type is 1 here and 4 for
     * comments below.
     */
    suspend fun flagNewsFeedPostById(newsFeedPostId: String): Boolean {
        return  newsFeedService.flagNewsFeedPostById(
            entityType = 1,
            postId = newsFeedPostId
        ) != null
    }

    suspend fun flagCommentById(commentId: String): Boolean {
        return  newsFeedService.flagCommentById(
            entityType = 4,
            postId = commentId
        ) != null
    }

    /**
     * Succeeds, by this method's measure, whenever the service result is non-null; no member check
     * is made.
     */
    suspend fun updateFeedDescription(id: String, description: String): Boolean {
        return newsFeedService.updateFeedDescription(
            id = id, description = description) != null
    }

    suspend fun createPost(
        isMoTracker: Boolean,
        imageData: String,
        content: String? = "",
        isTeamPost: Boolean? = null
    ): Move? {
        // A cached member id is required even for team posts, though a team post sends the team id
        // instead of the member id.
        this.member?.id?.let { memberId ->
            return newsFeedService.createNewsFeed(

                CreateNewsfeed().apply {
                    // Only `isTeamPost == true` makes a team post; null or false posts as the
                    // member with entity type "0". A member without a team still gets entity type
                    // "team" with a null entity id.
                    this.entityId = if (isTeamPost == true) this@MemberRepository.member?.team?.id else memberId
                    this.content = content
                    this.imageData = imageData
                    this.isMotracker = isMoTracker
                    this.entityType = if (isTeamPost == true) "team" else "0"
                }
            )
        }

        return null
    }

    suspend fun createTeamPost(
        isMoTracker: Boolean,
        imageData: String,
        content: String? = ""
    ): Move? {
        // Unlike `createPost`, no member check is made; without a cached team the entity id sent
        // is null.
        return newsFeedService.createTeamFeed(
                CreateNewsfeed().apply {
                    this.entityId = this@MemberRepository.member?.team?.id
                    this.content = content
                    this.imageData = imageData
                    this.isMotracker = isMoTracker
                    this.entityType = "team"
                }
            )
    }

    suspend fun createVideoPost(
        file: File,
        duration: Int,
        content: String = "",
        accessKey: String
    ): JsonObject? {
        // Requires a cached member id; the team variant below does not and passes a possibly null
        // team id.
        this.member?.id?.let { memberId ->
            return newsFeedService.createVideoNewsFeed(
                file = file,
                content = content,
                memberId = memberId,
                duration = duration,
                accessKey = accessKey
            )
        }

        return null
    }

    suspend fun createTeamVideoPost(
        file: File,
        duration: Int,
        content: String = "",
        accessKey: String
    ): JsonObject? {
        return newsFeedService.createTeamVideoNewsFeed(
            file = file,
            content = content,
            duration = duration,
            accessKey = accessKey,
            teamId = this.member?.team?.id
        )
    }

    /**
     * Entity type 0 is passed positionally along with the cached member id; no member gives null.
     */
    suspend fun getActivityById(id: String? = "", limit: Int? = null): Move? {
        this.member?.id?.let { memberId ->
            return newsFeedService.getNewsFeedById(
                id, 0, memberId, limit
            )
        }

        return null
    }

    suspend fun deleteActivity(id: String? = ""): Boolean? {
        // No member check; the id is passed through, including its empty-string default.
        return newsFeedService.deleteNewFeed(id)
    }

    suspend fun logNewActivity(
        activityId: String? = "",
        content: String?,
        moveTypeId: Int?,
        moveTypeName: String?,
        distance: Double?,
        distanceUnit: MyowActivityUnit?,
        duration: Double?,
        date: LocalDate?,
    ): Exception? {
        // The `return` inside `try` exits the whole method with a message-less Exception when no
        // member is cached, unlike the "No member" error from `tryMemberUpdate`. Exceptions thrown
        // by the service are caught and returned.
        return try {
            val memberId = this.member?.id ?: return Exception()
            newsFeedService.updateNewsFeed(
                activityId,
                content,
                0,
                memberId,
                moveTypeId,
                moveTypeName,
                distance,
                distanceUnit?.value,
                duration,
                date,
            )
        } catch (e: Exception) {
            e
        }
    }

    // ========================================
    // Updates
    // ========================================

    suspend fun updateRegistration(
        targetAmount: Double?,
        company: String?,
    ): Exception? {
        // The target is truncated, not rounded: 149.99 is sent as "149". A null target or company
        // stays null and ends up as JSON null through `buildJson`.
        return tryMemberUpdate(
            mapOf(
                "targetAmount" to targetAmount?.toInt()?.toString(),
                "company" to company
            )
        )
    }

    suspend fun updateFundraisingTarget(
        targetAmount: Double
    ): Exception? {
        // `toInt` truncates toward zero and clamps values beyond the Int range, so 2500.75 becomes
        // "2500".
        return tryMemberUpdate(
            key = "targetAmount",
            value = targetAmount.toInt().toString()
        )
    }

    suspend fun updateMemberField(
        key: String,
        value: String
    ): Exception? {
        // Sends any caller-chosen key as a single-field update.
        return tryMemberUpdate(
            key = key,
            value = value
        )
    }

    suspend fun updateFundraisingRole(role: String, category: String): Exception? {
        return tryMemberUpdate(
            mapOf(
                "fundraising_role" to role,
                "fundraising_category" to category
            )
        )
    }

    suspend fun updateFundraisingRoleCompany(role: String, category: String, company: String): Exception? {
        return tryMemberUpdate(
            mapOf(
                "fundraising_role" to role,
                "fundraising_category" to category,
                "company" to company
            )
        )
    }

    suspend fun updateFundraisingCategory(
        category: String
    ): Exception? {
        return tryMemberUpdate(
            key = "fundraising_category",
            value = category
        )
    }

    /**
     * A null result from `toBase64Jpeg` triggers `!!`, whose NullPointerException is caught and
     * returned like any encoding or update failure.
     */
    suspend fun updateProfilePhoto(bitmap: Bitmap): Exception? {
        return try {
            var imageString = bitmap.toBase64Jpeg()!!
            tryMemberUpdate(
                key = "profileImageData",
                value = imageString
            )
        } catch (e: Exception) {
            e
        }
    }

    suspend fun uploadEventImage(bitmap: Bitmap): EventUploadResponse? {
        // Encoding failures, including a null encoding, end the call with null before any upload
        // is attempted.
        val imageString = try {
            bitmap.toBase64Jpeg()!!
        } catch (e: Exception) {
            return null
        }
        return eventService.uploadImage (
            base64 = imageString
        )
    }

    suspend fun updateMotivation(headline: String?, motivation: String?, causeIds: List<String>?): Exception? {
        // Null headline or motivation is sent as JSON null, so both keys are always present in the
        // update.
        var updates: JsonObject = buildJson(
            mapOf(
                "headline" to headline,
                "motivation" to motivation
            )
        )

        // `cause_ids` is added only for a non-null list; an empty list still sends an empty array.
        if (causeIds != null) {
            val causeIdsArray = JsonArray()
            causeIds.forEach {
                causeIdsArray.add(it)
            }

            updates.add("cause_ids", causeIdsArray)
        }

        return tryMemberUpdate(updates)
    }

    suspend fun updateProductSelection(data: Map<String, Boolean>): Exception? {
        val updates = JsonObject()
        data.forEach {
            // Each key is prefixed with "intent_" and the flag becomes "1" or "0": {"x" to true}
            // gives {"intent_x": "1"}. An empty map still sends an empty object when a member is
            // cached.
            updates.addProperty("intent_${it.key}", if (it.value) "1" else "0")
        }
        return tryMemberUpdate(updates)
    }

    suspend fun updateMYOW(
        type: MyowType,
        activityType: List<String>? = null,
        unit: MyowActivityUnit? = null,
        value: Float? = null,
        description: String? = null,
        startDate: LocalDate?,
        hasTarget: Boolean = false
    ): Exception? {
        // Does not read the cached member; the service call itself carries no member id from this
        // class, and its exceptions are returned.
        return try {
            memberService.updateMemberTargetMyow(
                type = type.value,
                activityType = activityType,
                description = description,
                value = value,
                unit = unit?.value,
                startDate = startDate,
                hasTarget = hasTarget
            )
        } catch (e: Exception) {
            e
        }
    }

    suspend fun updateTeamPhoto(bitmap: Bitmap): Exception? {
        // The team is identified by its name; with no cached team name the method returns null
        // without encoding or calling the service.
        return this.member?.team?.name?.let { name ->
            val imageString = try {
                bitmap.encodeImage()
            } catch (e: Exception) {
                // Non-local return out of the inline `let`, so an encoding failure is returned
                // directly as the result.
                return e
            }
            teamService.updateTeamPhoto(
                name = name,
                imageData = imageString
            )
        }
    }

    // ========================================
    // Teams
    // ========================================

    suspend fun createTeam(
        name: String?,
        motivation: String?,
        category: String?
    ): Exception? {
        // Teams created here are always sent with `isPrivate = false`; no cached member gives
        // null.
        this.member?.id?.let(
        ) { memberId ->
            return teamService.createTeam(
                memberId = memberId,
                name = name,
                motivation = motivation,
                category = category,
                isPrivate = false
            )
        }

        return null
    }

    suspend fun updateTeam(
        name: String?,
        motivation: String?
    ): Exception? {
        // The cached member's own id is sent as the member id.
        this.member?.id?.let(
        ) { captainId ->
            return teamService.updateTeam(
                memberId = captainId,
                name = name,
                motivation = motivation
            )
        }

        return null
    }

    suspend fun updateTeamFundraising(category: String?, company: String?): Exception? {
        this.member?.id?.let(
        ) { captainId ->
            return teamService.updateTeamFundraisingAndCompany(
                memberId = captainId,
                fundraisingCategory = category,
                company = company
            )
        }

        return null
    }

    suspend fun inviteTeamMember(email: String): Exception? {
        // Needs a cached team id; otherwise nothing is sent and null is returned.
        this.member?.team?.id?.let { teamId ->
            return teamService.inviteMember(
                email = email,
                teamId = teamId
            )
        }

        return null
    }

    suspend fun updateTeamMove(
        type: MyowType,
        unit: MyowActivityUnit? = null,
        value: Float? = null,
        description: String? = null
    ): Exception? {
        return try {
            // No cached team returns null from inside the `try`, which is the same result as a
            // service call that reports no error.
            val teamId = this.member?.team?.id ?: return null
            teamService.updateTeamTargetMyow(
                teamId = teamId,
                type = type.value,
                description = description,
                value = value,
                unit = unit?.value
            )
        } catch (e: Exception) {
            e
        }
    }

    suspend fun updateTeamFundraisingTarget(
        targetAmount: Double
    ): Exception? {
        // Both the member id and team id must be cached; the target is truncated with `toInt` as
        // in `updateFundraisingTarget`.
        this.member?.id?.let { captainId ->
            this.member?.team?.id?.let { teamId ->
                return teamService.updateTeamTarget(
                    memberId = captainId,
                    teamId = teamId,
                    teamTarget = targetAmount.toInt().toString()
                )
            }
        }

        return null
    }

    suspend fun getAmountRaised(
        page: Int?,
        count: Int? = null
    ): Array<TeamMember>? {
        // Unpaged calls start at 0 and fetch `count` rows, or 6 when it is null.
        var offset = 0
        var limit = count ?: 6

        // A page overrides `count`: pages are 1-based with a fixed size of 10, so page 3 gives
        // offset 20 and limit 10.
        if (page != null) {
            offset = (page - 1) * 10
            limit = 10
        }

        // Requires both the member id and team id; results are sorted by "live_total".
        member?.id?.let { userId ->
            member?.team?.id?.let { teamId ->
                return teamService.getAmountRaised(
                    teamId = teamId,
                    memberId = userId,
                    isPrivate = true,
                    start = offset,
                    limit = limit,
                    sortField = "live_total"
                )
            }
        }

        return  null
    }

    suspend fun getTeamFundraisingLeaderboard(
        page: Int?,
        newLimit: Int? = null
    ): Array<TeamMember>? {
        // A positive `newLimit` sets the page size, otherwise 20; the offset scales with it, so
        // page 2 with `newLimit` 15 gives offset 15.
        val limit = if (newLimit != null && newLimit > 0) newLimit else 20
        val offset = if (page != null) (page - 1) * limit else 0

        member?.id?.let { userId ->
            member?.team?.id?.let { teamId ->
                return teamService.getAmountRaised(
                    teamId = teamId,
                    memberId = userId,
                    isPrivate = true,
                    start = offset,
                    limit = limit,
                    sortField = "live_total"
                )
            }
        }

        return  null
    }

    suspend fun getTeamDistanceLeaderboard(
        page: Int?,
        newLimit: Int? = null
    ): Array<TeamMember>? {
        val limit = if (newLimit != null && newLimit > 0) newLimit else 20
        // Same paging as the fundraising leaderboard, but only a team id is needed and rows are
        // sorted by "move_total" descending.
        val offset = if (page != null) (page - 1) * limit else 0
        member?.team?.id?.let { teamId ->
            return teamService.getDistanceCovered(
                teamId = teamId,
                isPrivate = true,
                start = offset,
                limit = limit,
                sortField = "move_total",
                sortDirection = "desc"
            )
        }

        return  null
    }

    suspend fun leaveTeam(): Exception? {
        // Sent with no member or team check.
        return  teamService.leaveTeam()
    }

    suspend fun getTeamPhysicalChallenge(
        page: Int? = null,
        count: Int? = null
    ): Array<TeamMember>? {
        // Paging follows `getAmountRaised`: 6 or `count` rows unpaged, 10 per 1-based page
        // otherwise.
        var offset = 0
        var limit = count ?: 6

        if (page != null) {
            offset = (page - 1) * 10
            limit = 10
        }

        // Uses the same amount-raised endpoint but sorts by "move_total".
        member?.team?.id?.let { teamId ->
            member?.id?.let { memberId ->
                return teamService.getAmountRaised(
                    teamId = teamId,
                    memberId = memberId,
                    isPrivate = true,
                    start = offset,
                    limit = limit,
                    sortField = "move_total"
                )
            }

            // A cached team without a member id gives null, while no team at all gives an empty
            // array below.
            return null
        }

        return  arrayOf()
    }

    /** The member's own news-feed entries, listed on the notifications screen. */
    suspend fun getNotification(): List<NewsFeedItemResponse>? {
        // Without a cached member this is null and no request is made.
        return member?.id?.let { newsFeedService.getNewsFeed(entityType = 0, memberId = it) }
    }

    /** Ids of the notifications the member has opened. */
    fun fetchNewsFeedId(): List<String> = storage.stringSet(StorageKey.NEWS_FEED)?.toList() ?: emptyList()

    fun saveNewsFeedId(id: String) {
        // Stored as a set union, so saving an already opened id leaves the set unchanged;
        // `fetchNewsFeedId` returns the same ids as a list.
        storage.save(StorageKey.NEWS_FEED, (storage.stringSet(StorageKey.NEWS_FEED) ?: emptySet()) + id)
    }

    suspend fun getTeamActivity(
        page: Int? = null
    ): List<NewsFeedItemResponse>? {
        // Paged requests fetch 10 entries, unpaged previews 6, for entity type 2 keyed by the
        // cached team id.
        val limit = if (page != null) 10 else 6

        member?.team?.id?.let(
        ) { teamId ->
            return newsFeedService.getNewsFeedListing(
                entityType = 2,
                entityId = teamId,
                limit = limit,
                page = page
            )
        }

        return null
    }

    // ========================================
    // Helper functions
    // ========================================

    private suspend fun tryMemberUpdate(key: String, value: String?): Exception? {
        // Wraps the single key and value into a one-entry map so it goes through the map overload.
        return tryMemberUpdate(mapOf(key to value))
    }

    private suspend fun tryMemberUpdate(data: Map<String, String?>): Exception? {
        // Without a cached member this returns an Exception with message "No member" and sends
        // nothing.
        val memberId = this.member?.id ?: return Exception("No member")

        return try {
            // JSON building happens inside the `try`, so its failures are returned along with
            // service failures.
            val updates = buildJson(data)
            memberService.update(
                memberId = memberId,
                data = updates
            )
        } catch (e: Exception) {
            e
        }
    }

    private suspend fun tryMemberUpdate(json: JsonObject): Exception? {
        // Same member guard as the map overload, for updates that need arrays or other non-string
        // values.
        val memberId = this.member?.id ?: return Exception("No member")

        return try {
            memberService.update(
                memberId = memberId,
                data = json
            )
        } catch (e: Exception) {
            e
        }
    }

    suspend fun getTeamsList(searchText: String, page: Int, limit: Int): ArrayList<TeamsSearchItem>? {
        // Requires a cached country code; page and limit are passed positionally after the named
        // arguments.
        member?.countryCode?.let {
            return teamService.searchTeams(
                query = searchText,
                countryCode = it,
                page,
                limit,
            )
        }

        return null
    }

    suspend fun requestJoinTeam(teamId: String): Exception? {
        // Sends the cached member's id with the team id; no member gives null.
        member?.id?.let { memberId ->
            return teamService.requestJoinTeam(
                teamId, memberId
            )
        }
        return null
    }

    suspend fun getTeamById(teamId: String): Team? {
        return teamService.getTeamById(teamId)
    }

    suspend fun cancelTeamJoinRequest(memberId: String): Exception? {
        // The member id comes from the caller, not from the cache.
        return teamService.cancelTeamJoinRequest(memberId)
    }

    suspend fun getTeamsMembers(teamId: String, limit: Int, offset: Int, amountRaised: Int): TeamMembersResponse? {
        return teamService.teamMembers(teamId, limit, offset, amountRaised)
    }

    suspend fun removeMembers(removeMembersList: ArrayList<String>): Exception? {
        // The cached team id is passed even when it is null.
        return teamService.removeTeamMembers(this.member?.team?.id, removeMembersList)
    }

    suspend fun addCoCaptain(userId: String): Exception? {
        // The co-captain and captaincy calls below are keyed by team name and return null without
        // a request when no team name is cached.
        return this.member?.team?.name?.let { teamName ->
            teamService.addCoCaptain(userId, teamName)
        }
    }

    suspend fun replaceCoCaptain(userId: String): Exception? {
        // An empty string is sent in place of the member id when none is cached.
        return this.member?.team?.name?.let { teamName ->
            teamService.replaceCoCaptain(this.member?.id ?: "", userId, teamName)
        }
    }

    suspend fun removeCaptaincy(userId: String): Exception? {
        return this.member?.team?.name?.let { teamName ->
            teamService.demoteCaptain(userId,teamName)
        }
    }

    suspend fun captainLeaveTeam(userId: String): Exception? {
        return this.member?.team?.name?.let { teamName ->
            teamService.captainLeaveTeam(userId, teamName)
        }
    }

    suspend fun captainSelfLeaveTeam(): Exception? {
        // Keyed by team id, unlike the name-keyed captain calls above.
        return this.member?.team?.id?.let { teamId ->
            teamService.captainSelfLeaveTeam(teamId)
        }
    }

    suspend fun getWorkplaceList(searchText: String, countryCodeSingUp: String): ArrayList<OrganizationData>? {
        // The cached member's country code is preferred over the sign-up code, and either is
        // lowercased, so "US" becomes "us".
        return teamService.searchWorkplaces(searchText, (member?.countryCode ?: countryCodeSingUp).lowercase())
    }

    suspend fun createTextPost(
        content: String? = ""
    ): NewsFeedResponse? {
        this.member?.id?.let { memberId ->
         if (!content.isNullOrEmpty()) {
             return newsFeedService.createTextNewsFeed(
                 CreateNewsfeed().apply {
                     this.entityId = memberId
                     this.content = content
                     this.entityType = "0"
                 }
             )
         }
        }
        return null
    }

    suspend fun createTeamTextPost(
        content: String? = ""
    ): NewsFeedResponse? {
        this.member?.team?.id?.let { teamId ->
            if (!content.isNullOrEmpty()) {
                return newsFeedService.createTextNewsFeed(

                    CreateNewsfeed().apply {
                        this.entityId = teamId
                        this.content = content
                        this.entityType = "team"
                    }
                )
            }
        }
        return null
    }


    suspend fun getMemberEmailPreferences(): EmailPreferencesResponse? {
        // Needs no cached member.
        return memberService.getMemberEmailPreferences()
    }

    companion object {
        /**
         * Each entry becomes a string property in map iteration order; Gson's `addProperty` stores
         * a null value as JSON null, so the key is still sent.
         */
        fun buildJson(data: Map<String, String?>): JsonObject {
            val json = JsonObject()
            data.forEach {
                json.addProperty(it.key, it.value)
            }

            return json
        }
    }
}
