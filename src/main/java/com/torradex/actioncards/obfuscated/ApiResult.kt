package com.torradex.actioncards.obfuscated

/**
 * Sealed class representing the result of various types of API operations.
 *
 * This class defines different outcomes of API calls such as data retrieval
 * and event posting. Each subclass or object represents a specific state,
 * either success or failure, along with associated metadata.
 */
sealed class ApiResult<out T>(
    val isSuccess: Boolean = false
) {
    /**
     * Represents a successful API response containing parsed data of type [T].
     *
     * @param T The type of the data retrieved.
     * @param data The parsed object returned from the API.
     * @param eTag The ETag value for cache validation, if present.
     * @param containerId The Container Id record was fetched for.
     */
    class DataSuccess<T>(
        val data: T,
        val eTag: String? = null,
        val containerId: String? = null
    ) : ApiResult<T>(true)
    /**
     * Represents a successful API response with an empty body.
     *
     * Typically used for operations that don't return any data.
     */
    object EmptySuccess : ApiResult<Nothing>(true )
    /**
     * Represents a failure response indicating an empty/invalid response from the API.
     */
    object EmptyFailure : ApiResult<Nothing>(false)
    /**
     * Represents a failure caused by an exception during API execution.
     *
     * @param apiCallDetails Additional information about the failed API call, if available.
     */
    class ExceptionResult(
        val apiCallDetails: ApiCallDetails? = null,
    ) : ApiResult<Nothing>(false)
    /**
     * Represents a failure response with a known HTTP error.
     *
     * @param apiCallDetails Metadata about the API call, such as status code and endpoint.
     */
    class HttpErrorResult(
        val apiCallDetails: ApiCallDetails? = null,
    ) : ApiResult<Nothing>(false)
    /**
     * Represents a failure due to an unknown error, typically unexpected or unhandled.
     */
    object UnknownFailure : ApiResult<Nothing>(false)
    /**
     * Represents a failure related to posting events, containing the list of event IDs that failed.
     *
     * @param eventIds The list of IDs for events that could not be posted successfully.
     */
    class EventIdsFailure(val eventIds: List<String>) : ApiResult<Nothing>(false)
}
