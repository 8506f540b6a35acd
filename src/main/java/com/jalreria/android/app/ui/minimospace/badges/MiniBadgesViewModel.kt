/*
 * Turns a Member into the display strings for the badges screen. processDetails posts them to four
 * LiveData fields: last campaign amount, lifetime amount, last year and start year. The fragment
 * observes these fields. memberLiveData is read-only to outside code, but it returns the mutable
 * instance that the fragment posts into. The nested Factory builds the view model with its
 * analytics repository.
 */
package com.jalreria.android.app.ui.minimospace.badges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.viewModel.BaseViewModel

import java.time.ZonedDateTime

import javax.inject.Inject

class MiniBadgesViewModel(
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    // Internal
    private val userDetailsMutableLiveData = MutableLiveData<Member>()

    // Exposed
    val memberLiveData: LiveData<Member>
        get() = userDetailsMutableLiveData

    var lastYearFundraisedAmountLiveData = MutableLiveData<String>()
    var totalYearFundraisedAmountLiveData = MutableLiveData<String>()
    var lastYearLiveData = MutableLiveData<String>()
    var startYearLiveData = MutableLiveData<String>()

    fun processDetails(userDetails: Member) {
        // An amount of exactly 0.0 posts an empty string. A missing amount makes the safe call
        // yield null, and null is posted.
        lastYearFundraisedAmountLiveData.postValue(
            when (userDetails.lastCampaignAmountRaised?.amount == 0.0) {
                true -> ""
                else -> userDetails.lastCampaignAmountRaised?.getFormattedInt()
            }
        )

        totalYearFundraisedAmountLiveData.postValue(userDetails.lifetimeAmountRaised?.getFormattedInt())
        // Uses the current year in the system default zone, minus one.
        lastYearLiveData.postValue((ZonedDateTime.now().year - 1).toString())
        // The current year minus yearsParticipating plus one: 1 year of taking part gives the
        // current year, and 3 years gives the year two back.
        startYearLiveData.postValue((ZonedDateTime.now().year - userDetails.yearsParticipating + 1).toString())

    }

    class Factory @Inject constructor(
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that MiniBadgesViewModel cannot be assigned to is rejected, so the
            // unchecked cast below only runs for a compatible class.
            if (!modelClass.isAssignableFrom(MiniBadgesViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
            return MiniBadgesViewModel(
                analyticsRepository
            ) as T
        }
    }
}
