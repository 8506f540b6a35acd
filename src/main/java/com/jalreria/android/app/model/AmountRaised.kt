/*
 * Holds a fundraising amount with an optional currency symbol and renders it as whole-number text,
 * showing the symbol followed by 0 when the amount is zero or negative.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep
import com.jalreria.android.app.utils.roundDownToInteger
import timber.log.Timber

@Keep
class AmountRaised(
    var convertedAmount: Double,
    var convertedCurrencySymbol: String? = null,
    var originalAmount: Double) {

    /**
     * With symbol "$", 12.7 gives "$" plus value.roundDownToInteger(), while 0 or -3 gives "$0".
     */
    fun formatInt(value: Double) = if (value > 0) {
        convertedCurrencySymbol + value.roundDownToInteger()
    } else {
        "${convertedCurrencySymbol}0"
    }

    val formattedInt: String get() {
        return formatInt(convertedAmount)
    }

    /**
     * Same logic as formatInt on convertedAmount, but any exception is logged and the raw Double
     * text is returned.
     */
    val formattedValue: String get() {
        try {
            return if (convertedAmount > 0) {
                convertedCurrencySymbol + convertedAmount.roundDownToInteger()
            } else {
                "${convertedCurrencySymbol}0"
            }
        } catch (e: Exception) {
            Timber.e(e, "formattedValue")
            return convertedAmount.toString()
        }
    }
}
