/*
 * Declares the Retrofit suspend endpoints for team and workplace search, team creation and update,
 * fundraising targets, join requests, invites, leaving and member removal. Each method maps to one
 * HTTP call relative to the Retrofit base URL and must be called from a coroutine. The JSON
 * response is converted into the declared return type. Several calls share the
 * team-member/{teamId} path and differ only in their query parameters.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import com.jalreria.android.app.model.OrganizationData
import com.jalreria.android.app.ui.teams.data.MemberIdList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations.
 */
interface TeamApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null query or countryCode
     * sends no filter for that field, while page and limit are always sent.
     */
    @GET("team")
    suspend fun searchTeam(
        @Query("q") query: String?,
        @Query("countryCode") countryCode: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ArrayList<TeamsSearchItem>?

    @GET("account")
    suspend fun searchWorkplace(
        @Query("q") query: String?,
        @Query("country") countryCode: String?,
        @Query("sortField") sortField: String,
        @Query("sortDir") sortOrder: String
    ): ArrayList<OrganizationData>?

    @POST("team-member")
    suspend fun requestJoinTeam(@Body body: JsonObject?): JsonObject?

    @POST("team")
    suspend fun createTeam(@Body body: JsonObject): JsonObject?

    @GET("team/{teamId}")
    suspend fun getTeamById(
        @Path("teamId") teamId: String
    ): MemberResponse.Team?

    @PUT("team")
    suspend fun updateTeam(@Body body: JsonObject): JsonObject?

    @GET("team-target")
    suspend fun getTeamTarget(@Query("team_id") teamId: String?): TeamTargetResponse?

    @POST("team-target")
    suspend fun updateTeamTarget(@Body body: JsonObject): JsonObject?

    @GET("team-member/{teamId}")
    suspend fun teamMembers(
        @Path("teamId") teamId: String,
        @Query("limit") limit: Int?,
        @Query("private") includePrivate: Int?,
        @Query("amountRaised") amountRaised: Int
    ): TeamMembersResponse

    /**
     * Uses the same GET team-member/{teamId} path as teamMembers and getDistanceCovered. Only the
     * query set differs, and here it adds memberId, paging and a sort field, decoded as
     * TeamPaginatedResponse.
     */
    @GET("team-member/{teamId}")
    suspend fun getAmountRaised(
        @Path("teamId") teamId: String,
        @Query("memberId") memberId: String,
        @Query("checkIncludingPrivate") isPrivate: Int,
        @Query("amountRaised") amountRaised: Int,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("sortField") sortField: String
    ): TeamPaginatedResponse

    /**
     * Unlike getAmountRaised, this call sends no memberId or amountRaised and adds a
     * sortDirection.
     */
    @GET("team-member/{teamId}")
    suspend fun getDistanceCovered(
        @Path("teamId") teamId: String,
        @Query("checkIncludingPrivate") isPrivate: Int,
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("sortField") sortField: String,
        @Query("sortDirection") sortDirection: String
    ): TeamPaginatedResponse

    /**
     * Cancels with PUT rather than DELETE, carrying the request details in the JSON body.
     */
    @PUT("team-join-request")
    suspend fun cancelTeamJoinRequest(
        @Body body: JsonObject?
    ): JsonObject?

    @POST("invite-to-team")
    suspend fun inviteToTeam(@Body body: JsonObject?): JsonObject?

    @DELETE("team-member")
    suspend fun leaveTeam(): JsonObject?

    @DELETE("team-member/{teamId}")
    suspend fun leaveEmptyTeam(@Path("teamId") teamId: String): JsonObject?

    @HTTP(method = "DELETE", path = "team-member/{teamId}", hasBody = true)
    suspend fun removeTeamMembers(
        @Path("teamId") teamId: String,
        @Body body: MemberIdList
    ): JsonObject?

}
