/*
 * Describes an event category by name and id; Gson maps the JSON keys image and country_code onto
 * imageUrl and countryCode.
 */
package com.jalreria.android.app.model

import com.google.gson.annotations.SerializedName

class EventCategory {

    var name: String? = null
    var id: Int = 0

    @field:SerializedName("image")
    var imageUrl: String? = null

    @field:SerializedName("country_code")
    var countryCode: String? = null

}
