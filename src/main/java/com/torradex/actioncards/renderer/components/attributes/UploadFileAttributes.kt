package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class UploadFileAttributes(val attributes: ComponentAttributes) {
    /**
     * Calling toString on a null String gives "null", so a missing name or label becomes the text
     * "null". name can be reassigned.
     */
    var name: String = (attributes.attributes["name"] as? String).toString()
    val label: String = (attributes.attributes["label"] as? String).toString()
    val type: String? = attributes.attributes["type"] as? String
    val enabledThumbnailIcon: Boolean? = attributes.attributes["enabledThumbnailIcon"] as? Boolean
    val targetBucketId: String? = attributes.attributes["targetBucketId"] as? String
    val imageSrc: String? = attributes.attributes["imageSrc"] as? String
    val cardInstanceId: String = attributes.cardInstanceId
}
