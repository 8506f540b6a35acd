/*
 * Pairs an integer width and height into one comparable value.
 */
package com.jalreria.android.app.ui.donations

data class SizeItem(val width: Int, val height: Int)
