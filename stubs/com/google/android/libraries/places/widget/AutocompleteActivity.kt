// A stand-in for Google Places (com.google.android.libraries.places), which is not served here in a usable
// version; it answers from a small local list of places. Written from the app's callers, not from vendor source.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.libraries.places.api.model.LocalPlaces

/**
 * The stand-in picker: answers at once with the first local place matching the query and countries
 * (every local place is an address, so the "geocode" type filter keeps them all); with no match it is
 * cancelled.
 */
class AutocompleteActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val place = LocalPlaces.firstMatch(
            intent.getStringExtra(Autocomplete.EXTRA_QUERY),
            intent.getStringArrayListExtra(Autocomplete.EXTRA_COUNTRIES).orEmpty(),
        )
        if (place != null) {
            setResult(RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE_ID, place.id))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
