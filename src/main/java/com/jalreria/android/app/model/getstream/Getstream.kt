/*
 * Root Gson model joining the chat and feed sections, both defaulting non-null.
 */
package com.jalreria.android.app.model.getstream

import com.google.gson.annotations.SerializedName

data class Getstream(

	@field:SerializedName("chat")
	var chat: Chat? = Chat(),

	@field:SerializedName("feed")
	var feed: Feed? = Feed()
)
