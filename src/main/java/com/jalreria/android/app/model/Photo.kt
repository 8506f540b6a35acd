/*
 * Wraps a photo's thumbnail and default image URIs. Photos come either from a member's profile
 * picture response or from two URL strings, and both paths parse the URLs with
 * UriHelper.parseSecureUrl.
 */
package com.jalreria.android.app.model

import android.net.Uri
import com.jalreria.android.app.network.api.MemberResponse
import com.jalreria.android.app.utils.UriHelper

class Photo(
    id: Int,
    thumbnailURL: Uri,
    defaultURL: Uri,
    galleryPosition: Int
) {

    val id: Int = id
    var thumbnailURL: Uri = thumbnailURL
    val defaultURL: Uri = defaultURL
    val galleryPosition: Int = galleryPosition

    /**
     * Uses the default URI only when the thumbnail is Uri.EMPTY, as in the placeholder photo.
     */
    fun url(): Uri {
        if (thumbnailURL == Uri.EMPTY) {
            return defaultURL
        }
        return thumbnailURL
    }

    fun mogressFilePath(): String = thumbnailURL.path ?: ""

    companion object {
        fun fromProfilePicture(profilePicture: MemberResponse.ProfilePicture?): Photo {
            return try {
                Photo(
                    profilePicture!!.id,
                    UriHelper.parseSecureUrl(profilePicture.thumbnailURL),
                    UriHelper.parseSecureUrl(profilePicture.defaultURL),
                    profilePicture.position ?: 0
                )
            } catch (e: Exception) {
                // Any exception, including a null profilePicture failing at the !! or a parse
                // error, gives a placeholder photo with id 0, position 0 and empty URIs.
                Photo(0, Uri.EMPTY, Uri.EMPTY, 0)
            }
        }
    }

    constructor(thumbnailURL: String, defaultURL: String) : this(
        0,
        UriHelper.parseSecureUrl(thumbnailURL),
        UriHelper.parseSecureUrl(defaultURL),
        0
    )
}
