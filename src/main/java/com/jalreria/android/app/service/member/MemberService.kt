/*
 * Wraps the member endpoints of MemberApi and turns their outcomes into values the caller can
 * inspect instead of thrown errors. Write calls go through tryCatchRequest, which returns null on
 * success or an Exception whose message comes from the API's JSON reply. Read calls return null on
 * failure. getMember fetches the member and its target in parallel and combines them into one
 * Member.
 */
package com.jalreria.android.app.service.member

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalreria.android.app.model.EmailPreferencesResponse
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.network.api.MemberApi
import com.jalreria.android.app.network.api.MemberRequest
import com.jalreria.android.app.network.api.TeamRankResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import timber.log.Timber

private const val TEAM = "team"

class MemberService @Inject constructor(private val memberApi: MemberApi) {

    companion object {
        /**
         * Runs requestFun and returns its result, which is null on success. An HttpException is
         * turned into an exception built from its error body. Any other exception is logged and
         * returned as is.
         */
        private suspend fun tryCatchRequest(requestFun: suspend () -> Exception?): Exception? {
            return try {
                requestFun()
            }
            catch (httpException: HttpException) {
                parseResponse(httpException)
            }
            catch (e: Exception) {
                Timber.e(e, "API request failed")
                return e
            }
        }

        /**
         * Falls back to the original HttpException when there is no error body or the body does
         * not parse as a JSON object.
         */
        private fun parseResponse(httpException: HttpException) : Exception? {
            val error = httpException.response()?.errorBody()?.string()
            return if (error != null) {
                val jsonObject = try {
                    Gson().fromJson(error, JsonObject::class.java)
                } catch (e: Exception) {
                    null
                } ?: return httpException
                parseResponse(jsonObject)
            } else {
                httpException
            }
        }

        // Returns null when the API reports success
        private fun parseResponse(response: JsonObject) : Exception? {
            if (response.has("result") && response.get("result").asBoolean) {
                return null
            }
            // For example, a reply with message "bad_data" and errors.bad_data "x" yields "API
            // request failed: x".
            if (response.has("message")) {
                var msg = response.get("message").asString
                if (msg.equals("bad_data")) {
                    try {
                        msg = response.get("errors").asJsonObject.get("bad_data").asString
                    }
                    catch (e: Exception) {
                        // no detailed error available, keep the generic message
                    }
                }
                return Exception("API request failed: $msg")
            }

            return Exception("API request failed")
        }

    }

    suspend fun getMember(memberId: String, isPrivate: Boolean, oldMember: Member? = null): Member? =
        try {
            // Both requests run at once inside this scope. If either throws, the scope cancels the
            // other and the exception reaches the catches below.
            coroutineScope  {
                val memberAsync = async {
                    // an id of 0 means no member was returned
                    memberApi.getMember(memberId, if (isPrivate) 1 else 0, 1).let { if (it.id == 0) { null } else { it } }
                }
                val memberTargetAsync = async { memberApi.getMemberTarget(memberId = memberId) }
                // A missing member makes `!!` throw, which the generic catch turns into a null
                // result.
                Member(memberAsync.await()!!, memberTargetAsync.await())
            }
        } catch (e: CancellationException) {
            // On cancellation the caller keeps the member it already had. That value is null when
            // no oldMember was given.
            oldMember
        } catch (e: Exception) {
            Timber.e("getMember - $e")
            null
        }

    suspend fun <T> update(memberId: String, data: T): Exception? {
        return tryCatchRequest {
            // asJsonObject throws when data does not serialize to a JSON object, for example a
            // list. tryCatchRequest then returns that exception.
            val json = Gson().toJsonTree(data).asJsonObject
            val response = memberApi.updateMember(memberId, json)
            parseResponse(response)
        }
    }

    suspend fun updateMemberTargetMyow(type: String, activityType: List<String>?, description: String?, value: Float?, unit: String?, startDate: LocalDate?, hasTarget: Boolean): Exception? {
        return tryCatchRequest {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val formattedDate = startDate?.let { formatter.format(it) }

            val myow = JsonObject()
            myow.addProperty("type", type)
            myow.add("activity_types", Gson().toJsonTree(activityType))
            myow.addProperty("description", description)
            myow.addProperty("unit", unit)
            // The value is rounded to the nearest whole number, so 2.5 becomes 3 and 2.4 becomes
            // 2.
            myow.addProperty("value", value?.roundToInt())
            myow.addProperty("has_target", if (hasTarget) 1 else 0)
            myow.addProperty("start_date", formattedDate)

            val body = JsonObject()
            // The fields are sent nested under a single "myow" key.
            body.add("myow", myow)
            val response = memberApi.updateMemberTarget(body)

            parseResponse(response)
        }
    }

    suspend fun updateRegistration(body: MemberRequest.Registration): Exception? {
        // Unlike the other write calls, the reply body is not inspected. Any exception, including
        // an HTTP error, is logged and returned unparsed.
        return try {
            memberApi.postMemberRegistration(body)
            null
        } catch (e: Exception) {
            Timber.e(e)
            e
        }
    }

    suspend fun getTeamRanks(countryCode: String): TeamRankResponse? {
        return try{
            val json = memberApi.getTeamRanks("team", countryCode)
            // Any failure, whether from the request or from Gson parsing, yields null without
            // logging.
            Gson().fromJson(json, TeamRankResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getMemberEmailPreferences(): EmailPreferencesResponse? {
        return try{
            memberApi.getEmailPreferences()
        } catch (e: Exception) {
            Timber.tag("getMemberEmailPreferences").e("Error: $e")
            null
        }
    }
}
