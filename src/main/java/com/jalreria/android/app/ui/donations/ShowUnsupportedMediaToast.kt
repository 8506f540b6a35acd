/*
 * Shows a fixed toast when the picked media type is unsupported.
 */
package com.jalreria.android.app.ui.donations

import com.jalreria.android.app.utils.showToast

internal fun showUnsupportedMediaToast(fragment: StickerFragment) {
    fragment.showToast("Selected media type is not supported")
}
