/*
 * Reads an upload field's settings once at construction, taking values straight from the attribute
 * map rather than through getVariableString.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class UploadFileAttributes(val attributes: ComponentAttributes) {
    /**
     * A missing name or label becomes an empty string.
     * name can be reassigned.
     */
    var name: String = (attributes.attributes["name"] as? String) ?: ""
    val label: String = (attributes.attributes["label"] as? String) ?: ""
    /**
     * These stay null when the key is missing or holds another type.
     */
    val type: String? = attributes.attributes["type"] as? String
    val enabledThumbnailIcon: Boolean? = attributes.attributes["enabledThumbnailIcon"] as? Boolean
    val targetBucketId: String? = attributes.attributes["targetBucketId"] as? String
    val imageSrc: String? = attributes.attributes["imageSrc"] as? String
    val cardInstanceId: String = attributes.cardInstanceId
}
