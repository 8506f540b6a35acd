/*
 * Gson-mapped availability reply whose status field may arrive either as a boolean or as a string.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

data class AvailabilityResponse(
    val exists: Boolean,
    @SerializedName("status")
    private val statusPrimitive: JsonPrimitive?,
    @SerializedName("facebook_id")
    val facebookId: Boolean?,
    val locked: Boolean?,
) {
    /**
     * A JSON boolean is used as is, and only the string "1" means true. Null, numbers and any
     * other string, including "true", give false.
     */
    val status: Boolean
        get() {
            if (statusPrimitive == null) {
                return false
            }
            return if (statusPrimitive.isBoolean) {
                statusPrimitive.asBoolean
            } else if (statusPrimitive.isString) {
                statusPrimitive.asString == "1"
            } else {
                false
            }
        }
}
