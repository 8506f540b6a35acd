/*
 * One row in the post-type list, where isSelected is a var that can change in place without a
 * copy.
 */
package com.jalreria.android.app.ui.donations.stickers

data class PostOption(
    val postType: PostDialogOptionEnum,
    val name: String,
    val description: String,
    var isSelected: Boolean
)
