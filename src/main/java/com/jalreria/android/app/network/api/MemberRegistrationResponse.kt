/*
 * Models the registration reply: status, message, code and registration type, plus an optional
 * data block with the member's IDs, tokens and login details.
 */
package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName

data class MemberRegistrationResponse
(
    var success: Boolean,
    val message: String,
    val code: String,
    @SerializedName("registration_type")
    val registrationType: String,
    @SerializedName("data")
    val dataObj: Data?
) {
    // Within this block, only resourceId and email may be null.
    data class Data(
        val result: Boolean,
        val loginType: String,
        val reactivated: Int,
        val contactId: String,
        val accessToken: String,
        val resourceId: String?,
        val resourceURI: String,
        val memberId: String,
        val idToken: String,
        val email: String?
    )
}
