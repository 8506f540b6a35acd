/*
 * Groups a list of MediaFile objects with a library's id, name, identifier and created string; the
 * list property itself is named MediaFile.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class MediaLibrary(
    var MediaFile: List<MediaFile>? = null,
    var created: String? = null,
    var id: String? = null,
    var identifier: Any? = null,
    var name: String? = null
)
