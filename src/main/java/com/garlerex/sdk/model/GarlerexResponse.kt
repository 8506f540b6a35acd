/*
 * Carries an SDK call's data and errors and decides whether the call succeeded.
 */
package com.garlerex.sdk.model

class GarlerexResponse<T>(
    val data: T? = null,
    @Deprecated(
        message = "Property 'error' is deprecated because it gets replaced by the error list.",
        replaceWith = ReplaceWith("errors"))
    var error: GarlerexError? = null,
    val errors: List<GarlerexError> = emptyList()
) {
    val firstError: GarlerexError? = if (errors.isEmpty()) null else errors[0]

    val successful: Boolean get() {
        // A Boolean payload alone decides success, even when errors are present; otherwise neither
        // the deprecated error nor the list may hold anything.
        return if (data is Boolean) data else (error == null && errors.isEmpty())
    }
}
