/*
 * Defines the JSON request bodies for member registration and profile updates, serialized with
 * Gson. A registration is converted by its nested serializer, which first writes the data class's
 * regular fields and then adds one flag per entry of its intent-product map. Every registration
 * also carries a fixed source value.
 */
package com.jalreria.android.app.network.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

object MemberRequest {
  data class Registration(
    var email: String?,
    val password: String?,
    var firstName: String?,
    var lastName: String?,
    val gender: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    val postcode: String?,
    val addressCountryCode: String?,
    val address1: String?,
    val address2: String? = null,
    val city: String?,
    val state: String?,
    val locale: String?,
    val countryCode: String?,
    @SerializedName("fundraising_category") val fundraisingCategory: String?,
    val roleAtFundraisingPlace: String?,
    @Transient val intentProducts: Map<String, Boolean>?,
    @SerializedName("sendupdates") val sendUpdates: Boolean?,
    val reactivationToken: String? = null,
    val contactId: String? = null,
    var userId: String? = null,
    @SerializedName("userName") var username: String? = null,
    var refreshToken: String? = null,
    var providerName: String? = null,
    var providerType: String? = null,
    var sub: String? = null,
    val cognitoDataProvided: Boolean? = true,
    var facebookId: String? = null,
    var googleId: String? = null,
    var company: String? = null,
    @SerializedName("SMS_Opt_In") var smsOptIn: Boolean? = false
  ) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy, but Gson still
     * writes it as "source": "mobile".
     */
    val source: String = "mobile"

    internal class Serializer : JsonSerializer<Registration> {
      override fun serialize(src: Registration?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A fresh Gson without this serializer registered, so this call does not recurse; the
        // @Transient intentProducts map is skipped here.
        val jsonObject = Gson().toJsonTree(src).asJsonObject

        // Append intent products
        src?.let { registration ->
          registration.intentProducts?.forEach {
            // For example, {"gift": true} adds "intent_gift": true, and a key matching an existing
            // property name overwrites that property.
            jsonObject.addProperty("intent_${it.key}", it.value)
          }
        }
        return jsonObject
      }
    }
  }

  /**
   * Gson's default settings drop null fields, so an Update with only a company sends just that
   * field.
   */
  data class Update(
    val targetAmount: String? = null,
    val company: String? = null
  )
}
