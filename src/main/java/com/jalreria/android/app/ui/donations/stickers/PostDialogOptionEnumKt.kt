/*
 * Maps an option string back to its entry. It throws NoSuchElementException when no option matches
 * exactly, including on a difference in case.
 */
package com.jalreria.android.app.ui.donations.stickers

fun fromPostDialogOptionEnumString(type: String): PostDialogOptionEnum {
    return PostDialogOptionEnum.entries.first { it.option == type }
}
