package com.jalreria.android.app.utils

import com.jalreria.android.app.network.api.StateItem

/**
 * Entries are kept in alphabetical order by country name; each two-letter code occurs once.
 */
object AddressConstants {

    /**
     * isdCode carries the two-letter country code and stateCode the display name. The list covers
     * European countries beyond the EU, for example Norway, Switzerland and United Kingdom.
     */
    val EU_COUNTRIES = listOf(
        StateItem(isdCode = "AL", stateCode = "Albania"),
        StateItem(isdCode = "AD", stateCode = "Andorra"),
        StateItem(isdCode = "AT", stateCode = "Austria"),
        StateItem(isdCode = "BY", stateCode = "Belarus"),
        StateItem(isdCode = "BE", stateCode = "Belgium"),
        StateItem(isdCode = "BA", stateCode = "Bosnia and Herzegovina"),
        StateItem(isdCode = "BG", stateCode = "Bulgaria"),
        StateItem(isdCode = "HR", stateCode = "Croatia"),
        StateItem(isdCode = "CZ", stateCode = "Czech Republic"),
        StateItem(isdCode = "DK", stateCode = "Denmark"),
        StateItem(isdCode = "EE", stateCode = "Estonia"),
        StateItem(isdCode = "FO", stateCode = "Faroe Islands"),
        StateItem(isdCode = "FI", stateCode = "Finland"),
        StateItem(isdCode = "FR", stateCode = "France"),
        StateItem(isdCode = "DE", stateCode = "Germany"),
        StateItem(isdCode = "GI", stateCode = "Gibraltar"),
        StateItem(isdCode = "GR", stateCode = "Greece"),
        StateItem(isdCode = "HU", stateCode = "Hungary"),
        StateItem(isdCode = "IS", stateCode = "Iceland"),
        StateItem(isdCode = "IE", stateCode = "Ireland"),
        StateItem(isdCode = "IT", stateCode = "Italy"),
        StateItem(isdCode = "LV", stateCode = "Latvia"),
        StateItem(isdCode = "LI", stateCode = "Liechtenstein"),
        StateItem(isdCode = "LT", stateCode = "Lithuania"),
        StateItem(isdCode = "LU", stateCode = "Luxembourg"),
        StateItem(isdCode = "MK", stateCode = "Macedonia"),
        StateItem(isdCode = "MT", stateCode = "Malta"),
        StateItem(isdCode = "MD", stateCode = "Moldova, Republic of"),
        StateItem(isdCode = "MC", stateCode = "Monaco"),
        StateItem(isdCode = "NL", stateCode = "Netherlands"),
        StateItem(isdCode = "NO", stateCode = "Norway"),
        StateItem(isdCode = "PL", stateCode = "Poland"),
        StateItem(isdCode = "PT", stateCode = "Portugal"),
        StateItem(isdCode = "RO", stateCode = "Romania"),
        StateItem(isdCode = "SM", stateCode = "San Marino"),
        StateItem(isdCode = "RS", stateCode = "Serbia"),
        StateItem(isdCode = "SK", stateCode = "Slovakia"),
        StateItem(isdCode = "SI", stateCode = "Slovenia"),
        StateItem(isdCode = "ES", stateCode = "Spain"),
        StateItem(isdCode = "SE", stateCode = "Sweden"),
        StateItem(isdCode = "CH", stateCode = "Switzerland"),
        StateItem(isdCode = "GB", stateCode = "United Kingdom"),
        StateItem(isdCode = "VA", stateCode = "Vatican City")
    )

    /**
     * These strings are the snake_case names of address component types. Any match on them is
     * exact text, so a change in spelling or case stops it matching.
     */
    const val STREET_NUMBER = "street_number"
    const val NEIGHBORHOOD = "neighborhood"
    const val SUBLOCALITY_LEVEL_1 = "sublocality_level_1"
    const val POSTAL_TOWN = "postal_town"
    const val LOCALITY = "locality"
    const val ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1"
    const val ROUTE = "route"
    const val ADMINISTRATIVE_AREA_LEVEL_2 = "administrative_area_level_2"
    const val SUB_PREMISE = "subpremise"
    const val POSTAL_CODE = "postal_code"
}
