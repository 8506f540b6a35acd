/*
 * Exposes the fragment's localiseString as an (Int) -> String function.
 */
package com.jalreria.android.app.ui.donations

class StickerEditLocaliseFunction(private val receiver: StickerEditFragment) : (Int) -> String {
    override fun invoke(stringResId: Int) = receiver.localiseString(stringResId)
}
