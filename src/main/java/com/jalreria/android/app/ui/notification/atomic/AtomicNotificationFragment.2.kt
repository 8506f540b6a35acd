package com.jalreria.android.app.ui.notification.atomic

/**
 * Top-level and private, so visible only within this file.
 */
private const val DEEPLINK = "deeplink"
