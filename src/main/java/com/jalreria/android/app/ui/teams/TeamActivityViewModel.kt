/*
 * Loads team activity from the member repository one page at a time. Each item is mapped to an
 * adapter row of social name and author name and appended to a list kept for the view model's
 * lifetime. After each successful page, the whole accumulated list is posted to live data, which
 * the fragment observes. The caller chooses the page number. The factory builds the view model
 * with the injected repository.
 */
package com.jalreria.android.app.ui.teams

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.TeamActivityAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamActivityViewModel @Inject constructor(
    private val memberRepository: MemberRepository
) : ViewModel() {

    val activityMutableLiveData = MutableLiveData<List<TeamActivityAdapter.ActivityData>>()
    /**
     * Holds every page loaded so far and is never cleared.
     */
    private var activityList = arrayListOf<TeamActivityAdapter.ActivityData>()

    fun fetchTeamActivity(page: Int) {
        // Skip when the previous page came back short of a full page of 10 items
        if (activityList.size < page.minus(1) * 10) return
        viewModelScope.launch {
            // A null result posts nothing and leaves the list unchanged; a missing author becomes
            // an empty string.
            memberRepository.getTeamActivity(page)?.map { item ->
                TeamActivityAdapter.ActivityData(
                    item.social.name,
                    item.author?.name ?: ""
                )
            }?.let {
                activityList.addAll(it)
                // postValue delivers on the main thread, and the same list object is posted every
                // time.
                activityMutableLiveData.postValue(activityList)
            }
        }
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository
    ) : ViewModelProvider.Factory {
        /**
         * Creates a new instance of the [ViewModel] class specified by [modelClass].
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts TeamActivityViewModel or any of its supertypes; any other class throws.
            if (modelClass.isAssignableFrom(TeamActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TeamActivityViewModel(memberRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
