/*
 * Implements DialogCallback with both button handlers empty, so pressing either button triggers no
 * action.
 */
package com.jalreria.android.app.ui.donations

import com.jalreria.android.app.utils.DialogCallback

class StickerShareFragmentShareToFacebookStoryCallback internal constructor() : DialogCallback {
    override fun leftButtonCallBack() {
    }

    override fun rightButtonCallBack() {
    }
}
