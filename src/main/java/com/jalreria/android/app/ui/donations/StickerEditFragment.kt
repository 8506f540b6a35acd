package com.jalreria.android.app.ui.donations

/**
 * File-private, so only code in this file reads it; 1.25f equals 125%.
 */
private const val zoomDefault = 1.25f
