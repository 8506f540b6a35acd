/*
 * Immutable value holding an amount, date, name, image, unit, optional message and optional id.
 */
package com.jalreria.android.app.ui.adapter

data class PhysicalData(
    val amount: String,
    val date: String,
    val name: String,
    val image: String,
    val unit: Int,
    val message: String?,
    val id: String? = ""
)
