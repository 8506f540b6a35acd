// A stand-in for Google Places (com.google.android.libraries.places), which is not served here in a usable
// version; it answers from a small local list of places. Written from the app's callers, not from vendor source.
package com.google.android.libraries.places.api.model

/** A picked place; the app reads only its address components. */
class Place internal constructor(
    internal val id: String,
    val addressComponents: AddressComponents?,
) {
    enum class Field { ADDRESS_COMPONENTS }
}
