/*
 * Opens the sticker text editor, passing the data, the aspect ratio's ordinal and the screen value
 * in a bundle.
 */
package com.jalreria.android.app.ui.donations

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.jalreria.android.app.R

fun StickerEditFragment.launchStickerEditText(data: String) {
    val bundle = Bundle().apply {
        putString("DATA", data)
        putInt("RATIO_TYPE", aspectRatio.ordinal)
        putInt("SCREEN_TYPE", screen)
    }
    findNavController().navigate(
        R.id.action_stickerEditFragment_to_stickerEditTextFragment,
        bundle, jalreriaActivity?.cameraNavOptions
    )
}
