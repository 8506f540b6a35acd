/*
 * Calls the v5 backend on the caller's thread and turns each result into a GarlerexResponse. Every
 * public method builds a new Connection, calls initRequest with the endpoint, HTTP method, content
 * type and app credentials, then calls performRequest with either a form-encoded string or a JSON
 * payload. On failure, the Connection's error message gets a prefix naming the operation. Only the
 * Context is kept between calls, so the methods do not depend on each other's state. The parsing
 * helpers turn the JSON array returned for user information into UserInformation and
 * ConnectedSource objects.
 */
package com.garlerex.sdk.network

import android.content.Context
import android.os.NetworkOnMainThreadException
import com.garlerex.sdk.extension.formatted
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.source.ConnectedSource
import com.garlerex.sdk.model.user.Gender
import com.garlerex.sdk.model.user.User
import com.garlerex.sdk.model.user.UserInformation
import java.io.IOException
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class CoreNetworkClient(
    private val context: Context
) {

    fun getAccessToken(
        partnerUserId: String?,
        language: String?,
        appId: String,
        appSecret: String
    ): GarlerexResponse<String> {
        val connection = Connection(context).apply {
            initRequest(
                "v5/",
                "accessToken",
                Http.Method.POST,
                Http.HeaderValue.URL_FORM_ENCODED,
                appId,
                appSecret
            )
        }

        val preferences = HashMap<String, String>()
        // Null or empty values are left out of the form. For example, language "" with
        // partnerUserId "abc" sends only partnerUserID=abc.
        if (language != null && language != "") {
            preferences["language"] = language
        }

        if (partnerUserId != null && partnerUserId != "") {
            preferences["partnerUserID"] = partnerUserId
        }

        val result = connection.performRequest(Connection.getQuery(preferences))
        return addErrorMessage(result, "Failed getting access token: ")
    }

    @Throws(IOException::class, NetworkOnMainThreadException::class)
    fun getDataSourceScreenUrl(
        accessToken: String,
        appId: String,
        appSecret: String
    ): GarlerexResponse<String> {
        val connection = Connection(context).apply {
            initRequest(
                "v5/",
                "dataSourceURL",
                Http.Method.POST,
                Http.HeaderValue.URL_FORM_ENCODED,
                appId,
                appSecret
            )
        }
        // The screen and widget methods call the same endpoint with the same form body. The widget
        // variant differs only by passing the returned URL through transformDataSourceUrl.
        val queryString = StringBuilder()
        queryString.append("authenticationToken=$accessToken")
        return addErrorMessage(
            connection.performRequest(queryString.toString()),
            "Failed getting data source screen url: "
        )
    }

    @Throws(IOException::class, NetworkOnMainThreadException::class)
    fun getDataSourceWidgetUrl(
        accessToken: String,
        appId: String,
        appSecret: String
    ): GarlerexResponse<String> {
        val connection = Connection(context).apply {
            initRequest(
                "v5/",
                "dataSourceURL",
                Http.Method.POST,
                Http.HeaderValue.URL_FORM_ENCODED,
                appId,
                appSecret
            )
        }
        val queryString = StringBuilder()
        queryString.append("authenticationToken=$accessToken")
        val result = addErrorMessage(
            connection.performRequest(queryString.toString()),
            "Failed getting data source screen url: "
        )
        // Failed results and null or empty URLs are returned unchanged, so the !! below never sees
        // null.
        if (!result.successful) {
            return result
        }
        if (result.data.isNullOrEmpty()) {
            return result
        }
        return GarlerexResponse(
            transformDataSourceUrl(result.data!!),
            result.error,
            result.errors
        )
    }

    // Rewrites legacy data source selection URLs to the connection widget URL
    private fun transformDataSourceUrl(originalUrl: String): String {
        val urlRegex = Regex("https://[^/]+\\.oldportal\\.example/dataSourceSelection\\.html\\?token")

        // The literal QA-host replacement has to run first. That host also matches the general
        // regex, so with the order reversed a QA URL would be rewritten to the non-QA target.
        return urlRegex.replace(originalUrl.replace("https://qa.oldportal.example/dataSourceSelection.html?token","https://connect.qa.newportal.example/?connectionSessionToken"), "https://connect.newportal.example/?connectionSessionToken")
    }

    fun updateUserInformation(
        accessToken: String,
        appId: String,
        appSecret: String,
        user: User
    ): GarlerexResponse<Boolean> {
        val dictionary = JSONObject()
        try {
            // Only non-null fields are written, so absent values are left out of the body rather
            // than sent as null. If put throws, the fields written before it are still sent.
            user.height?.let { dictionary.put("height", it.toInt()) }
            user.weight?.let { dictionary.put("weight", it.toDouble()) }
            user.birthDate?.let { dictionary.put("birthdate", it) }
            user.gender?.let { dictionary.put("gender", it) }
            user.postalCode?.let { dictionary.put("postalCode", it) }
            user.timeZoneID?.let { dictionary.put("timeZoneID", it) }
        } catch (jsonException: JSONException) {
            Logger.e(TAG, jsonException)
        }

        // payload.type supplies the content type for initRequest, and payload.content is the body
        // passed to performRequest.
        val payload = Payload(
            dictionary.toString(),
            Http.HeaderValue.APPLICATION_JSON,
            Http.v5EncryptionKey
        )

        val connection = Connection(context).apply {
            initRequest(
                "v5/",
                "userInformation",
                Http.Method.PUT,
                payload.type,
                appId,
                appSecret
            )
            // The token travels as a request header here, while the POST calls send it in the form
            // body. It is set after initRequest inside apply and before performRequest. If
            // this.connection is null, the header is skipped.
            this.connection?.setRequestProperty(AUTHENTICATION_TOKEN, accessToken)
        }

        val result = connection.performRequest(payload.content)
        // Any data returned by the server is discarded. Callers get only true, or false with the
        // prefixed error.
        return if (result.successful) {
            GarlerexResponse(true)
        } else {
            GarlerexResponse(
                false,
                result.error?.copy(
                    message = "Failed updating user information: " + result.error?.message
                )
            )
        }
    }

    fun getUserInformation(
        accessToken: String,
        appId: String,
        appSecret: String
    ): GarlerexResponse<List<UserInformation>> {
        val connection = Connection(context).apply {
            initRequest(
                "v5/",
                "userInformation",
                Http.Method.POST,
                Http.HeaderValue.URL_FORM_ENCODED,
                appId,
                appSecret
            )
        }

        val queryString = StringBuilder()
        queryString.append("$AUTHENTICATION_TOKEN=$accessToken")

        val result = connection.performRequest(queryString.toString())

        // The raw error is logged before the success check, even on results where successful is
        // true.
        if (result.error != null) {
            Logger.e(TAG) { "Failed getting user information: ${result.error}" }
        }

        // A successful call with an empty body also lands here. The response then has no users,
        // and its error is null when the Connection reported none.
        if (!result.successful || result.data.isNullOrEmpty()) {
            return GarlerexResponse(
                error = result.error?.copy(
                    message = "Failed getting user information: " + result.error?.message
                )
            )
        }

        val users = ArrayList<UserInformation>()
        // This runs outside the try below, so a body that is not a JSON array throws its
        // JSONException to the caller.
        val responseArray = JSONArray(result.data)

        for (i in 0 until responseArray.length()) {
            val userDictionary = responseArray.getJSONObject(i)
            if (userDictionary != null) {
                try {
                    users.add(parseUserInformation(userDictionary))
                } catch (parseException: JSONException) {
                    val parseError = GarlerexError(
                        code = CoreErrorMap.RESPONSE_PARSING_ERROR.code,
                        message = "Unable to parse user information: ${parseException.message}"
                    )
                    Logger.e(TAG) { parseError }
                    // The first entry that fails to parse aborts the whole call, and users parsed
                    // before it are dropped.
                    return GarlerexResponse(error = parseError)
                }
            }
        }

        return GarlerexResponse(users)
    }

    @Throws(JSONException::class)
    internal fun parseUserInformation(dictionary: JSONObject): UserInformation {

        // The token is the only required field. If it is missing, the JSONException reaches
        // getUserInformation as a RESPONSE_PARSING_ERROR.
        val accessToken = dictionary.getString(AUTHENTICATION_TOKEN)
        val birthDate = dictionary.optString("birthdate", null)
        val postalCode = dictionary.optString("postalCode", null)
        val partnerUserId = dictionary.optString("partnerUserID", null)

        // -1 is the "absent" sentinel, so a height actually stored as -1 also becomes null. The
        // same applies to a weight of -1.0 below.
        val heightValue = dictionary.optInt("height", -1)
        val height = if (heightValue == -1) null else heightValue

        val weightValue = dictionary.optDouble("weight", -1.0)
        val weight = if (weightValue == -1.0) null else weightValue

        // Any JSONException while reading sources leaves this list empty, but the user is still
        // returned. For example, one malformed entry out of three yields zero sources.
        var connectedSources = emptyList<ConnectedSource>()
        try {
            val connectedSourcesArray = if (dictionary.has("connectedSources")) {
                dictionary.getJSONArray("connectedSources")
            } else {
                null
            }
            connectedSourcesArray?.let { connectedSources = parseConnectedSources(it) }
        } catch (e: JSONException) {
            Logger.e(Companion.TAG, e) { "Unable to parse connected sources of user. reason: ${e.message}" }
        }

        return UserInformation(
            authenticationToken = accessToken,
            partnerUserID = partnerUserId,
            height = height,
            weight = weight,
            birthDate = birthDate,
            gender = Gender.initWith(dictionary.optString("gender", null)),
            postalCode = postalCode,
            connectedSources = connectedSources
        )
    }

    @Throws(JSONException::class)
    internal fun parseConnectedSources(sourceArray: JSONArray): List<ConnectedSource> {

        val connectedSources = ArrayList<ConnectedSource>()

        for (i in 0 until sourceArray.length()) {
            // Null entries are skipped instead of ending the loop.
            val sourceDictionary = sourceArray.getJSONObject(i) ?: continue
            // get throws a JSONException when the key is missing. That exception escapes to the
            // catch in parseUserInformation and empties the whole list.
            val dataSourceType = sourceDictionary.get("dataSource") as Int
            val connectedAtDate = sourceDictionary.get("connectedAt") as String

            // Scopes become null both when the key is absent and when it cannot be parsed. Either
            // way the source is still added.
            val dataScopes: List<String>? = try {
                if (sourceDictionary.has("dataScopes")) {
                    parseDataScopes(sourceDictionary)
                } else {
                    null
                }
            } catch (e: JSONException) {
                Logger.e(Companion.TAG, e) { "Unable to parse scopes of source $dataSourceType. reason: ${e.message}" }
                null
            }

            connectedSources.add(ConnectedSource(dataSourceType, dataScopes, connectedAtDate))
        }

        return connectedSources
    }

    @Throws(JSONException::class)
    private fun parseDataScopes(dictionary: JSONObject): List<String> {
        val dataScopes = ArrayList<String>()
        val dataScopesArray = dictionary.getJSONArray("dataScopes")
        for (i in 0 until dataScopesArray.length()) {
            // getString throws if an element is missing, and the exception is caught by the scopes
            // handler in parseConnectedSources.
            val scope = dataScopesArray.getString(i)
            dataScopes.add(scope)
        }
        return dataScopes
    }

    fun uploadDailyDynamicValue(
        accessToken: String,
        appId: String,
        appSecret: String,
        date: Date,
        type: Int,
        value: Any
    ): GarlerexResponse<Boolean> {
        // Builds {"data":[{"day":…,"dailyDynamicValueType":type,"value":…}]}, which always holds
        // exactly one entry.
        val dictionary = JSONObject()
        try {
            val valueArray = JSONArray()
            val innerDictionary = JSONObject()
            innerDictionary.put("day", date.formatted("yyyy-MM-dd"))
            innerDictionary.put("dailyDynamicValueType", type)
            if (value is Date) {
                // Date values are sent as a full timestamp with zone offset, while "day" keeps
                // only the calendar date. Other values go to put as they are, so a non-finite
                // number throws and is reported as REQUEST_PAYLOAD_ERROR.
                innerDictionary.put("value", value.formatted("yyyy-MM-dd'T'HH:mm:ssZZZZZ"))
            } else {
                innerDictionary.put("value", value)
            }
            valueArray.put(innerDictionary)
            dictionary.put("data", valueArray)
        } catch (e: JSONException) {
            Logger.e(TAG) { "JSON exception ${e.message}" }

            val error = GarlerexError(
                code = CoreErrorMap.REQUEST_PAYLOAD_ERROR.code,
                message = e.message
            )

            Logger.e(TAG) { "Failed with error $error" }

            return GarlerexResponse(error = error)
        }

        val payload = Payload(dictionary.toString(), Http.HeaderValue.APPLICATION_JSON, Http.v5EncryptionKey)
        val connection = Connection(context).apply {
            initRequest(
                "v5/",
                "dailyDynamicValues",
                Http.Method.PUT,
                payload.type,
                appId,
                appSecret
            )
            // The token is sent as a header, set after initRequest and before performRequest, as
            // in updateUserInformation.
            this.connection?.setRequestProperty(AUTHENTICATION_TOKEN, accessToken)
        }

        val result = connection.performRequest(payload.content)
        if (result.successful) return GarlerexResponse(true)

        // This reassigns the error on the result object in place. The prefixed error is then both
        // logged and returned.
        result.error = result.error?.copy(message = "Failed uploading daily dynamic value: " + result.error?.message)

        Logger.e(TAG) { "Failed uploading daily dynamic value: ${result.error}" }

        return GarlerexResponse(data = false, error = result.error)
    }


    companion object {
        private const val AUTHENTICATION_TOKEN = "authenticationToken"

        /**
         * Rebuilds the response from data and a prefixed copy of the error. When error is null it
         * stays null and only data carries over. For example, an error "timeout" passed with
         * "Failed getting access token: " becomes "Failed getting access token: timeout".
         */
        fun <T> addErrorMessage(
            response: GarlerexResponse<T>,
            message: String
        ): GarlerexResponse<T> {
            return GarlerexResponse(
                data = response.data,
                error = response.error?.copy(message = message + response.error?.message)
            )
        }

        /**
         * These codes are what callers see in GarlerexError.code.
         */
        enum class CoreErrorMap(val code: Int) {
            /**
             * RESPONSE_PARSING_ERROR and REQUEST_PAYLOAD_ERROR are the codes this client creates
             * itself. Other errors come from the Connection result.
             */
            UNKNOWN_ERROR(1000),
            ACCESS_TOKEN_INVALID(1001),
            NO_NETWORK_CONNECTION(1002),
            REQUEST_FAILED(1031),
            REQUEST_PAYLOAD_ERROR(1032),
            USER_INFORMATION_NULL_EMPTY(1033),
            RESPONSE_PARSING_ERROR(1034)
        }
    }
}
