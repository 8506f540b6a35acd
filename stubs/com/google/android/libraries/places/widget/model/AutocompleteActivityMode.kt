// A stand-in for Google Places (com.google.android.libraries.places), which is not served here in a usable
// version; it answers from a small local list of places. Written from the app's callers, not from vendor source.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { OVERLAY }
