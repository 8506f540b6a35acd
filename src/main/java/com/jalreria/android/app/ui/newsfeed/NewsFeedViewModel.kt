/*
 * Supports the news feed screen by turning localisation keys into display text through
 * LocalisationRepository and by holding the selected feed. The Factory builds the view model from
 * two repositories: it keeps one for lookups and passes the other to BaseViewModel. Each Feed
 * value pairs the repository's request parameters with the resource id of its filter label. fetch
 * records the chosen feed in a LiveData that starts at Everything.
 */
package com.jalreria.android.app.ui.newsfeed

import android.content.Context
import android.view.View

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.NewsfeedRepository
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

class NewsFeedViewModel(
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    /**
     * Maps each error case to the resource id of its banner text. Default is the only case.
     */
    enum class Error(@StringRes val localisationResId: Int) {
        Default(R.string.localise_banner_error_refresh_feed)
    }

    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts NewsFeedViewModel or any of its supertypes, so the
            // unchecked cast below holds. Any other class throws IllegalArgumentException.
            if (!modelClass.isAssignableFrom(NewsFeedViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return NewsFeedViewModel(localisationRepository, analyticsRepository) as T
        }
    }
    /**
     * Starts at Everything, so an observer gets that feed before fetch is ever called.
     */
    private val feedMutableLiveData = MutableLiveData(Feed.Everything)

    fun localiseString(key: String): String {
        return localisationRepository.string(key)
    }

    fun localiseString(context: Context?, key: Int): String {
        // A null context yields an empty string without consulting the repository.
        if(context == null) return ""
        return localisationRepository.string(context, key)
    }

    fun localiseViews(vararg views: View) {
        // The lambda sends each key to the same repository lookup that localiseString(key) uses.
        // The spread operator forwards the vararg array as separate arguments.
        LocalisationHelper.localiseViews({ key -> localisationRepository.string(key) }, *views)
    }

    fun fetch(feed: Feed) {
        // Setting value must happen on the main thread. Setting the same feed again still notifies
        // active observers.
        feedMutableLiveData.value = feed
    }

    enum class Feed(
        val params: NewsfeedRepository.NewsfeedServiceParams,
        @StringRes val localisationResId: Int
    ) {
        Everything(
            params = NewsfeedRepository.NewsfeedServiceParams.Everything,
            localisationResId = R.string.localise_newsfeed_filter_trending_everything
        ),
        MoOfficial(
            params = NewsfeedRepository.NewsfeedServiceParams.MoOfficial,
            localisationResId = R.string.localise_newsfeed_filter_moofficial_title
        )
    }
}
