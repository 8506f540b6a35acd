/*
 * Gson-mapped donation record with amount, anonymity flag, date and id.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/**
 * Amount and date stay strings; currency starts as an empty Currency rather than null.
 */
data class Donation(

	@field:SerializedName("amount")
	var amount: String? = null,

	@field:SerializedName("anonymous")
	var anonymous: Boolean? = null,

	@field:SerializedName("currency")
	var currency: Currency? = Currency(),

	@field:SerializedName("date")
	var date: String? = null,


	@field:SerializedName("id")
	var id: String? = null
)
