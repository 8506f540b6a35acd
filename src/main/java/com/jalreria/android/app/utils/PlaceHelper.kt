/*
 * Converts a Places Place into the app's Address by looking up address components by type, with
 * per-country choices of types for the city, state and state code. A null place or null components
 * give Address.empty(), and any single component that is missing becomes an empty string. All
 * lookups go through parseComponent, which takes the first component listing the requested type,
 * and the two wrappers read its name or short name.
 */
package com.jalreria.android.app.utils

import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.jalreria.android.app.model.Address

object PlaceHelper {

    fun parse(place: Place?): Address = place?.addressComponents?.let { components ->
        val countryCode = parseComponentShortName(components, "country").lowercase()
        // Builds "street_number route" with blank parts skipped, so "12" and "Main St" give "12
        // Main St" after the trailing space is trimmed.
        val addressLine1Builder = StringBuilder()

        parseComponentName(components, "street_number").takeIf { it.isNotBlank() }
            ?.let { streetNumber -> addressLine1Builder.append("$streetNumber ") }

        parseComponentName(components, "route").takeIf { it.isNotBlank() }
            ?.let { route -> addressLine1Builder.append("$route ") }

        // The subpremise name goes to address2 unchanged, or empty when absent.
        val addressLine2: String = parseComponentName(components, "subpremise")
        // Candidates are tried in order and the first non-empty one wins, so "gb" prefers
        // neighborhood, while other countries start at locality; all empty gives "".
        val city: String = when (countryCode) {
            "gb" -> parseComponentName(components, "neighborhood").takeIf { it.isNotEmpty() }
                ?: parseComponentName(components, "locality").takeIf { it.isNotEmpty() }
                ?: parseComponentName(components, "sublocality_level_1").takeIf { it.isNotEmpty() }
                ?: parseComponentName(components, "postal_town").takeIf { it.isNotEmpty() }.orEmpty()

            else -> parseComponentName(components, "locality").takeIf { it.isNotEmpty() }
                ?: parseComponentName(components, "sublocality_level_1").takeIf { it.isNotEmpty() }
                ?: parseComponentName(components, "postal_town").takeIf { it.isNotEmpty() }.orEmpty()
        }

        // Most countries use level 1. "es" uses level 2 and "hk" uses neighborhood. "gb" removes
        // "greater " in any case from level 2, so "Greater London" becomes "London", and falls
        // back to level 1 when nothing is left. "nz" tries level 2 and then level 1.
        val state: String = when (countryCode) {
            "au" -> parseComponentName(components, "administrative_area_level_1")
            "ca" -> parseComponentName(components, "administrative_area_level_1")
            "es" -> parseComponentName(components, "administrative_area_level_2")
            "gb" -> parseComponentName(components, "administrative_area_level_2")
                .replace("greater ", "", true).takeIf { it.isNotEmpty() }
                ?: parseComponentName(components, "administrative_area_level_1")
            "hk" -> parseComponentName(components, "neighborhood")
            "ie" -> parseComponentName(components, "administrative_area_level_1")
            "nz" -> parseComponentName(components, "administrative_area_level_2").takeIf { it.isNotEmpty() }
                ?: parseComponentName(components, "administrative_area_level_1")
            "us" -> parseComponentName(components, "administrative_area_level_1")
            else -> parseComponentName(components, "administrative_area_level_1")
        }

        // Picks the same component types as state but reads short names, so a state and its code
        // come from the same component.
        val stateCode: String = when (countryCode) {
            "au" -> parseComponentShortName(components, "administrative_area_level_1")
            "ca" -> parseComponentShortName(components, "administrative_area_level_1")
            "es" -> parseComponentShortName(components, "administrative_area_level_2")
            "gb" -> parseComponentShortName(components, "administrative_area_level_2")
                .replace("greater ", "", true).takeIf { it.isNotEmpty() }
                ?: parseComponentShortName(components, "administrative_area_level_1")
            "hk" -> parseComponentShortName(components, "neighborhood")
            "ie" -> parseComponentShortName(components, "administrative_area_level_1")
            "nz" -> parseComponentShortName(components, "administrative_area_level_2").takeIf { it.isNotEmpty() }
                ?: parseComponentShortName(components, "administrative_area_level_1")
            "us" -> parseComponentShortName(components, "administrative_area_level_1")
            else -> parseComponentShortName(components, "administrative_area_level_1")
        }
        // The postcode and country use long names, while countryCode came from the country's short
        // name.
        val postCode = parseComponentName(components, "postal_code")
        val country = parseComponentName(components, "country")
        Address.build(
            address1 = addressLine1Builder.toString().trim(),
            address2 = addressLine2,
            city = city,
            stateCode = stateCode,
            state = state,
            postcode = postCode,
            countryCode = countryCode,
            country = country
        )
    } ?: Address.empty()

    /**
     * Only the first matching component in asList() order counts, so repeated types after it are
     * ignored.
     */
    private fun parseComponent(components: AddressComponents, type: String): AddressComponent? =
        components.asList().find { it.types.contains(type) }

    private fun parseComponentShortName(components: AddressComponents, type: String): String =
        parseComponent(components, type)?.shortName.orEmpty()

    private fun parseComponentName(components: AddressComponents, type: String): String =
        parseComponent(components, type)?.name.orEmpty()
}
