/*
 * Describes one media file as a flat set of nullable properties, each defaulting to null so the
 * class can be built with no arguments. Properties typed Any? accept values of any type, so code
 * reading them has to check the runtime type before use. The four URL strings, defaultURL,
 * heroURL, thumbnailURL and tinyURL, are independent properties with no link between them in this
 * class.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class MediaFile(
    var active_date: Any? = null,
    var approved: Boolean? = null,
    var asset_type: Any? = null,
    var caption: Any? = null,
    var country_code: Any? = null,
    var created: String? = null,
    var custom_activation: Boolean? = null,
    var defaultURL: String? = null,
    var deleted: Boolean? = null,
    var description: Any? = null,
    var expire_date: Any? = null,
    var featured: Boolean? = null,
    var filename: String? = null,
    var gender: Any? = null,
    var heroURL: String? = null,
    var id: String? = null,
    var last_edited_by: Any? = null,
    var link_text: Any? = null,
    var link_url: Any? = null,
    var locale: Any? = null,
    var medialibrary_id: String? = null,
    var order: Int? = null,
    var platform: Any? = null,
    var position: String? = null,
    var tag: Boolean? = null,
    var thumbnailURL: String? = null,
    var tinyURL: String? = null,
    var title: Any? = null,
    var tracking_name: Any? = null
)
