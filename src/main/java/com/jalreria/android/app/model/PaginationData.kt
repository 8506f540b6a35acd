/*
 * Holds paging state that Gson fills and that is passed through a Parcel; the Parcel constructor
 * must read the four ints in the same order writeToParcel writes them. Gson fills total from the
 * JSON key pageCount.
 */
package com.jalreria.android.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaginationData() : Parcelable {
    @SerializedName("pageCount")
    var total: Int = 0
    var current: Int = 0
    var next: Int = 0
    var totalItemCount: Int = 0

    constructor(parcel: Parcel) : this() {
        total = parcel.readInt()
        current = parcel.readInt()
        next = parcel.readInt()
        totalItemCount = parcel.readInt()
    }

    /**
     * True while current is below total: with total 3, current 2 gives true and current 3 gives
     * false; with both left at 0 it is false.
     */
    fun hasNext(): Boolean {
        return current < total
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(current)
        parcel.writeInt(next)
        parcel.writeInt(totalItemCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaginationData> {
        override fun createFromParcel(parcel: Parcel): PaginationData {
            return PaginationData(parcel)
        }

        override fun newArray(size: Int): Array<PaginationData?> {
            return arrayOfNulls(size)
        }
    }

}
