package com.jalreria.android.app.ui.adapter

/**
 * File-private status string, visible only inside this file.
 */
private val AVAILABLE = "available"
