/*
 * Drives the three newsfeed filter tabs (everything, my posts, team posts) on a
 * FragmentNewsfeedBinding. handleFeedFilterUI restores the tab for the view model's stored filter,
 * localises the labels, and wires up the check, label and app bar scroll listeners.
 * handleFeedFilter is the shared step: it reports a filter to the caller's listener and makes the
 * matching button the only checked one, with its label highlighted. A pick by the user first goes
 * through postButtonClickEvent, which sends a tracking event and clears loadFeedsFromLocal. The
 * switchTo functions select a tab from code.
 */
package com.jalreria.android.app.ui.adapter.card

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentNewsfeedBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.newsfeed.GetStreamViewModel
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment.FILTER

public fun handleFeedFilterUI(
    context: Context,
    mBinding: FragmentNewsfeedBinding?,
    jalreriaViewModel: JalreriaViewModel,
    getstreamViewModel: GetStreamViewModel,
    eventListener: ((FILTER) -> Unit)? = null
) {

    // When the stored filter is everything and loadFeedsFromLocal is false, the flag is set to
    // false and then null. Observers see both values in turn, and the flag ends up null.
    if (getstreamViewModel.selectedFilter.value == FILTER.EVERYTHING && getstreamViewModel.loadFeedsFromLocal.value == false) {
        getstreamViewModel.loadFeedsFromLocal.value = false
        getstreamViewModel.loadFeedsFromLocal.value = null
    }
    val selectedFilter = getstreamViewModel.selectedFilter.value ?: FILTER.EVERYTHING
    if (mBinding != null) {
        // Runs before the listeners below are attached, so restoring the saved tab checks a button
        // without sending a tracking event.
        handleFeedFilter(mBinding, eventListener, selectedFilter)
    }
    mBinding?.apply {
        // Localise strings
        txtEverything?.text = jalreriaViewModel.localiseString(
            context,
             R.string.localise_newsfeed_filter_trending_everything)
        txtMyPost?.text = jalreriaViewModel.localiseString(
            context,
            R.string.localise_newsfeed_filter_myposts_title)
        txtTeamPost?.text = jalreriaViewModel.localiseString(
            context,
            R.string.localise_stream_feed_filter_team_posts)
        checkEverything.setOnCheckedChangeListener { _, isChecked ->
            if (NewsFeedFragment.requesting) {
                (checkEverything as CompoundButton).isChecked = false
                return@setOnCheckedChangeListener
            }
            // Unchecks are ignored, because handleFeedFilter unchecks the other two buttons and
            // their listeners must not react to that.
            if (isChecked) {
                val filter = FILTER.EVERYTHING
                postButtonClickEvent(jalreriaViewModel, getstreamViewModel, filter)
                handleFeedFilter(this, eventListener, filter)
            }
        }

        checkMyPost.setOnCheckedChangeListener { _, isChecked ->
            if (NewsFeedFragment.requesting) {
                (checkMyPost as CompoundButton).isChecked = false
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                val filter = FILTER.MY_POST
                postButtonClickEvent(jalreriaViewModel, getstreamViewModel, filter)
                handleFeedFilter(this, eventListener, filter)
            }
        }

        checkTeamPost?.setOnCheckedChangeListener { _, isChecked ->
            if (NewsFeedFragment.requesting) {
                (checkTeamPost as CompoundButton).isChecked = false
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                val filter = FILTER.MY_TEAM
                postButtonClickEvent(jalreriaViewModel, getstreamViewModel, filter)
                handleFeedFilter(this, eventListener, filter)
            }
        }

        // Tapping a label checks its button. This runs the listener above only if the button was
        // not already checked.
        txtEverything.setOnClickListener {
            this.checkEverything.isChecked = true
        }
        txtMyPost.setOnClickListener {
            this.checkMyPost.isChecked = true
        }
        txtTeamPost.setOnClickListener {
            this.checkTeamPost.isChecked = true
        }

        // Scroll listener, update icon on scroll
        this.appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // An offset of 0 means the app bar is fully expanded. An absolute offset equal to
            // totalScrollRange means it is fully collapsed, for example range 200 and offset -200.
            // Offsets in between leave the icons unchanged.
            if (verticalOffset == 0) {
                // Hide all icon
                this.imgEverythingSelected.visibility = View.GONE
                this.imgMyPostSelected.visibility = View.GONE
                this.imgTeamPostSelected.visibility = View.GONE
            } else if (Math.abs(verticalOffset) == totalScrollRange) {
                // Show icon for selected tab
                this.imgEverythingSelected.visibility =
                    if (this.checkEverything.isChecked) View.VISIBLE else View.INVISIBLE
                this.imgMyPostSelected.visibility =
                    if (this.checkMyPost.isChecked) View.VISIBLE else View.INVISIBLE
                this.imgTeamPostSelected.visibility =
                    if (this.checkTeamPost.isChecked) View.VISIBLE else View.INVISIBLE
            }
        })
    }
}

/**
 * Handle tracking event when user clicks on a filter button
 */
private fun postButtonClickEvent(
    jalreriaViewModel: JalreriaViewModel,
    getstreamViewModel: GetStreamViewModel,
    filter: FILTER
) {
    val buttonText = when (filter) {
        FILTER.EVERYTHING -> "Everything"
        FILTER.MY_POST -> "My Posts"
        FILTER.MY_TEAM -> "Team Posts"
    }
    // The screen name and context come from the filter stored in the view model, read before
    // handleFeedFilter hands the new filter to the listener. The button text names the filter just
    // picked.
    val screenName = when (getstreamViewModel.selectedFilter.value ?: FILTER.EVERYTHING) {
        FILTER.EVERYTHING -> "Feed"
        FILTER.MY_POST -> "My Posts"
        FILTER.MY_TEAM -> "Team Posts"
    }
    val context = when (getstreamViewModel.selectedFilter.value ?: FILTER.EVERYTHING) {
        FILTER.EVERYTHING -> "Feed_Everything"
        FILTER.MY_POST -> "Feed_My_Posts"
        FILTER.MY_TEAM -> "Feed_Team_Posts"
    }
    jalreriaViewModel.trackMixPanel(
        "button_clicked", mapOf(
            "screen_name" to screenName,
            "button_text" to buttonText,
            "context" to context,
        )
    )
    // Assigned false and then null, so observers see a false before the flag is cleared.
    getstreamViewModel.loadFeedsFromLocal.value = false
    getstreamViewModel.loadFeedsFromLocal.value = null
}

/**
 * Notify the listener of the selected filter and update the filter tabs
 */
private fun handleFeedFilter(
    mBinding: FragmentNewsfeedBinding,
    eventListener: ((FILTER) -> Unit)?,
    selectedFilter: FILTER
) {
    eventListener?.invoke(selectedFilter)

    mBinding.apply {
        val radios = listOf(checkEverything, checkMyPost, checkTeamPost)
        val labels = listOf(txtEverything, txtMyPost, txtTeamPost)
        val colorResIds =
            listOf(R.color.tab_icon_selected, R.color.color_hint, R.color.color_hint)

        // The index follows the order of radios and labels, so both lists and this mapping must
        // stay in step.
        val selectedIndex = when (selectedFilter) {
            FILTER.EVERYTHING -> 0
            FILTER.MY_POST -> 1
            FILTER.MY_TEAM -> 2
        }
        // CompoundButton fires its listener only when the state changes, so re-checking an already
        // checked button adds no event.
        radios.forEachIndexed { index, radio ->
            radio.isChecked = index == selectedIndex
        }
        labels.forEachIndexed { index, label ->
            val colorRes = if (index == selectedIndex)
                colorResIds[0]
            else colorResIds[1]

            label.setTextColor(ContextCompat.getColor(label.context, colorRes))
        }
    }
}

fun switchToTeamsTab(
    mBinding: FragmentNewsfeedBinding?,
    eventListener: ((FILTER) -> Unit)? = null
) {
    mBinding?.let {
        val filter = FILTER.MY_TEAM
        // If the team button was unchecked, checking it inside handleFeedFilter fires any listener
        // set by handleFeedFilterUI. A tracking event and a second filter notification can then
        // follow.
        handleFeedFilter(it, eventListener, filter)
        mBinding.checkTeamPost.isChecked = true
    }
}

fun switchToMyPostTab(
    mBinding: FragmentNewsfeedBinding?,
    eventListener: ((FILTER) -> Unit)? = null
) {
    mBinding?.let {
        val filter = FILTER.MY_POST
        // Performs the same steps as switchToTeamsTab, for the my posts tab.
        handleFeedFilter(it, eventListener, filter)
        mBinding.checkMyPost.isChecked = true
    }
}
