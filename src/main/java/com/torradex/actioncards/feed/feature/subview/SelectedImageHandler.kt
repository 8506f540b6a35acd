/*
 * Writes a picked image's path into the awaiting component's imageSrc attribute and refreshes it.
 */
package com.torradex.actioncards.feed.feature.subview

import android.net.Uri

internal suspend fun CardSubviewActivity.applySelectedImage(selectedImageUri: Uri) {
    val source = selectedImagePath(selectedImageUri)
    val component = renderedLayout?.findComponent(selectedCardForUploadComponentName)
    val configurator = component?.attributes
    configurator?.attributes?.put("imageSrc", source)
    configurator?.let { component?.onAttributesUpdate(it) }
    // Clearing the name means no component awaits a picked image afterward.
    selectedCardForUploadComponentName = ""
}
