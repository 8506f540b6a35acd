/*
 * Groups an optional list of pages under a title and a storyType string; isSelected defaults to
 * false but may be null.
 */
package com.jalreria.android.app.model.onboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryModel(
    var pages: ArrayList<PageModel>? = null,
    var storyType: String? = null,
    var storyTitle: String? = null,
    var isSelected: Boolean? = false
) : Parcelable
