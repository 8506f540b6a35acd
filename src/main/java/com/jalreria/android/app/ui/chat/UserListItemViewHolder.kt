/*
 * Declares one file-private string constant for code in this file.
 */
package com.jalreria.android.app.ui.chat

private const val NULL_CAPTAIN = "{*&[NULL CAPTAIN]&*}"
