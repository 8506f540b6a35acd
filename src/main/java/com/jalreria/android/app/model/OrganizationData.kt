/*
 * Carries one organization's details as a Parcelable; Gson reads the JSON key num_members into
 * memberCount, and only memberCountText can be changed later.
 */
package com.jalreria.android.app.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class OrganizationData(
    val id: String?,
    val title: String?,
    val url: String?,
    @SerializedName("num_members")
    val memberCount: String?,
    var memberCountText: String?
) : Parcelable
