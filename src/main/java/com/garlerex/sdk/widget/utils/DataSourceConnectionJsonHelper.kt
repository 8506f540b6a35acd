package com.garlerex.sdk.widget.utils

import androidx.annotation.VisibleForTesting
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * Utility class to safely map GarlerexResponse objects to JSON strings,
 * particularly for handling errors and ensuring JSON payload deliver safe.
 */
object DataSourceConnectionJsonHelper {
    /**
     * Converts a GarlerexResponse into a JSON representation, focusing on delivering
     * all relevant information including errors/messages in a safe manner.
     *
     * @param response The GarlerexResponse to convert
     * @param message Optional custom message to override the derived message
     * @return JSON object containing the response information
     */
    @VisibleForTesting
    internal fun <T> mapGarlerexResponseToJson(response: GarlerexResponse<T>, message: String? = null): JSONObject {
        // Result shape:
        // {"successful":false,"message":"...","errors":[{"code":...,"message":"..."}]}; errors is
        // always present, possibly empty.
        val json = JSONObject()

        // Add the main success/failure status
        json.put("successful", response.successful)

        // Set the message - use provided or derive from response
        json.put("message", message ?: deriveMessageFromResponse(response))

        // Process the errors list safely (handling potentially null elements)
        val errorsArray = JSONArray()
        // Null entries are dropped, so the output array can be shorter than response.errors.
        response.errors
            .filterNotNull()  // Filter out null errors
            .forEach { error: GarlerexError ->
                val errorJson = JSONObject().apply {
                    put("code", error.code)
                    // Include user message in the error object
                    put("message", error.metaData?.userMessage ?: error.message ?: "Unknown error")
                }
                errorsArray.put(errorJson)
            }
        json.put("errors", errorsArray)
        return json
    }

    /**
     * Converts a GarlerexResponse into a JSON string.
     * Handles null errors safely.
     */
    fun <T> mapGarlerexResponseToJsonString(response: GarlerexResponse<T>, message: String? = null): String {
        return mapGarlerexResponseToJson(response, message).toString()
    }

    /**
     * Derives an appropriate message from a GarlerexResponse.
     * If successful: generic success message
     * If failed with errors: message of the first error or a generic error message
     * Otherwise: generic completion message
     */
    private fun <T> deriveMessageFromResponse(response: GarlerexResponse<T>): String {
        // Success takes precedence even if errors is non-empty; a failed response with no errors
        // gets "Operation completed".
        return when {
            response.successful -> {
                "Operation completed successfully"
            }
            response.errors.isNotEmpty() -> {
                // The first error may be null
                val firstError = response.errors.firstOrNull()
                // Only the first element is consulted. If it is null, the generic text is used
                // even when later errors exist.
                firstError?.metaData?.userMessage ?: firstError?.message ?: "An error occurred"
            }
            else -> {
                "Operation completed"
            }
        }
    }
}
