package com.jalreria.android.app.ui.donations

private const val CAMERA_MIC_PERMISSION = "camera-mic-permission"
/**
 * 90000 ms over MAX_PROGRESS 90 gives 1000 ms per progress step.
 */
private const val MAX_RECORD_TIME = (90 * 1000).toLong()
private const val MAX_PROGRESS = 90
