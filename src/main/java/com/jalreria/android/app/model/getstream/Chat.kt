/*
 * Gson-mapped chat section holding one user id, null unless set.
 */
package com.jalreria.android.app.model.getstream

import com.google.gson.annotations.SerializedName

data class Chat(

	@field:SerializedName("userId")
	var userId: String? = null
)
