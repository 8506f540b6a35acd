/*
 * Open metadata for one API call, extended by the error and event detail subclasses.
 */
package com.torradex.actioncards.obfuscated

open class ApiCallDetails(
    val statusCode: Int?,
    val path: String = "",
    val containerId: String = "",
    val userId: String? = null,
    val cardInstanceId: String? = null,
    val siteId: String = "",
) {
    companion object
}
