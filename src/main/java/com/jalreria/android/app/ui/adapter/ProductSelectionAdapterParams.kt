/*
 * Carries resolved colour ints and the night flag into each product row.
 */
package com.jalreria.android.app.ui.adapter

data class ProductSelectionAdapterParams(
    val headingColor: Int,
    val textColor: Int,
    val selectionColor: Int,
    val useNightColors: Boolean
)
