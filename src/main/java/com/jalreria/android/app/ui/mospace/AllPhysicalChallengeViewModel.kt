/*
 * Loads a member's activity posts page by page, turns each post into a MoFundAdapter.DonationData
 * row and keeps all loaded pages in one list that is republished through LiveData.
 * fetchActivities(null) resets the list and starts from a cursor one day ahead of now, while a
 * non-null cursor appends the next page. deleteActivity reports the repository result through its
 * own LiveData and drops the matching row from the shared list on success.
 */
package com.jalreria.android.app.ui.mospace

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.MoFundAdapter
import com.jalreria.android.app.viewModel.BaseViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for the physical challenge activity feed, with pagination
 * and activity deletion.
 */
class AllPhysicalChallengeViewModel @Inject constructor(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * Each fetch or delete posts the accumulated activityList itself, not a copy of it.
     */
    private val activityMutableLiveData = MutableLiveData<List<MoFundAdapter.DonationData>>()
    val enablePagination = MutableLiveData<Boolean>()
    /**
     * Holds every page loaded since the last reset; fetchActivities appends to it and
     * deleteActivity removes from it, both inside viewModelScope coroutines.
     */
    private var activityList = ArrayList<MoFundAdapter.DonationData>()

    fun localiseString(context: Context, @StringRes resId: Int): String {
        return localisationRepository.string(context.getString(resId))
    }

    fun getActivityLivedata(): LiveData<List<MoFundAdapter.DonationData>> = activityMutableLiveData

    /**
     * @param date `yyyy-MM-dd HH:mm:ss` cursor for pagination, or null to start
     *             from the beginning (clears current list).
     */
    fun fetchActivities(date: String?) {
        val beforeDate = if (date == null) {
            // The list is cleared before the coroutine starts, so a reset empties it even if the
            // fetch then returns null.
            activityList.clear()
            // Putting the cursor a day ahead of now keeps items created up to the current moment
            // inside the first page.
            LocalDateTime.now().plus(1, ChronoUnit.DAYS)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        } else date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        viewModelScope.launch {
            // A null result posts nothing and leaves both the list and enablePagination unchanged.
            memberRepository.getActivities(beforeDate)?.let { posts ->
                val newData = posts.map {
                    MoFundAdapter.DonationData(
                        name = it.movemetadata?.name ?: "",
                        amount = it.formattedAmount(),
                        rawDate = it.created,
                        date = it.localiseDate(localisationRepository),
                        message = it.content,
                        id = it.id
                    )
                }
                // A page with fewer than 10 items marks the end of the list.
                enablePagination.postValue(newData.size < 10)
                // For example, a first page of 10 posts followed by a page of 4 leaves 14 rows,
                // and the second page posts true.
                activityList.addAll(newData)
                activityMutableLiveData.postValue(activityList)
            }
        }
    }

    /**
     * Each call returns a new LiveData that receives only this delete's result; a null result
     * counts as a failure below.
     */
    fun deleteActivity(id: String?): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val success = memberRepository.deleteActivity(id)
            result.postValue(success)
            // Only the first item with a matching id is removed, and only when the delete call
            // succeeded.
            val toRemove = activityList.firstOrNull { it.id == id }
            if (success == true && toRemove != null) {
                activityList.remove(toRemove)
            }
            // The list is reposted even when nothing was removed, so observers always get an
            // emission after a delete.
            activityMutableLiveData.postValue(activityList)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this ViewModel type is supported; any other class throws.
            if (modelClass.isAssignableFrom(AllPhysicalChallengeViewModel::class.java)) {
                return AllPhysicalChallengeViewModel(
                    memberRepository = memberRepository,
                    localisationRepository = localisationRepository,
                    analyticsRepository = analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
