/*
 * Parcelable settings holding a view id and a stream container instance id, plus a fixed tag
 * string.
 */
package com.torradex.actioncards.feed.feature.aacsdk_fragment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AACSDKFragmentSettings(
    val viewId: Int,
    val streamContainerInstanceId: String
) : Parcelable {
    companion object { const val TAG = "AACSDKFragmentSettings" }
}
