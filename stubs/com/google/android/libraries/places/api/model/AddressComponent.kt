// A stand-in for Google Places (com.google.android.libraries.places), which is not served here in a usable
// version; it answers from a small local list of places. Written from the app's callers, not from vendor source.
package com.google.android.libraries.places.api.model

/** One part of an address (e.g. "route", "locality", "country") with its long and short names. */
class AddressComponent internal constructor(
    val name: String,
    val shortName: String?,
    val types: List<String>,
)
