/*
 * Wraps the team endpoints of TeamApi in suspend functions that turn server replies into simple
 * results. Read calls return the parsed data, or null when anything throws. Write calls return an
 * Exception? where null means the server reported success. Most write calls run inside
 * tryCatchRequest, so an HTTP error body still reaches parseResponse and its error or message text
 * becomes the Exception message. Two success conventions exist: parseResponse accepts an id, a
 * true result or a "success" status, while parseResponseSuccess accepts only a true success flag.
 */
package com.jalreria.android.app.service.team

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalreria.android.app.model.OrganizationData
import com.jalreria.android.app.model.Team
import com.jalreria.android.app.model.TeamMember
import com.jalreria.android.app.network.api.TeamApi
import com.jalreria.android.app.network.api.TeamMembersResponse
import com.jalreria.android.app.network.api.TeamsSearchItem
import com.jalreria.android.app.ui.teams.data.MemberIdList
import javax.inject.Inject
import kotlin.math.roundToInt
import retrofit2.HttpException
import timber.log.Timber

/**
 * Holds no state besides the injected TeamApi, so calls do not depend on one another or on their
 * order.
 */
class TeamService @Inject constructor(private val teamApi: TeamApi) {

    suspend fun getAmountRaised(
        teamId: String,
        memberId: String,
        isPrivate: Boolean,
        start: Int,
        limit: Int,
        sortField: String
    ): Array<TeamMember>? {
        return try {
            // The one isPrivate flag is sent as 1 or 0 in both the isPrivate and amountRaised
            // query values.
            val response = teamApi.getAmountRaised(
                teamId = teamId,
                memberId = memberId,
                isPrivate = if (isPrivate) 1 else 0,
                amountRaised = if (isPrivate) 1 else 0,
                start = start,
                limit = limit,
                sortField = sortField
            )
            // Any exception, network or parsing, gives null, while an empty data list gives an
            // empty array, so callers can tell failure from no members.
            response.data.map { TeamMember(it) }.toTypedArray()
        } catch (_: Exception) {
            null
        }
    }

    suspend fun getDistanceCovered(
        teamId: String,
        isPrivate: Boolean,
        start: Int,
        limit: Int,
        sortField: String,
        sortDirection: String
    ): Array<TeamMember>? {
        return try {
            // Unlike getAmountRaised, this sends no memberId or amountRaised and lets the caller
            // choose the sort direction.
            val response = teamApi.getDistanceCovered(
                teamId = teamId,
                isPrivate = if (isPrivate) 1 else 0,
                start = start,
                limit = limit,
                sortField = sortField,
                sortDirection = sortDirection
            )
            response.data.map { TeamMember(it) }.toTypedArray()
        } catch (_: Exception) {
            null
        }
    }

    suspend fun createTeam(
        memberId: String?,
        name: String?,
        motivation: String?,
        category: String?,
        isPrivate: Boolean
    ): Exception? = tryCatchRequest {
        // Gson's addProperty stores a null argument as JSON null, so null parameters are sent as
        // explicit nulls, not left out.
        val teamRequest = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("name", name)
            addProperty("motivation", motivation)
            addProperty("fundraising_category", category)
            addProperty("isPrivate", isPrivate)
        }
        val response = teamApi.createTeam(body = teamRequest)
        // parseResponse gives null on success, and also logs and then returns any error Exception
        // unchanged.
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun updateTeam(
        memberId: String?,
        name: String?,
        motivation: String?
    ): Exception? = tryCatchRequest {
        val teamRequest = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("name", name)
            addProperty("motivation", motivation)
        }
        // updateTeam, updateTeamFundraisingAndCompany, updateTeamPhoto and the captain functions
        // below all post to this same endpoint and differ only in the keys they send.
        val response = teamApi.updateTeam(teamRequest)
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun updateTeamFundraisingAndCompany(
        memberId: String?,
        fundraisingCategory: String?,
        company: String?
    ): Exception? = tryCatchRequest {
        val teamRequest = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("fundraisingCategory", fundraisingCategory)
            addProperty("company", company)
        }
        val response = teamApi.updateTeam(teamRequest)
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun updateTeamPhoto(
        name: String?,
        imageData: String?
    ): Exception? = tryCatchRequest {
        val teamRequest = JsonObject().apply {
            addProperty("name", name)
            addProperty("imageData", imageData)
        }
        val response = teamApi.updateTeam(teamRequest)
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun updateTeamTarget(
        memberId: String?,
        teamId: String?,
        teamTarget: String?
    ): Exception? = tryCatchRequest {
        val body = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("teamId", teamId)
            addProperty("teamTarget", teamTarget)
        }
        val response = teamApi.updateTeamTarget(body)
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun leaveTeam(): Exception? = tryCatchRequest {
        val response = teamApi.leaveTeam()
        // Unlike the other wrapped writes, a failure here is returned without being logged.
        parseResponse(response)
    }

    /**
     * This is not wrapped in tryCatchRequest, so network failures and HttpException propagate to
     * the caller instead of coming back as a returned Exception.
     */
    suspend fun updateTeamTargetMyow(
        teamId: String?,
        type: String,
        description: String?,
        value: Float?,
        unit: String?,
    ): Exception? {
        val move = JsonObject().apply {
            addProperty("type", type)
            addProperty("description", description)
            addProperty("unit", unit)
            // The distance or amount is sent as a whole number: 2.5f becomes 3 and 2.4f becomes 2,
            // and a null value is sent as JSON null.
            addProperty("value", value?.roundToInt())
        }
        val body = JsonObject().apply {
            addProperty("teamId", teamId)
            add("move", move)
        }
        val response = teamApi.updateTeamTarget(body)
        return parseResponse(response)
    }

    suspend fun inviteMember(email: String, teamId: String): Exception? =
        parseResponse(teamApi.inviteToTeam(JsonObject().apply {
            addProperty("team_id", teamId)
            addProperty("emails", email)
        }))

    suspend fun searchTeams(
        query: String,
        countryCode: String,
        page: Int,
        limit: Int
    ): ArrayList<TeamsSearchItem>? = try {
        // Any failure, HTTP or otherwise, gives null rather than an empty list.
        teamApi.searchTeam(query, countryCode, page, limit)
    } catch (e: Exception) {
        null
    }

    suspend fun requestJoinTeam(teamId: String, memberId: String): Exception? =
        parseResponse(teamApi.requestJoinTeam(JsonObject().apply {
            addProperty("teamId", teamId)
            addProperty("memberId", memberId)
        }))

    suspend fun getTeamById(teamId: String): Team? = try {
        val response = teamApi.getTeamById(teamId)
        Team.parse(response)
    } catch (_: Exception) {
        null
    }

    suspend fun cancelTeamJoinRequest(memberId: String): Exception? =
        parseResponse(teamApi.cancelTeamJoinRequest(JsonObject().apply {
            addProperty("memberId", memberId)
        }))

    suspend fun removeTeamMembers(teamId: String?, memberIds: List<String>): Exception? {
        val teamMembersResponse = try {
            // A null teamId becomes an empty string path value. An HttpException caught here is
            // returned as is, so its error body is not read.
            teamApi.removeTeamMembers(teamId.orEmpty(), MemberIdList(memberIds))
        } catch (e: Exception) {
            return e
        }

        return try {
            // This endpoint signals success with a success flag, so parseResponseSuccess is used
            // instead of parseResponse.
            parseResponseSuccess(teamMembersResponse)
        } catch (e: Exception) {
            e
        }
    }

    suspend fun teamMembers(
        teamId: String,
        limit: Int,
        start: Int,
        amountRaised: Int
    ): TeamMembersResponse? = try {
        // Gives null on any failure, so callers cannot tell an HTTP error from a parsing error.
        teamApi.teamMembers(teamId, limit, start, amountRaised)
    } catch (_: Exception) {
        null
    }

    suspend fun addCoCaptain(
        coCaptainId: String?,
        name: String?
    ): Exception? = tryCatchRequest {
        val teamRequest = JsonObject().apply {
            addProperty("coCaptainId", coCaptainId)
            addProperty("name", name)
        }
        val response = teamApi.updateTeam(teamRequest)
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun replaceCoCaptain(
        captainId: String?,
        coCaptainId: String?,
        name: String?,
    ): Exception? = tryCatchRequest {
        val teamRequest = JsonObject().apply {
            addProperty("captainId", captainId)
            addProperty("coCaptainId", coCaptainId)
            addProperty("name", name)
        }
        val response = teamApi.updateTeam(teamRequest)
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun demoteCaptain(
        captainId: String?,
        name: String?
    ): Exception? = tryCatchRequest {
        val teamRequest = JsonObject().apply {
            // demoteCaptain and captainLeaveTeam send the same "demoteACaptain" key, and only the
            // id passed in differs.
            addProperty("demoteACaptain", captainId)
            addProperty("name", name)
        }
        val response = teamApi.updateTeam(teamRequest)
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun captainLeaveTeam(
        coCaptainId: String?,
        name: String?
    ): Exception? = tryCatchRequest {
        val teamRequest = JsonObject().apply {
            addProperty("demoteACaptain", coCaptainId)
            addProperty("name", name)
        }
        val response = teamApi.updateTeam(teamRequest)
        parseResponse(response)?.also { Timber.e(it) }
    }

    suspend fun captainSelfLeaveTeam(teamId: String): Exception? = tryCatchRequest {
        // This inner catch handles every exception, HttpException included, so tryCatchRequest
        // never parses the error body for this call. return@tryCatchRequest leaves only the
        // lambda.
        val teamMembersResponse = try {
            teamApi.leaveEmptyTeam(teamId)
        } catch (e: Exception) {
            return@tryCatchRequest e
        }

        try {
            parseResponseSuccess(teamMembersResponse)
        } catch (e: Exception) {
            e
        }
    }

    suspend fun searchWorkplaces(
        query: String,
        countryCode: String
    ): ArrayList<OrganizationData>? =
        try {
            // Results are always requested sorted by numMembers in descending order.
            teamApi.searchWorkplace(query, countryCode, "numMembers", "desc")
        } catch (_: Exception) {
            null
        }


    companion object {

        /**
         * Failed HTTP statuses go to error-body parsing to get the server's message. Any other
         * exception is logged and returned. A null from the request passes through as success.
         */
        private suspend fun tryCatchRequest(request: suspend () -> Exception?): Exception? {
            return try {
                request()
            } catch (e: HttpException) {
                parseResponse(e)
            } catch (e: Exception) {
                Timber.e(e, "API request failed")
                e
            }
        }

        private fun parseResponse(e: HttpException): Exception? {
            // Reading the error body uses it up, so it can be read only once. With no response or
            // body, the original HttpException is returned.
            val errorBodyString = e.response()?.errorBody()?.string() ?: return e
            val errorJson = try {
                // If the body is not valid JSON, the Gson parse exception is returned in place of
                // the HTTP error.
                Gson().fromJson(errorBodyString, JsonObject::class.java)
            } catch (e2: Exception) {
                return e2
            }
            // An empty error body parses to null
            return parseResponse(errorJson ?: return e)
        }

        private fun parseResponse(response: JsonObject?): Exception? {
            // A null response throws NullPointerException here. Because && binds tighter than ||,
            // success means either a non-null id or a result that is true.
            val errorJson = response!!
            // API Returns success response with ID or result = true
            if (errorJson.has("id") && !errorJson["id"].isJsonNull ||
                (errorJson.has("result") && errorJson["result"].asBoolean)
            ) {
                return null
            }

            // Failing that, a status of exactly "success" also counts as success.
            if (errorJson.has("status") && errorJson["status"]?.asString == "success") {
                return null
            }

            // An error key wins over message. For {"error":"Team full"} the text is "Request
            // Failed: Team full". For {"message":" Not allowed "} it is "Not allowed".
            val errorString = if (errorJson.has("error")) {
                ("Request Failed: " + errorJson["error"]?.asString.orEmpty()).trim()
            } else {
                errorJson["message"]?.asString?.trim()
            }

            // When neither key is present, the Exception has a null message, yet it still signals
            // failure because it is not null.
            return Exception(errorString)
        }

        private fun parseResponseSuccess(response: JsonObject?): Exception? {
            // Here an id, a result or a status is ignored. Only success equal to true counts.
            val errorJson = response!!
            // API Returns success response with success = true
            if (errorJson["success"]?.asBoolean == true) {
                return null
            }


            // For {"success":false,"error":"x"} the message is "Request Failed: x". With neither
            // error nor message, it is an Exception with a null message.
            val errorString = if (errorJson.has("error")) {
                ("Request Failed: " + errorJson["error"]?.asString.orEmpty()).trim()
            } else {
                errorJson["message"]?.asString?.trim()
            }

            return Exception(errorString)
        }

    }
}
