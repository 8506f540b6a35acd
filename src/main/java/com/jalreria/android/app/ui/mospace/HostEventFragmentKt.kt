/*
 * Declares internal numeric constants, exposed to Java under the class name HostEventFragmentKt.
 */
@file:JvmName("HostEventFragmentKt")

package com.jalreria.android.app.ui.mospace

internal const val GLIDE_IMAGE_HEIGHT = 300

internal const val GLIDE_TIME_OUT = 60 * 1000

internal const val IMAGE_CROP_HEIGHT_RATIO = 1

internal const val IMAGE_CROP_WIDTH_RATIO = 3
