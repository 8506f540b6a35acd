/*
 * Keeps the page counters for an event list and passes them between components as four ints in a
 * fixed order.
 */
package com.jalreria.android.app.model

import android.os.Parcel
import android.os.Parcelable

class EventsPaginationData() : Parcelable {
    var total: Int = 0
    var current: Int = 0
    var first: Int = 0
    var last: Int = 0


    constructor(parcel: Parcel) : this() {
        total = parcel.readInt()
        current = parcel.readInt()
        first = parcel.readInt()
        last = parcel.readInt()
    }

    /**
     * Compares only current with last. Current 3 and last 5 gives true, and current 5 and last 5
     * gives false. The all-zero defaults also give false.
     */
    fun hasNext(): Boolean {
        return current != last
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(current)
        parcel.writeInt(first)
        parcel.writeInt(last)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventsPaginationData> {
        override fun createFromParcel(parcel: Parcel): EventsPaginationData {
            return EventsPaginationData(parcel)
        }

        override fun newArray(size: Int): Array<EventsPaginationData?> {
            return arrayOfNulls(size)
        }
    }
}
