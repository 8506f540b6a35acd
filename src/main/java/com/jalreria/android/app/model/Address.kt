/*
 * Holds a postal address whose fields are never null and builds a one-line display string once, at
 * construction. The build function maps each missing value to an empty string before the
 * constructor runs.
 */
package com.jalreria.android.app.model

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("venue_name") val venueName: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val postcode: String,
    val countryCode: String,
    val stateCode: String,
    val country: String
) {
    /**
     * Set in init from venue name, address lines, city, state and postcode; country code, state
     * code and country are left out.
     */
    val formatted: String

    companion object {
        /**
         * With every field empty, formatted is empty too.
         */
        fun empty(): Address = Address("", "", "", "", "", "", "", "", "")
        fun build(
            venueName: String? = null,
            address1: String? = null,
            address2: String? = null,
            city: String? = null,
            state: String? = null,
            postcode: String? = null,
            countryCode: String? = null,
            stateCode: String? = null,
            country: String? = null): Address =
                Address(
                    venueName ?: "",
                    address1 ?: "",
                    address2 ?: "",
                    city ?: "",
                    state ?: "",
                    postcode ?: "",
                    countryCode ?: "",
                    stateCode ?: "",
                    country ?: ""
                )

        /**
         * A comma goes in only when both the text so far and the new value are non-blank, so blank
         * leading fields leave no stray comma.
         */
        private fun StringBuilder.appendField(value: String) {
            if (this.toString().isNotBlank() && value.isNotBlank()) {
                this.append(", $value")
            } else this.append(value)
        }
    }

    init {
        val builder = StringBuilder(venueName.trim())
        builder.appendField(address1)
        builder.appendField(address2)
        builder.appendField(city)
        builder.appendField(state)
        // Postcode follows state after a space rather than a comma, so "Hall", "1 Main St",
        // "Town", "NSW", "2000" gives "Hall, 1 Main St, Town, NSW 2000".
        if(postcode.isNotBlank()) builder.append(" $postcode")

        formatted = builder.toString()
    }

}
