/*
 * Defines the request code 100, visible only inside this file.
 */
package com.jalreria.android.app.ui.donations

private const val PERMISSION_REQUEST_CODE = 100
