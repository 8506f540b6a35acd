/*
 * Parses a JSON action payload into either a Web variant carrying a checked HTTPS URL or a Native
 * variant carrying a Source. fromPayload first strips the outer quotes and backslashes, then reads
 * the required action, then picks the variant by which key is present. Every failure, including
 * malformed JSON, surfaces to callers as IllegalArgumentException.
 */
package com.garlerex.sdk.widget.data

import android.net.Uri
import com.garlerex.sdk.network.Source
import org.json.JSONException
import org.json.JSONObject

sealed class DataSourceActionData {
    abstract val action: DataSourceAction

    data class Native(override val action: DataSourceAction, val source: Source) : DataSourceActionData()
    data class Web(override val action: DataSourceAction, val dataSourceUrl: String) : DataSourceActionData()

    companion object {
        fun fromPayload(payload: String): DataSourceActionData {
            return try {
                val json = JSONObject(normalizeJsonPayload(payload))
                val action = DataSourceAction.fromJsonValue(json.getString(JsonKeys.ACTION_JSON_KEY))
                when {
                    // When both keys are present, dataSourceUrl wins and dataSourceId is ignored.
                    json.has(JsonKeys.DATA_SOURCE_URL_JSON_KEY) -> {
                        val dataSourceUrl = json.getString(JsonKeys.DATA_SOURCE_URL_JSON_KEY)
                        validateDataSourceUrl(dataSourceUrl)
                        Web(action, dataSourceUrl)
                    }
                    json.has(JsonKeys.DATA_SOURCE_ID_JSON_KEY) -> {
                        val source = Source.initWith(json.getInt(JsonKeys.DATA_SOURCE_ID_JSON_KEY))
                        // Only sources that report isNativeDataSource are accepted; any other id
                        // throws.
                        if (source.isNativeDataSource()) {
                            Native(action, source)
                        } else {
                            throw IllegalArgumentException("Invalid native data source: $source")
                        }
                    }
                    else -> throw IllegalArgumentException("Invalid payload: $payload")
                }
            } catch (je: JSONException) {
                // Wraps JSON errors so callers handle a single exception type, and keeps the
                // original as the cause.
                throw IllegalArgumentException("Failed to parse payload: $payload", je)
            }
        }

        private fun normalizeJsonPayload(payload: String): String {
            // Unwraps a payload that arrives as a quoted JSON string, e.g. "{\"action\":\"A\"}"
            // becomes {"action":"A"}. Every backslash is removed, including any inside values.
            return payload.removePrefix("\"").removeSuffix("\"").replace("\\", "")
        }

        private fun validateDataSourceUrl(dataSourceUrl: String) {
            if (dataSourceUrl.isEmpty()) throw IllegalArgumentException("`dataSourceUrl` value is empty")

            val uri = Uri.parse(dataSourceUrl)

            // Check if the URL scheme is HTTPS
            if (uri.scheme != "https") {
                throw IllegalArgumentException("Only HTTPS URLs are allowed")
            }

            // Validate the host
            if (uri.host.isNullOrEmpty()) {
                throw IllegalArgumentException("Invalid URL format: $dataSourceUrl")
            }
        }

        private object JsonKeys {
            const val DATA_SOURCE_URL_JSON_KEY = "dataSourceUrl"
            const val ACTION_JSON_KEY = "action"
            const val DATA_SOURCE_ID_JSON_KEY = "dataSourceId"
        }
    }
}
