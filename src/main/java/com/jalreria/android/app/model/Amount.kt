/*
 * Carries a money value in its original and converted currencies, all as strings, and passes it
 * between Android components as a Parcelable. writeToParcel writes the six fields in a fixed
 * order. The parcel constructor reads them back in that same order, and the CREATOR companion
 * rebuilds instances through that constructor.
 */
package com.jalreria.android.app.model

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber

class Amount : Parcelable {
    var originalAmount: String? = ""

    var originalCurrencyCode: String? = ""

    var originalCurrencySymbol: String? = ""

    var convertedAmount: String? = ""

    var convertedCurrencyCode: String? = ""

    /**
     * Symbol of the converted currency; toString labels it convertedCurrencySymbol.
     */
    var currencySymbol: String? = ""

    constructor()

    /**
     * The read order must match writeToParcel exactly; swapping two reads would put values in the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        originalAmount = parcel.readString()
        originalCurrencyCode = parcel.readString()
        originalCurrencySymbol = parcel.readString()
        convertedAmount = parcel.readString()
        convertedCurrencyCode = parcel.readString()
        currencySymbol = parcel.readString()
    }

    /**
     * Returns 0.0 both for null and for text that isn't a number. For example, "12.50" gives 12.5,
     * and "abc" gives 0.0 with a debug log.
     */
    fun getConvertedAmountAsDouble() = try {
        convertedAmount?.toDouble() ?: 0.0
    } catch (e: NumberFormatException) {
        Timber.d("Failed to convert $convertedAmount to a double.")
        0.0
    }

    override fun toString(): String {
        return "Amount{" +
                "originalAmount='" + originalAmount + '\''.toString() +
                ", originalCurrencyCode='" + originalCurrencyCode + '\''.toString() +
                ", originalCurrencySymbol='" + originalCurrencySymbol + '\''.toString() +
                ", convertedAmount='" + convertedAmount + '\''.toString() +
                ", convertedCurrencyCode='" + convertedCurrencyCode + '\''.toString() +
                ", convertedCurrencySymbol='" + currencySymbol + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalAmount)
        parcel.writeString(originalCurrencyCode)
        parcel.writeString(originalCurrencySymbol)
        parcel.writeString(convertedAmount)
        parcel.writeString(convertedCurrencyCode)
        parcel.writeString(currencySymbol)
    }

    companion object CREATOR : Parcelable.Creator<Amount> {
        override fun createFromParcel(parcel: Parcel) = Amount(parcel)

        /**
         * Each slot starts as null until the caller fills it.
         */
        override fun newArray(size: Int) = arrayOfNulls<Amount?>(size)
    }
}
