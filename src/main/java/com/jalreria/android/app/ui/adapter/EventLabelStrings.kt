/*
 * Holds five nullable label strings in one data value, with generated equality.
 */
package com.jalreria.android.app.ui.adapter

data class EventLabelStrings(
    val dateLabelString: String?,
    val timeLabelString: String?,
    val locationLabelString: String?,
    val moreLabelString: String?,
    val lessLabelString: String?
)
