/*
 * Declares PENDING, a string constant visible only within this file.
 */
package com.jalreria.android.app.ui.teams

private val PENDING = "pending"
