/*
 * Retrofit contract for member data: profile reads and updates, member targets, registration, team
 * ranks and email preferences. Most calls send and return raw JsonObject, so callers read fields
 * by name. Only getMember, registration and email preferences use typed models. Every call is a
 * suspend function.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import com.jalreria.android.app.model.EmailPreferencesResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MemberApi {

    @PUT("member/{memberId}")
    suspend fun updateMember(
        @Path("memberId") memberId: String?,
        @Body body: JsonObject
    ): JsonObject

    /**
     * _private and previousTeam are sent as integer query flags.
     */
    @GET("member/{memberId}")
    suspend fun getMember(
        @Path("memberId") memberId: String,
        @Query("_private") isPrivate: Int,
        @Query("previousTeam") previousTeam: Int
    ): MemberResponse

    /**
     * The access token is sent as the Authorization header exactly as given, so any scheme prefix
     * must already be in the string. The sub flag is fixed in the relative URL.
     */
    @GET("member/{userSub}?sub")
    suspend fun getMemberFromCognitoUserSub(
        @Header("Authorization") accessToken: String,
        @Path("userSub") cognitoUserSub: String
    ): JsonObject

    @GET("member-target")
    suspend fun getMemberTarget(
        @Query("memberId") memberId: String
    ): JsonObject

    @POST("member-target")
    suspend fun updateMemberTarget(
        @Body body: JsonObject
    ): JsonObject

    /**
     * The step query is fixed in the relative URL, so this call always posts the registration
     * step.
     */
    @POST("member?step=registration")
    suspend fun postMemberRegistration(
        @Body body: MemberRequest.Registration
    ): MemberRegistrationResponse

    @GET("rank")
    suspend fun getTeamRanks(
        @Query("type") type: String,
        @Query("currencyCountry") countryCode: String
    ): JsonObject

    @GET("member-email-preferences")
    suspend fun getEmailPreferences(): EmailPreferencesResponse
}
