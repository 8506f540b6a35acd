/*
 * Joins an AddressExt's non-blank parts into one comma-separated line, with state and postcode
 * sharing the last part.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.utils.isNotNullOrBlank

fun AddressExt.toFormattedAddress(): String {
    val result = mutableListOf<String>()
    if (address1.isNotNullOrBlank()) result.add(address1)
    if (address2.isNotNullOrBlank()) result.add(address2)
    if (suburb.isNotNullOrBlank()) result.add(suburb)

    val localAttributes = mutableListOf<String>()
    if (state.isNotNullOrBlank()) localAttributes.add(state)
    if (postcode.isNotNullOrBlank()) localAttributes.add(postcode)
    // State and postcode form one space-joined part, so "1 Main St", "Town", "NSW", "2000" become
    // "1 Main St, Town, NSW 2000". If every field is blank, the result is an empty string.
    if (localAttributes.isNotEmpty()) result.add(localAttributes.joinToString(" "))

    return result.joinToString(", ")
}
