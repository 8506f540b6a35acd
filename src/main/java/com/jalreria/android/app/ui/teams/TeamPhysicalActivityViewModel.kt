package com.jalreria.android.app.ui.teams

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.PhysicalData
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamPhysicalActivityViewModel @Inject constructor(
        private val memberRepository: MemberRepository,
) : ViewModel() {

    /**
     * Sets the same growing list instance after each successful page.
     */
    val physicalMutableLiveData = MutableLiveData<List<PhysicalData>>()

    private var physicalList: ArrayList<PhysicalData> = ArrayList()
    private var isLoading = false

    /**
     * Appends one page to the list. For example, after a first page of 7 items, page 2 needs at
     * least 10 items held, so it returns early and loading stops.
     */
    fun fetchTeamPhysicalActivity(page: Int) {
        // Skip when the previous page was not full (10 per page), or while a page is still on its
        // way (the fragment's page number advances only when it is shown)
        if (isLoading || physicalList.size < (page - 1) * 10) {
            return
        }
        isLoading = true
        viewModelScope.launch {
            val result = memberRepository.getTeamPhysicalChallenge(page)
            // When the result is null, nothing is added or posted.
            if (result != null) {
                val dataList = result.map {
                    PhysicalData(
                        amount = it.moveStats?.target?.currentTotal?.toString() ?: "",
                        date = "",
                        name = it.fullName ?: "",
                        image = it.thumbnailUrl ?: "",
                        unit = it.moveStats?.target?.unit?.localisationResId
                            ?: 0,
                        message = it.moveStats?.target?.activityTypes?.joinToString(separator = "/") { it.name }
                            ?: "",
                        id = it.contactId
                    )
                }
                physicalList.addAll(dataList)
                // Set on the main thread, so the page is shown before the next fetch is let in.
                physicalMutableLiveData.value = physicalList
            }
            isLoading = false
        }
    }

    /**
     * This factory builds only this view model; any other requested class throws.
     */
    class Factory @Inject constructor(private val memberRepository: MemberRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TeamPhysicalActivityViewModel::class.java)) {
                return TeamPhysicalActivityViewModel(
                    memberRepository = memberRepository,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
