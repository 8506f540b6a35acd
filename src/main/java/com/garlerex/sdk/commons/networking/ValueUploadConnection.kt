/*
 * Serialises daily or epoch values into a JSON body with a dataSource field and a data array,
 * encrypts it with AESCrypter when possible, and sends it as a PUT to a v5 endpoint through the
 * inherited initRequest and performRequest. Each upload method builds the body, picks the content
 * type from the encryption outcome, adds the optional sync-source header and the
 * authenticationToken property, and then returns the request's success flag and error. The
 * constructor throws on a null context because of the `!!`.
 */
package com.garlerex.sdk.commons.networking

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.garlerex.sdk.commons.EncryptionSkippedLog
import com.garlerex.sdk.commons.networking.ServiceNetworkClient.HeaderSyncSource
import com.garlerex.sdk.encryption.AESCrypter
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.DailyValue
import com.garlerex.sdk.model.data.Epoch
import com.garlerex.sdk.model.data.EpochValue
import com.garlerex.sdk.network.Connection
import com.garlerex.sdk.network.CoreNetworkClient.Companion.CoreErrorMap
import com.garlerex.sdk.network.Http
import com.garlerex.sdk.network.Http.HeaderValue
import com.garlerex.sdk.network.Source
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Addition to core sdk network layer that is responsible for the values upload.
 */
internal open class ValueUploadConnection(context: Context?) : Connection(context!!) {

    /** @suppress */
    @VisibleForTesting
    internal open fun encryptPayload(payload: String, contentType: HeaderValue): Pair<String, HeaderValue> {
        // Encrypted output is sent as TEXT_PLAIN; the caller's content type is kept only when
        // encryption fails.
        return try {
            Pair(AESCrypter(Http.v5EncryptionKey).encrypt(payload), HeaderValue.TEXT_PLAIN)
        } catch (e: GeneralSecurityException) {
            Logger.e(TAG, null, EncryptionSkippedLog(e))
            // On a GeneralSecurityException the failure is logged and the payload goes out
            // unencrypted with the given content type.
            Pair(payload, contentType)
        }
    }

    /**
     * Endpoint name used by uploadDynamicValues; it is open so a subclass can send epoch values to
     * another path.
     */
    open fun getPath(): String {
        return "dynamicEpochValues"
    }

    /** @suppress */
    fun uploadDailyValues(
        accessToken: String?, appId: String?, appSecret: String?, dynamicValues: List<DailyValue>?,
        dataSource: Source, syncSource: HeaderSyncSource? = null
    ): GarlerexResponse<Boolean> {
        // A null or empty list returns false without building a body or opening a request.
        if (dynamicValues.isNullOrEmpty()) return GarlerexResponse(false)
        val json = JSONObject()
        try {
            json.put("dataSource", dataSource.rawValue)
            val data = JSONArray()
            for (val_ in dynamicValues) {
                val valueObject = JSONObject()
                // The day is sent as a date only, with a new formatter created for each value.
                var dateStrg = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).format(val_.day)
                valueObject.put("day", dateStrg)

                valueObject.put("dailyDynamicValueType", val_.type)
                // JSONObject.put replaces an existing key, so when several typed fields are set,
                // the last one checked wins, in the order double, long, boolean, date, string;
                // value and valueType are always written together from the same field.
                if (val_.doubleValue != null) {
                    valueObject.put("value", val_.doubleValue!!.toDouble())
                    valueObject.put("valueType", "DOUBLE")
                }
                if (val_.longValue != null) {
                    valueObject.put("value", val_.longValue!!.toLong())
                    valueObject.put("valueType", "LONG")
                }
                if (val_.booleanValue != null) {
                    valueObject.put("value", val_.booleanValue)
                    valueObject.put("valueType", "BOOLEAN")
                }
                if (val_.dateValue != null) {
                    // Date values carry a full timestamp with a zone offset, unlike the plain day
                    // field above.
                    dateStrg = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.GERMANY)
                        .format(val_.dateValue)
                    valueObject.put("value", dateStrg)
                    valueObject.put("valueType", "DATE")
                }
                if (val_.stringValue != null) {
                    valueObject.put("value", val_.stringValue)
                    valueObject.put("valueType", "STRING")
                }

                // Every value ends up with a details object holding timezoneOffset; detailsObj
                // records whether the first branch already added it.
                var detailsObj:JSONObject? = null
                if (val_.details != null) {
                    val det = val_.details!!
                    val detailsObject = JSONObject()
                    if (det.generation != null) {
                        detailsObject.put("generation", det.generation)
                    }
                    val cal = Calendar.getInstance()
                    cal.time = val_.day
                    // The offset is in minutes for the value's day in the device's default zone,
                    // so it includes daylight saving: for example, a +1h zone plus 1h DST gives
                    // (3,600,000 + 3,600,000) / 60,000 = 120.
                    detailsObject.put(
                        "timezoneOffset",
                        (cal[Calendar.ZONE_OFFSET] + cal[Calendar.DST_OFFSET]) / (60 * 1000)
                    )
                    // JSONObject.put returns the same object, so detailsObj becomes non-null and
                    // the fallback below is skipped.
                    detailsObj = valueObject.put("details", detailsObject)
                }
                // Without details, only timezoneOffset is sent, computed the same way.
                if (detailsObj == null) {
                    val detailsObject = JSONObject()
                    val cal = Calendar.getInstance()
                    cal.time = val_.day
                    detailsObject.put(
                        "timezoneOffset",
                        (cal[Calendar.ZONE_OFFSET] + cal[Calendar.DST_OFFSET]) / (60 * 1000)
                    )
                    valueObject.put("details", detailsObject)
                }
                data.put(valueObject)
            }
            json.put("data", data)
        } catch (e: JSONException) {
            // A JSON error, such as a NaN double that org.json rejects, returns a failure with the
            // core parsing-error code and the inherited responseCode before any request is made.
            return GarlerexResponse(
                false, GarlerexError(
                    CoreErrorMap.RESPONSE_PARSING_ERROR.code, responseCode, e.message, e
            )
            )
        }

        var paramData = json.toString()
        var headerValue = HeaderValue.APPLICATION_JSON
        try {
            // Same rule as encryptPayload, written inline: TEXT_PLAIN when encrypted, plain JSON
            // otherwise.
            paramData = AESCrypter(Http.v5EncryptionKey).encrypt(paramData)
            headerValue = HeaderValue.TEXT_PLAIN
        } catch (e: GeneralSecurityException) {
            Logger.e(TAG, e) { "Encryption is not performed: ${e.message}" }
        }

        val headers = mutableSetOf<Pair<String, String>>()
        // A given sync source adds its own header pair; otherwise the set stays empty.
        syncSource?.let { headers.add(it.header) }

        // The `!!` makes a null appId or appSecret throw before any request is sent.
        initRequest(
            "v5/", "dailyDynamicValuesInternal", Http.Method.PUT, headerValue, appId!!, appSecret!!,
            headers
        )
        // The token is set after initRequest; the safe call skips it when connection is null.
        connection?.setRequestProperty("authenticationToken", accessToken)

        // Only the success flag and error are passed on; no response body is read here.
        val coreResponse = performRequest(paramData)
        return GarlerexResponse(coreResponse.successful, coreResponse.error)
    }

    /** @suppress */
    fun uploadDynamicValues(
        accessToken: String?, appId: String?, appSecret: String?, dynamicValues: List<EpochValue>?,
        dataSource: Source, syncSource: HeaderSyncSource? = null
    ): GarlerexResponse<Boolean> {
        if (dynamicValues.isNullOrEmpty()) return GarlerexResponse(false)

        val json = JSONObject()
        try {
            json.put("dataSource", dataSource.rawValue)
            val data = JSONArray()
            for (v in dynamicValues) {
                // These four epoch types are never sent; if every value is one of them, the
                // request still goes out with an empty data array.
                if (v.type == Epoch.ACTIVITY.type
                    || v.type == Epoch.LOCATION.type
                    || v.type == Epoch.AMBIENT_LIGHT.type
                    || v.type == Epoch.SCREEN_BRIGHTNESS.type
                ) {
                    continue
                }
                val valueObject = JSONObject()
                valueObject.put(
                    "startTimestamp",
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.GERMANY).format(v.startTimestamp)
                )
                // endTimestamp is optional and is left out of the JSON when null.
                v.endTimestamp?.let {
                    valueObject.put(
                        "endTimestamp",
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.GERMANY).format(it)
                    )
                }
                valueObject.put("dynamicValueType", v.type)
                // Unlike daily values, no valueType is written, and when several fields are set,
                // the last non-null one in this order overwrites value.
                if (v.doubleValue != null) {
                    valueObject.put("value", v.doubleValue!!.toDouble())
                }
                if (v.longValue != null) {
                    valueObject.put("value", v.longValue!!.toLong())
                }
                if (v.booleanValue != null) {
                    valueObject.put("value", v.booleanValue)
                }
                if (v.dateValue != null) {
                    valueObject.put(
                        "value",
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.GERMANY).format(v.dateValue!!)
                    )
                }
                if (v.stringValue != null) {
                    valueObject.put("value", v.stringValue)
                }
                // details is added only when present, carrying generation and origin when each is
                // set, and has no timezoneOffset here.
                v.details?.let {
                    val detailsObject = JSONObject()
                    it.generation?.let { g ->
                        detailsObject.put("generation", g)
                    }
                    it.origin?.let { o ->
                        detailsObject.put("origin", o)
                    }
                    valueObject.put("details", detailsObject)
                }
                data.put(valueObject)
            }
            json.put("data", data)
        } catch (e: JSONException) {
            return GarlerexResponse(
                false,
                GarlerexError(
                    CoreErrorMap.RESPONSE_PARSING_ERROR.code,
                    responseCode,
                    e.message,
                    e
                )
            )
        }

        val payload = json.toString()
        // Encryption goes through the overridable encryptPayload, which falls back to plain JSON
        // on failure.
        val (paramData, headerValue) = encryptPayload(payload, HeaderValue.APPLICATION_JSON)

        val headers = mutableSetOf<Pair<String, String>>()
        syncSource?.let { headers.add(it.header) }

        // The path comes from getPath, so a subclass override changes the endpoint.
        initRequest("v5/", getPath(), Http.Method.PUT, headerValue, appId!!, appSecret!!, headers)
        connection?.setRequestProperty("authenticationToken", accessToken)

        val coreResponse = performRequest(paramData)
        return GarlerexResponse(coreResponse.successful, coreResponse.error)
    }
}
