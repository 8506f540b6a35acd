package com.jalreria.android.app.utils

import android.graphics.Bitmap

/**
 * The photo just taken or picked on the camera screen, handed to the sticker editor.
 */
var ext_Bitmap: Bitmap? = null
