/*
 * Loads the team distance leaderboard one page at a time through MemberRepository and turns each
 * member into a DistanceData row. Each new page is posted on distanceMutableLiveData, and every
 * row loaded so far is kept in distanceList. distanceList and isAllDataLoaded hold the paging
 * state: page 1 resets both, and a later page is requested only while earlier pages were full.
 * Activity names are localised and joined into one label per row. fetchCurrentMemberId stores the
 * signed-in member's id in userId.
 */
package com.jalreria.android.app.ui.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.DistanceData
import com.jalreria.android.app.utils.formatToDecimals
import com.jalreria.android.app.viewModel.BaseViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamDistanceLeaderboardViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    val distanceMutableLiveData: MutableLiveData<List<DistanceData>> = MutableLiveData()
    var distanceList: ArrayList<DistanceData> = ArrayList()
    var isAllDataLoaded = false

    fun fetchTeamDistanceLeaderboard(page: Int, unit: MyowActivityUnit?) {
        if (page == 1) {
            distanceList.clear()
            isAllDataLoaded = false
        }
        // Pages hold 100 entries; a shorter page means the end has been reached
        if (distanceList.size >= (page.minus(1) * 100) && !isAllDataLoaded) {
            viewModelScope.launch {
                // The page size of 100 here must match the 100 used in the guard and in the
                // end-of-data test.
                val members = memberRepository.getTeamDistanceLeaderboard(page, 100)
                // A null response posts an empty page so the fragment hides its loader, and leaves
                // the end-of-data flag unchanged.
                members?.apply {
                    val distanceMembers = map {
                        var distance: Double?
                        if (unit == MyowActivityUnit.Miles) {
                            distance = it.moveStats?.distanceMiles
                        } else {
                            distance = it.moveStats?.distanceInKiloMeters
                        }
                        var formatDistance = distance?.let { distance ->
                            distance.formatToDecimals(
                                "%.1f"
                            )
                        }
                        // Zero, negative or missing distances show "-" instead of a formatted
                        // value, so 0.0 is shown as "-".
                        if ((distance ?: 0.0) <= 0.0) {
                            formatDistance = "-"
                        }
                        val activityType = it.moveStats?.target?.activityTypes


                        // getActivityTypes lowercases each name and then this block capitalises
                        // only the first. For example, "Running" and "Cycling" become "Running,
                        // cycling".
                        var myowActivityType = getActivityTypes(activityType)
                        if (myowActivityType.isNotEmpty()) {
                            myowActivityType = myowActivityType.replaceFirstChar { char ->
                                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                            }
                        }
                        // A missing id or name becomes an empty string and a missing distance
                        // becomes 0.0, so every member produces a row.
                        DistanceData(
                            it.userId ?: "",
                            distance ?: 0.0,
                            formatDistance ?: "-",
                            it.fullName ?: "",
                            it.thumbnailUrl,
                            myowActivityType
                        )
                    }
                    distanceList.addAll(distanceMembers)
                    // Only the new page is posted, not the accumulated list, so the observer has
                    // to append it to what it already shows.
                    distanceMutableLiveData.postValue(distanceMembers)
                    // A full page of 100 leaves the flag false, so the next page can be fetched. A
                    // page of 40 sets it true, and later calls are skipped until page 1 is
                    // requested again.
                    isAllDataLoaded = size < 100
                } ?: distanceMutableLiveData.postValue(emptyList())
            }
        }
    }

    fun localiseString(key: String): String {
        return localisationRepository.string(key = key)
    }

    var userId: String? = null
    /**
     * userId stays null until the coroutine finishes, and it remains null when getMember returns
     * no member.
     */
    fun fetchCurrentMemberId() {
        viewModelScope.launch {
            val member = memberRepository.getMember()
            userId = member?.id
        }
    }

    // Joins the localised activity names with ", ", each starting lower case
    private fun getActivityTypes(activityTypes: List<MyowActivityType>?): String {
        var myActivityString = ""
        if (!activityTypes.isNullOrEmpty()) {
            activityTypes.forEachIndexed { index, myowActivityType ->
                var myActivityLocalization = localiseString(myowActivityType.value)
                if (myActivityLocalization.isNotEmpty()) {
                    myActivityLocalization = myActivityLocalization.replaceFirstChar { char ->
                        if (char.isUpperCase()) char.lowercase(Locale.getDefault()) else char.toString()
                    }
                }
                // The first name sets the string directly so the result has no leading separator.
                if (index == 0) {

                    myActivityString = myActivityLocalization
                } else {
                    myActivityString += ", $myActivityLocalization"
                }
            }

        }
        return myActivityString
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class can be created. Any other class falls through to the
            // exception.
            if (modelClass.isAssignableFrom(TeamDistanceLeaderboardViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TeamDistanceLeaderboardViewModel(
                    memberRepository,
                    localisationRepository,
                    analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
