/*
 * Holds fixed address data in one singleton with no mutable state. EU_COUNTRIES is a read-only
 * list of 43 StateItem entries, each pairing an ISO 3166-1 alpha-2 code with a display name. The
 * list is sorted alphabetically by display name, so a picker that shows it in list order needs no
 * sorting. The string keys at the end name the parts of a structured address.
 */
package com.jalreria.android.app.utils

import com.jalreria.android.app.network.api.StateItem

/**
 * EU_COUNTRIES is built the first time the object is used. The keys below are const val, so they
 * are fixed values that can also appear in when branches and annotations.
 */
object AddressConstants {

    /**
     * value carries the two-letter country code and text the display name. The list covers
     * European countries beyond the EU, for example Norway, Switzerland and United Kingdom.
     */
    val EU_COUNTRIES = listOf(
        StateItem(value = "AL", text = "Albania"),
        StateItem(value = "AD", text = "Andorra"),
        StateItem(value = "AT", text = "Austria"),
        StateItem(value = "BY", text = "Belarus"),
        StateItem(value = "BE", text = "Belgium"),
        StateItem(value = "BA", text = "Bosnia and Herzegovina"),
        StateItem(value = "BG", text = "Bulgaria"),
        StateItem(value = "HR", text = "Croatia"),
        StateItem(value = "CZ", text = "Czech Republic"),
        StateItem(value = "DK", text = "Denmark"),
        StateItem(value = "EE", text = "Estonia"),
        StateItem(value = "FO", text = "Faroe Islands"),
        StateItem(value = "FI", text = "Finland"),
        StateItem(value = "FR", text = "France"),
        StateItem(value = "DE", text = "Germany"),
        StateItem(value = "GI", text = "Gibraltar"),
        StateItem(value = "GR", text = "Greece"),
        StateItem(value = "HU", text = "Hungary"),
        StateItem(value = "IS", text = "Iceland"),
        StateItem(value = "IE", text = "Ireland"),
        StateItem(value = "IT", text = "Italy"),
        StateItem(value = "LV", text = "Latvia"),
        StateItem(value = "LI", text = "Liechtenstein"),
        StateItem(value = "LT", text = "Lithuania"),
        StateItem(value = "LU", text = "Luxembourg"),
        StateItem(value = "MK", text = "Macedonia"),
        StateItem(value = "MT", text = "Malta"),
        StateItem(value = "MD", text = "Moldova, Republic of"),
        StateItem(value = "MC", text = "Monaco"),
        StateItem(value = "NL", text = "Netherlands"),
        StateItem(value = "NO", text = "Norway"),
        StateItem(value = "PL", text = "Poland"),
        StateItem(value = "PT", text = "Portugal"),
        StateItem(value = "RO", text = "Romania"),
        StateItem(value = "SM", text = "San Marino"),
        StateItem(value = "RS", text = "Serbia"),
        StateItem(value = "SK", text = "Slovakia"),
        StateItem(value = "SI", text = "Slovenia"),
        StateItem(value = "ES", text = "Spain"),
        StateItem(value = "SE", text = "Sweden"),
        StateItem(value = "CH", text = "Switzerland"),
        StateItem(value = "GB", text = "United Kingdom"),
        StateItem(value = "VA", text = "Vatican City")
    )

    /**
     * The ten keys from here on are lower-case names separated by underscores. String equality is
     * case-sensitive, so any comparison with incoming type strings must match this exact spelling.
     */
    const val STREET_NUMBER = "street_number"
    const val NEIGHBORHOOD = "neighborhood"
    /**
     * The _level_1 suffix is part of the key, so this value does not equal a plain sublocality
     * string.
     */
    const val SUBLOCALITY_LEVEL_1 = "sublocality_level_1"
    const val POSTAL_TOWN = "postal_town"
    const val LOCALITY = "locality"
    /**
     * ADMINISTRATIVE_AREA_LEVEL_1 and ADMINISTRATIVE_AREA_LEVEL_2 differ only in their final
     * digit. Swapping them would make a lookup compare against the other level.
     */
    const val ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1"
    const val ROUTE = "route"
    const val ADMINISTRATIVE_AREA_LEVEL_2 = "administrative_area_level_2"
    /**
     * The value is subpremise, written without the underscore that appears in the constant's name.
     */
    const val SUB_PREMISE = "subpremise"
    const val POSTAL_CODE = "postal_code"
}
