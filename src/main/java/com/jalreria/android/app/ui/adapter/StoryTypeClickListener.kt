/*
 * Wraps a lambda so a layout can forward a story and its position.
 */
package com.jalreria.android.app.ui.adapter

import com.jalreria.android.app.model.onboard.StoryModel

class StoryTypeClickListener(val clickListener: (storyType: StoryModel, position: Int) -> Unit) {

    fun onClick(storyType: StoryModel, position: Int) = clickListener(storyType, position)
}
