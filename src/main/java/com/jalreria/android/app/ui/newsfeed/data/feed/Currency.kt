/*
 * Gson-mapped currency code and symbol, both nullable, nested inside Donation.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

data class Currency(

	@field:SerializedName("code")
	var code: String? = null,

	@field:SerializedName("symbol")
	var symbol: String? = null
)
