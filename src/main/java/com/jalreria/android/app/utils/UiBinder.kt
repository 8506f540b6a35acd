/*
 * Data-binding adapters that render a StoryModel onto onboarding views. An image fades in when the
 * model is selected. The title text and the icon are set INVISIBLE, which keeps their layout
 * space, when their field is null or empty. Otherwise they are coloured white when selected and
 * tab_icon_unselected when not. The icon drawable is chosen by matching storyType against the
 * StoryType values.
 */
package com.jalreria.android.app.utils

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.jalreria.android.app.R
import com.jalreria.android.app.model.onboard.StoryModel
import com.jalreria.android.app.model.onboard.StoryType

@BindingAdapter("checkVisibility")
fun checkVisibility(view: ImageView, storyModel: StoryModel?) {

    // A null model counts as unselected. Selecting fades the view in over 350 ms, while
    // deselecting sets alpha to 0 with zero duration, so it vanishes at once.
    if (storyModel?.isSelected == true) view.animate().alpha(1F).setDuration(350)
    else view.animate().alpha(0F).duration = 0
}

@BindingAdapter(value = ["showStoryText"])
fun showStoryText(textView: TextView, storyModel: StoryModel?) {
    // A null model and a null or empty title both take this branch, because the safe call yields
    // null.
    if (storyModel?.storyTitle.isNullOrEmpty()) {
        textView.visibility = View.INVISIBLE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = storyModel?.storyTitle
        // The text and colour are set on every bind, so a recycled view always reflects the
        // current selection.
        if (storyModel?.isSelected == true) {
            textView.setTextColor(
                textView.context.getColorFromRes(
                    R.color.white
                )
            )
        } else {
            textView.setTextColor(
                textView.context.getColorFromRes(
                    R.color.tab_icon_unselected
                )
            )
        }
    }

}

@BindingAdapter(value = ["showStoryIcon"])
fun showStoryIcon(imageView: ImageView, storyModel: StoryModel?) {
    // This is the same empty check as the title, applied to storyType, so a model without a type
    // shows no icon at all.
    if (storyModel?.storyType.isNullOrEmpty()) {
        imageView.visibility = View.INVISIBLE
    } else {
        imageView.visibility = View.VISIBLE
        if (storyModel?.isSelected == true) {
            // The tint list is set before the drawable and applies to whatever image is set below.
            ImageViewCompat.setImageTintList(
                imageView,
                ColorStateList.valueOf(
                    imageView.context.getColorFromRes(
                        R.color.white
                    )
                )
            )
        } else {
            ImageViewCompat.setImageTintList(
                imageView,
                ColorStateList.valueOf(
                    imageView.context.getColorFromRes(
                        R.color.tab_icon_unselected
                    )
                )
            )
        }
        // Any storyType that matches none of the four StoryType values, such as an unknown string,
        // falls back to ic_media.
        imageView.setImageResource(
            when (storyModel?.storyType) {
                StoryType.Feed.value -> R.drawable.ic_feed_onboard

                StoryType.Create.value -> R.drawable.ic_create_onboard

                StoryType.Team.value -> R.drawable.ic_team_onboard


                StoryType.More.value -> R.drawable.ic_more_onboard

                else -> R.drawable.ic_media

            }
        )


    }

}
