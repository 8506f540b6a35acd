// A stand-in for Google Places (com.google.android.libraries.places), which is not served here in a usable
// version; it answers from a small local list of places. Written from the app's callers, not from vendor source.
package com.google.android.libraries.places.api.model

/**
 * The small local list the stand-in picker answers from. A query matches a place when each of its words
 * appears in one of the place's component names; a country list keeps places whose country code is in it.
 */
internal object LocalPlaces {

    private fun place(id: String, vararg parts: Triple<String, String, String>) = Place(
        id,
        AddressComponents(parts.map { (type, name, short) -> AddressComponent(name, short, listOf(type)) }),
    )

    private fun c(type: String, name: String, short: String = name) = Triple(type, name, short)

    val all: List<Place> = listOf(
        place("local-au-sydney",
            c("street_number", "1"), c("route", "Macquarie Street", "Macquarie St"), c("locality", "Sydney"),
            c("administrative_area_level_1", "New South Wales", "NSW"), c("country", "Australia", "AU"),
            c("postal_code", "2000")),
        place("local-us-newyork",
            c("street_number", "350"), c("route", "Fifth Avenue", "5th Ave"), c("locality", "New York"),
            c("administrative_area_level_1", "New York", "NY"), c("country", "United States", "US"),
            c("postal_code", "10118")),
        place("local-gb-london",
            c("street_number", "221"), c("route", "Baker Street", "Baker St"), c("postal_town", "London"),
            c("administrative_area_level_2", "Greater London"), c("administrative_area_level_1", "England"),
            c("country", "United Kingdom", "GB"), c("postal_code", "NW1 6XE")),
        place("local-ca-toronto",
            c("street_number", "301"), c("route", "Front Street West", "Front St W"), c("locality", "Toronto"),
            c("administrative_area_level_1", "Ontario", "ON"), c("country", "Canada", "CA"),
            c("postal_code", "M5V 2T6")),
        place("local-ie-dublin",
            c("street_number", "10"), c("route", "Grafton Street", "Grafton St"), c("locality", "Dublin"),
            c("administrative_area_level_1", "County Dublin", "Co. Dublin"), c("country", "Ireland", "IE"),
            c("postal_code", "D02 X285")),
        place("local-nz-auckland",
            c("street_number", "1"), c("route", "Queen Street", "Queen St"), c("locality", "Auckland"),
            c("administrative_area_level_1", "Auckland", "AUK"), c("country", "New Zealand", "NZ"),
            c("postal_code", "1010")),
    )

    fun byId(id: String?): Place? = all.firstOrNull { it.id == id }

    fun firstMatch(query: String?, countries: List<String>): Place? {
        val words = query.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
        return all.firstOrNull { place ->
            val parts = place.addressComponents?.asList().orEmpty()
            val country = parts.firstOrNull { "country" in it.types }?.shortName.orEmpty()
            val text = parts.joinToString(" ") { "${it.name} ${it.shortName.orEmpty()}" }.lowercase()
            (countries.isEmpty() || countries.any { it.equals(country, ignoreCase = true) }) &&
                words.all { it in text }
        }
    }
}
