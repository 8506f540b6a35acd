package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.common.ApiError

/**
 * Null errors means none were supplied, which differs from an empty array.
 */
class ErrorApiCallDetails(
    statusCode: Int?,
    path: String = "",
    containerId: String = "",
    userId: String? = null,
    cardInstanceId: String? = null,
    siteId: String = "",
    val errors: Array<ApiError>? = null,
) : ApiCallDetails(
    statusCode = statusCode,
    path = path,
    containerId = containerId,
    userId = userId,
    cardInstanceId = cardInstanceId,
    siteId = siteId
)

/** The details of a failed user settings update: an [ErrorApiCallDetails] with the API's errors. */
typealias ApiCallDetailsForUpdateUser = ErrorApiCallDetails
