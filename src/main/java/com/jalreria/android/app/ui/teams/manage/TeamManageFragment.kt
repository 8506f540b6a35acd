package com.jalreria.android.app.ui.teams.manage

/**
 * Private to this file, so no other file in the package can reference it.
 */
private const val ARG1 = "{ARG1}"
