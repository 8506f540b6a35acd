/*
 * Holds the image URLs from an event upload reply; the wrapper and every URL field are nullable.
 */
package com.jalreria.android.app.network.api

data class EventUploadResponse(var urls: ImageUrls? = null) {
    data class ImageUrls(
        var filename: String? = null,
        var tiny: String? = null,
        var hero: String? = null,
        var thumbnail: String? = null,
    )
}
