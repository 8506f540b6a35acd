package com.torradex.actioncards.sdk.common


/** One error the API reports in an error body. */
data class ApiError(val title: String?)

/** An API error body: `{"errors": [{"title": ...}]}`. */
data class ErrorResponse(val errors: Array<ApiError>?)
