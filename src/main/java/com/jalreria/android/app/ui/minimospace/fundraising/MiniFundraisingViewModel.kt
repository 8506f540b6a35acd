/*
 * Turns a Member into display state for a fundraising tracker and a distance tracker.
 * processDetails posts formatted amounts, highlight flags and GoalType banners to LiveData fields
 * that a view observes. Every write uses postValue, so the methods can run off the main thread and
 * observers receive the values later. fetchRank runs on its own in viewModelScope and posts the
 * rank of the member's team. getActivityTypes builds one sentence from localised activity names,
 * and the Factory builds the model from injected repositories.
 */
package com.jalreria.android.app.ui.minimospace.fundraising

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import timber.log.Timber

class MiniFundraisingViewModel(private val memberRepository: MemberRepository,
                          private val localisationRepository: LocalisationRepository,
                          analyticsRepository: AnalyticsRepository) : BaseViewModel(analyticsRepository) {
    private val userDetailsMutableLiveData = MutableLiveData<Member>()
    var fundraisedAmountLiveData = MutableLiveData<String>()
    var toGoAmountLiveData = MutableLiveData<String>()
    var toGoLabelTextLiveData = MutableLiveData<GoalType>()
    var fundsGoalLiveData = MutableLiveData<String>()
    var donateMessageLiveData = MutableLiveData<GoalType>()
    var highlightToGoAmountLiveData = MutableLiveData<Boolean>()
    var highlightFundsGoalLiveData = MutableLiveData<Boolean>()
    var showSliderLiveData = MutableLiveData<Boolean>()
    var bannerLiveData = MutableLiveData<GoalType>()
    var distanceBannerLiveData = MutableLiveData<GoalType>()
    var teamRankLiveData = MutableLiveData<Int>()

    val memberLiveData: LiveData<Member>
        get() = userDetailsMutableLiveData

    /**
     * Several LiveData fields share this enum, and each field reads only some of its values.
     */
    enum class GoalType {
        GOAL_NOT_REACHED,
        GOAL_REACHED,
        GOAL_EXCEEDED,
        NO_GOAL_NO_FUND,
        NO_GOAL_BUT_FUND
    }

    fun processDetails(userDetails: Member) {
        updateFundTrackerUI(userDetails)
        updateDistanceTrackerUI(userDetails)
    }

    private fun updateDistanceTrackerUI(userDetails: Member) {
        // The float copy of the target is used only to require a positive target. A null
        // currentTotal returns before anything is posted, so distanceBannerLiveData keeps its
        // previous value.
        val target = userDetails?.moveStats?.target?.value?.toFloat() ?: 0f
        // Without a distance target there is nothing to show
        val currentTotal = userDetails?.moveStats?.target?.currentTotal ?: return

        distanceBannerLiveData.postValue(
            if (currentTotal != 0.0) {
                // For example, value 10 with currentTotal 12 gives GOAL_REACHED, while a
                // currentTotal of 0 always gives GOAL_NOT_REACHED.
                if (currentTotal >= (userDetails?.moveStats?.target?.value
                                ?: 0.0) && target > 0
                ) GoalType.GOAL_REACHED else GoalType.GOAL_NOT_REACHED
            } else {
                GoalType.GOAL_NOT_REACHED
            }
        )
    }

    private fun updateFundTrackerUI(userDetails: Member) {
        // This field can receive null when fundraising is missing, while the next two fall back to
        // "" because their helpers return null in that case.
        fundraisedAmountLiveData.postValue(userDetails.fundraising?.getFormattedInt())
        toGoAmountLiveData.postValue(getToGoAmount(userDetails) ?: "")
        fundsGoalLiveData.postValue(getGoalAmount(userDetails) ?: "")
        checkFundGoalStatus(userDetails)
    }

    private fun checkFundGoalStatus(userDetails: Member) {
        val goal = userDetails.fundraisingTarget?.value ?: 0
        // The amount is cut down to an Int, so 99.9 raised against a goal of 100 compares as 99
        // and counts as not reached. getToGoAmount uses the unrounded double instead.
        val fundsRaised = (userDetails.fundraising?.amount ?: 0).toInt()

        donateMessageLiveData.postValue(if (fundsRaised < goal) GoalType.GOAL_NOT_REACHED else GoalType.GOAL_REACHED)
        highlightFundsGoalLiveData.postValue(fundsRaised == goal)
        highlightToGoAmountLiveData.postValue(fundsRaised != goal)
        // Only an amount strictly above the goal gives GOAL_EXCEEDED. An exact match gives
        // GOAL_NOT_REACHED for this label, while the banner below gives GOAL_REACHED.
        toGoLabelTextLiveData.postValue(
            if (fundsRaised > goal) {
                GoalType.GOAL_EXCEEDED
            } else {
                GoalType.GOAL_NOT_REACHED
            }
        )
        showSliderLiveData.postValue(fundsRaised < goal)
        // A goal of 0 is checked first, so a member with no target but 50 raised still gets
        // GOAL_NOT_REACHED.
        when {
            goal == 0 -> bannerLiveData.postValue(GoalType.GOAL_NOT_REACHED)
            fundsRaised == goal -> bannerLiveData.postValue(GoalType.GOAL_REACHED)
            fundsRaised > goal -> bannerLiveData.postValue(GoalType.GOAL_EXCEEDED)
            else -> bannerLiveData.postValue(GoalType.GOAL_NOT_REACHED)
        }
    }

    private fun getToGoAmount(userDetails: Member): String? {
        val goal: Int = userDetails.fundraisingTarget?.value
                ?: 0
        val fundsRaised = userDetails.fundraising?.amount ?: 0.0

        // abs gives the gap on either side of the goal: a goal of 100 with 130 raised shows 30,
        // paired with the GOAL_EXCEEDED label.
        return userDetails.fundraising?.formatInt(abs(goal - fundsRaised))
    }

    private fun getGoalAmount(userDetails: Member): String? {
        val goal: Int = userDetails.fundraisingTarget?.value ?: 0

        return userDetails.fundraising?.formatInt(goal.toDouble())
    }

    /**
     * Joins localised names into a phrase. Three types give "a, b and c", two give "a and b", and
     * one gives "a", where "and" is the localised separator. A null or empty array returns "".
     * Index 0 is matched before the last index, so a single item never gets the separator.
     */
    fun getActivityTypes(activityTypes: Array<MyowActivityType>?): String {
        var string = ""
        if (activityTypes != null && activityTypes.isNotEmpty()) {
            var index = 0
            activityTypes.forEach {
                var type = localiseString(it.value)

                //to lowercase first letter
                if (type.isNotEmpty()) type =
                        type.replaceFirstChar { if (it.isUpperCase()) it.lowercase(Locale.getDefault()) else it.toString() }

                when (index) {
                    0 -> string = type
                    activityTypes.size - 1 -> {
                        val delimiter = localiseString("minimospace.fundraising.seperator.and")
                        string = "$string $delimiter $type"
                    }
                    else -> {
                        string += ", $type"
                    }
                }
                index++
            }
        }
        return string
    }

    fun localiseString(key: String): String {
        return localisationRepository.string(key)
    }

    class Factory @Inject constructor(
            private val memberRepository: MemberRepository,
            private val localisationRepository: LocalisationRepository,
            private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts requests for a supertype of this class.
            if (modelClass.isAssignableFrom(MiniFundraisingViewModel::class.java)) {
                return MiniFundraisingViewModel(memberRepository, localisationRepository, analyticsRepository) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    /**
     * A null response or null data posts nothing. A member with no team matches only entries whose
     * id is "". Each match is posted in turn, so with duplicates the last one posted is the one
     * observers see.
     */
    fun fetchRank(userDetails: Member) {
        viewModelScope.launch {
            val teamRankResponse =
                memberRepository.getTeamRanks(userDetails.countryCode)

            teamRankResponse?.data?.let {
                var filteredRanks = it.filter { it.id == userDetails.team?.id.orEmpty() }

                filteredRanks.forEach {
                    Timber.tag(TAG).d("fetchRank: $it")
                    teamRankLiveData.postValue(it.rank)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MiniFundraisingViewModel"
    }
}
