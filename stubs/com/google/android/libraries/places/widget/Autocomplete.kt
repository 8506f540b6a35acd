// A stand-in for Google Places (com.google.android.libraries.places), which is not served here in a usable
// version; it answers from a small local list of places. Written from the app's callers, not from vendor source.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.libraries.places.api.model.LocalPlaces
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_QUERY = "places.query"
    internal const val EXTRA_COUNTRIES = "places.countries"
    internal const val EXTRA_TYPES = "places.types"
    internal const val EXTRA_PLACE_ID = "places.placeId"

    /** Builds the intent that opens the stand-in picker, [AutocompleteActivity]. */
    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var countries: List<String> = emptyList()
        private var initialQuery: String? = null
        private var typesFilter: List<String> = emptyList()

        fun setCountries(countries: List<String>): IntentBuilder = apply { this.countries = countries }

        fun setInitialQuery(query: String?): IntentBuilder = apply { initialQuery = query }

        fun setTypesFilter(types: List<String>): IntentBuilder = apply { typesFilter = types }

        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra(EXTRA_QUERY, initialQuery)
            .putStringArrayListExtra(EXTRA_COUNTRIES, ArrayList(countries))
            .putStringArrayListExtra(EXTRA_TYPES, ArrayList(typesFilter))
    }

    /** The place the picker answered with; the result intent carries its id in the local list. */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place =
        requireNotNull(LocalPlaces.byId(intent.getStringExtra(EXTRA_PLACE_ID))) { "No place in the intent" }
}
