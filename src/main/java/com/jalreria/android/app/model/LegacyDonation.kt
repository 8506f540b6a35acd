/*
 * Models one donation together with a Pager that holds a page of donations and their pagination
 * metadata, both able to move through a Parcel. Donation fields are read and written in one fixed
 * order. The donor and the derived date are not parceled: a copy rebuilt from a Parcel has a null
 * donor, and its date is parsed again from dateCreated.
 */
package com.jalreria.android.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class LegacyDonation() : Parcelable {

    /**
     * Holds one page of donations along with its PaginationData.
     */
    class Pager() : Parcelable {
        var list: MutableList<LegacyDonation>? = null
        var metadata: PaginationData? = null

        constructor(parcel: Parcel) : this() {
            // createTypedArrayList builds each element with LegacyDonation.CREATOR. This matches
            // writeTypedList in writeToParcel, and each element then uses the field order of the
            // outer class.
            list = parcel.createTypedArrayList(LegacyDonation.CREATOR)
            metadata = parcel.readParcelable(PaginationData::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(list)
            parcel.writeParcelable(metadata, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pager> {
            override fun createFromParcel(parcel: Parcel): Pager {
                return Pager(parcel)
            }

            override fun newArray(size: Int): Array<Pager?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Not written to the parcel, so it is lost when a donation is passed through one.
     */
    var donor: Member? = null

    /**
     * Gson fills this field from the JSON key AmountRaised and not from the Kotlin name.
     */
    @SerializedName("AmountRaised")
    var amountRaised: Amount? = null
    var anonymousDonation = 0
    var countryCode: String? = null
    var dateCreated: String? = null
    /**
     * Recomputed on every access. It parses dateCreated as an ISO zoned date-time into an
     * OffsetDateTime, then drops the offset and keeps the local wall-clock time.
     */
    val date: LocalDateTime get () = OffsetDateTime.parse(dateCreated, DateTimeFormatter.ISO_ZONED_DATE_TIME).toLocalDateTime()
    var donorId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var fullName: String? = null
    var id: String? = null
    var message: String? = null
    var privateDonation: String? = null
    var privateMessage: String? = null
    var teamDonation = false
    var isOldDonation: Boolean? = null

    constructor(parcel: Parcel) : this() {
        amountRaised = parcel.readParcelable(Amount::class.java.classLoader)
        anonymousDonation = parcel.readInt()
        countryCode = parcel.readString()
        dateCreated = parcel.readString()
        donorId = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        fullName = parcel.readString()
        id = parcel.readString()
        message = parcel.readString()
        privateDonation = parcel.readString()
        privateMessage = parcel.readString()
        // The boolean is stored as a byte, 1 or 0. On reading, any nonzero byte counts as true.
        teamDonation = parcel.readByte() != 0.toByte()
        // Read with readValue so that a null isOldDonation survives the round trip.
        isOldDonation = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Must mirror the Parcel constructor's read order field for field. Adding a field means adding
     * it at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(amountRaised, flags)
        parcel.writeInt(anonymousDonation)
        parcel.writeString(countryCode)
        parcel.writeString(dateCreated)
        parcel.writeString(donorId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(id)
        parcel.writeString(message)
        parcel.writeString(privateDonation)
        parcel.writeString(privateMessage)
        parcel.writeByte(if (teamDonation) 1 else 0)
        parcel.writeValue(isOldDonation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegacyDonation> {
        override fun createFromParcel(parcel: Parcel): LegacyDonation {
            return LegacyDonation(parcel)
        }

        override fun newArray(size: Int): Array<LegacyDonation?> {
            return arrayOfNulls(size)
        }
    }
}
