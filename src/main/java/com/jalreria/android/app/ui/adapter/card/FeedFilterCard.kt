/*
 * Drives the news feed's three filter controls (everything, my posts, team posts) on a
 * FragmentNewsfeedBinding. handleFeedFilterUI first applies the filter stored in
 * GetStreamViewModel. It then labels the controls with localised text and installs listeners, so
 * an accepted selection goes through handleFeedFilter, which checks exactly one control, colours
 * the labels and reports the filter to the optional eventListener. Selections are refused while
 * NewsFeedFragment.requesting is set, and each accepted one resets loadFeedsFromLocal to null.
 * switchToTeamsTab and switchToMyPostTab select a filter from code, and an app bar offset listener
 * shows a marker for the chosen filter only when the bar is fully collapsed.
 */
package com.jalreria.android.app.ui.adapter.card

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentNewsfeedBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.newsfeed.GetStreamViewModel
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import kotlin.math.abs

class FeedFilterCard {
    companion object {
        fun handleFeedFilterUI(
            context: Context,
            mBinding: FragmentNewsfeedBinding?,
            jalreriaViewModel: JalreriaViewModel,
            getstreamViewModel: GetStreamViewModel,
            eventListener: ((NewsFeedFragment.FILTER) -> Unit)? = null
        ) {
            // This runs only when the filter is EVERYTHING and the flag is exactly false, and it
            // leaves loadFeedsFromLocal at null. A null or true flag is left as it is.
            if (getstreamViewModel.selectedFilter.value == NewsFeedFragment.FILTER.EVERYTHING && getstreamViewModel.loadFeedsFromLocal.value == false) {
                getstreamViewModel.loadFeedsFromLocal.value = false
                getstreamViewModel.loadFeedsFromLocal.value = null
            }
            // A null filter is treated as EVERYTHING. These calls run before the check listeners
            // below are installed, so the check changes they make do not trigger the flag reset in
            // those listeners.
            when (getstreamViewModel.selectedFilter.value) {
                NewsFeedFragment.FILTER.EVERYTHING, null -> {
                    if (mBinding != null) handleFeedFilter(mBinding, eventListener, NewsFeedFragment.FILTER.EVERYTHING)

                }
                NewsFeedFragment.FILTER.MY_POST -> {
                    if (mBinding != null) handleFeedFilter(mBinding, eventListener, NewsFeedFragment.FILTER.MY_POST)
                }
                NewsFeedFragment.FILTER.MY_TEAM -> {
                    if (mBinding != null) handleFeedFilter(mBinding, eventListener, NewsFeedFragment.FILTER.MY_TEAM)
                }
            }

            (mBinding?.txtEverything)?.text =
                jalreriaViewModel.localiseString(
                    context,
                    R.string.localise_newsfeed_filter_trending_everything
                )
            (mBinding?.txtMyPost)?.text =
                jalreriaViewModel.localiseString(
                    context,
                    R.string.localise_newsfeed_filter_myposts_title
                )
            (mBinding?.txtTeamPost)?.text =
                jalreriaViewModel.localiseString(
                    context,
                    R.string.localise_stream_feed_filter_team_posts
                )

            // The listeners are installed only when mBinding is non-null, which is why mBinding!!
            // inside them holds. Events with isChecked false are ignored, so the unchecking that
            // handleFeedFilter does to the other two controls does nothing here.
            mBinding?.checkEverything?.setOnCheckedChangeListener { _, isChecked ->
                if(!NewsFeedFragment.requesting){
                    if (isChecked) {
                        getstreamViewModel.loadFeedsFromLocal.value = false
                        getstreamViewModel.loadFeedsFromLocal.value = null
                        handleFeedFilter(mBinding!!, eventListener, NewsFeedFragment.FILTER.EVERYTHING)
                    }
                }else {
                    // While a request is in flight the new check is undone at once. The previous
                    // selection stays checked, because handleFeedFilter is not called.
                    mBinding?.checkEverything?.isChecked = false
                }

            }

            mBinding?.checkMyPost?.setOnCheckedChangeListener { _, isChecked ->
                if(!NewsFeedFragment.requesting){
                    if (isChecked) {
                        getstreamViewModel.loadFeedsFromLocal.value = false
                        getstreamViewModel.loadFeedsFromLocal.value = null
                        handleFeedFilter(mBinding!!, eventListener, NewsFeedFragment.FILTER.MY_POST)
                    }
                }else {
                    mBinding?.checkMyPost?.isChecked = false
                }

            }

            mBinding?.checkTeamPost?.setOnCheckedChangeListener { _, isChecked ->
                if(!NewsFeedFragment.requesting){
                    if (isChecked) {
                        getstreamViewModel.loadFeedsFromLocal.value = false
                        getstreamViewModel.loadFeedsFromLocal.value = null
                        handleFeedFilter(mBinding!!, eventListener, NewsFeedFragment.FILTER.MY_TEAM)
                    }
                }
                else {
                    mBinding?.checkTeamPost?.isChecked = false
                }
            }

            // Tapping a label only sets its check control, so the tap goes through that control's
            // listener and its requesting guard.
            mBinding?.txtEverything?.setOnClickListener {
                mBinding.checkEverything.isChecked = true
            }

            mBinding?.txtMyPost?.setOnClickListener {
                mBinding.checkMyPost.isChecked = true
            }

            mBinding?.txtTeamPost?.setOnClickListener {
                mBinding.checkTeamPost.isChecked = true
            }

            // Selection indicators are hidden when expanded and shown only when fully collapsed
            mBinding?.appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange
                // An offset of 0 means the bar is fully expanded, and GONE removes the markers
                // from layout. Offsets between the two ends leave the markers as they were. For
                // example, with a totalScrollRange of 200, an offset of -100 changes nothing and
                // -200 shows the selected marker.
                if (verticalOffset == 0) {
                    mBinding.imgEverythingSelected.visibility = View.GONE
                    mBinding.imgMyPostSelected.visibility = View.GONE
                    mBinding.imgTeamPostSelected.visibility = View.GONE
                } else if (abs(verticalOffset) == totalScrollRange) {
                    // The unselected markers are set to INVISIBLE rather than GONE, so they keep
                    // their space while the bar is collapsed. If no control is checked, nothing
                    // changes.
                    if(mBinding.checkEverything.isChecked) {
                        mBinding.imgEverythingSelected.visibility = View.VISIBLE
                        mBinding.imgMyPostSelected.visibility = View.INVISIBLE
                        mBinding.imgTeamPostSelected.visibility = View.INVISIBLE
                    } else if(mBinding.checkMyPost.isChecked) {
                        mBinding.imgEverythingSelected.visibility = View.INVISIBLE
                        mBinding.imgMyPostSelected.visibility = View.VISIBLE
                        mBinding.imgTeamPostSelected.visibility = View.INVISIBLE
                    } else if(mBinding.checkTeamPost.isChecked) {
                        mBinding.imgEverythingSelected.visibility = View.INVISIBLE
                        mBinding.imgMyPostSelected.visibility = View.INVISIBLE
                        mBinding.imgTeamPostSelected.visibility = View.VISIBLE
                    }
                }
            })
        }

        private fun handleFeedFilter(
            mBinding: FragmentNewsfeedBinding,
            eventListener: ((NewsFeedFragment.FILTER) -> Unit)?,
            selectedFilter: NewsFeedFragment.FILTER
        ) {
            // The listener is told of the filter before any control changes state.
            eventListener?.invoke(selectedFilter)
            val buttons = listOf(
                mBinding.checkEverything,
                mBinding.checkMyPost,
                mBinding.checkTeamPost
            )
            val txtButtons = listOf(
                mBinding.txtEverything,
                mBinding.txtMyPost,
                mBinding.txtTeamPost
            )
            val colors = listOf(
                R.color.tab_icon_selected,
                R.color.color_hint,
                R.color.color_hint
            )
            // These indexes must follow the order of buttons and txtButtons above, so index 1
            // pairs checkMyPost with txtMyPost.
            val selectedIndex = when (selectedFilter) {
                NewsFeedFragment.FILTER.EVERYTHING -> 0
                NewsFeedFragment.FILTER.MY_POST -> 1
                NewsFeedFragment.FILTER.MY_TEAM -> 2
            }
            // Setting isChecked on a control whose state changes fires that control's change
            // listener if handleFeedFilterUI has installed one. For the two unchecked controls
            // that listener ignores the event.
            buttons.forEachIndexed { index, button ->
                button.isChecked = index == selectedIndex
            }
            txtButtons.forEachIndexed { index, button ->
                val color = if (index == selectedIndex) colors[0] else colors[1]
                button.setTextColor(
                    ContextCompat.getColor(button.context, color)
                )
            }
        }

        /**
         * Both switch methods do nothing when mBinding is null. If handleFeedFilterUI's listeners
         * are installed and the target control was unchecked, checking it inside handleFeedFilter
         * also runs that control's listener. The listener resets loadFeedsFromLocal and invokes
         * the eventListener given to handleFeedFilterUI, unless a request is in flight, in which
         * case the check is undone.
         */
        fun switchToTeamsTab (mBinding: FragmentNewsfeedBinding?,
                              eventListener: ((NewsFeedFragment.FILTER) -> Unit)? = null) {
            if (mBinding != null) {
                handleFeedFilter(mBinding, eventListener, NewsFeedFragment.FILTER.MY_TEAM)
                // The control is already checked by handleFeedFilter at this point, so this setter
                // changes no state.
                mBinding.checkTeamPost.isChecked = true
            }
        }
        fun switchToMyPostTab (mBinding: FragmentNewsfeedBinding?,
                              eventListener: ((NewsFeedFragment.FILTER) -> Unit)? = null) {
            if (mBinding != null) {
                handleFeedFilter(mBinding, eventListener, NewsFeedFragment.FILTER.MY_POST)
                mBinding.checkMyPost.isChecked = true
            }
        }


    }
}
