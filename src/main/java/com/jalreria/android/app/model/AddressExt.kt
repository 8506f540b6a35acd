package com.jalreria.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * Address record read from JSON, with the country code under the "country_code" key, and flattened
 * to one line by toFormattedAddress.
 */
data class AddressExt(
    val address1: String,
    val address2: String,
    val suburb: String,
    val state: String,
    val postcode: String,
    @SerializedName("country_code") val countryCode: String
)
