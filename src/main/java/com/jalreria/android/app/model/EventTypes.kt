/*
 * Holds one event category, built either from a JSON object or from a Parcel, and written back to
 * a Parcel in exactly the order the Parcel constructor reads. The JSON constructor never sets
 * order or active, so they stay null. Its dates go through MoDateUtils and are then reduced with
 * toLocalDateTime.
 */
package com.jalreria.android.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.jalreria.android.app.utils.MoDateUtils
import java.time.LocalDateTime
import java.time.ZonedDateTime

class EventTypes() : Parcelable {
    var id: String? = null
    var name: String? = null
    var order: Boolean? = null
    var active: Boolean? = null
    var hasTerms: Boolean? = null
    var createdDate: LocalDateTime? = null
    var updatedDate: LocalDateTime? = null
    var slug: String? = null
    var image: String? = null


    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        // readValue paired with writeValue keeps the nullable Booleans, so a null written here
        // reads back as null and not as false.
        order = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        active = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasTerms = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // writeValue stores a LocalDateTime as a Serializable value, and the safe cast turns a
        // written null back into null.
        createdDate = parcel.readValue(LocalDateTime::class.java.classLoader) as? LocalDateTime
        updatedDate = parcel.readValue(LocalDateTime::class.java.classLoader) as? LocalDateTime
        slug = parcel.readString()
        image = parcel.readString()
    }

    constructor(eventTypes: JsonObject) : this() {
        id = eventTypes["id"].asString
        name = eventTypes["name"].asString
        // The flag arrives as a number: 1 gives true, and any other number gives false.
        hasTerms =eventTypes["has_terms"].asInt == 1
        createdDate = MoDateUtils.parseDate(eventTypes["created"].asString)?.toLocalDateTime()
        updatedDate = MoDateUtils.parseDate(eventTypes["updated"].asString)?.toLocalDateTime()
        slug = eventTypes["category_slug"].asString
        image = eventTypes["image"].asString
    }

    /**
     * Every write must keep the same order and type as the Parcel constructor's reads, or fields
     * after the mismatch are read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeValue(order)
        parcel.writeValue(active)
        parcel.writeValue(hasTerms)
        parcel.writeValue(createdDate)
        parcel.writeValue(updatedDate)
        parcel.writeString(slug)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventTypes> {
        override fun createFromParcel(parcel: Parcel): EventTypes {
            return EventTypes(parcel)
        }

        override fun newArray(size: Int): Array<EventTypes?> {
            return arrayOfNulls(size)
        }
    }
}
