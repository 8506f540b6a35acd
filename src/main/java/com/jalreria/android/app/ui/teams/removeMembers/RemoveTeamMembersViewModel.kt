/*
 * Tracks which team members the user has ticked for removal and asks MemberRepository to remove
 * them. Checkbox events from the adapter feed updateRemoveList, which keeps the id list and
 * republishes whether the remove button should be disabled. attemptRemoveUsers then runs the
 * removal in viewModelScope and hands back a LiveData that receives the repository's result.
 */
package com.jalreria.android.app.ui.teams.removeMembers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class RemoveTeamMembersViewModel(
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * Holds user ids in tick order. add does not check for duplicates, and remove drops only the
     * first match.
     */
    private val removeMembersList: ArrayList<String> = ArrayList()

    var disableRemoveButtonLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Starts as true because the list is empty, so the button stays disabled until a member is
        // ticked.
        disableRemoveButtonLiveData.postValue(removeMembersList.isEmpty())
    }

    fun updateRemoveList(data: TeamMemberData, isAdd: Boolean) {
        if (isAdd) {
            removeMembersList.add(data.userId)
        } else {
            removeMembersList.remove(data.userId)
        }
        disableRemoveButtonLiveData.postValue(removeMembersList.isEmpty())
    }

    /**
     * Each call returns its own LiveData, which emits once when the coroutine finishes. The
     * repository is given removeMembersList itself.
     */
    fun attemptRemoveUsers(): LiveData<Exception?> {
        val data = MutableLiveData<Exception?>()
        viewModelScope.launch {
            val result = memberRepository.removeMembers(removeMembersList)
            data.postValue(result)
        }
        return data
    }

    /**
     * Same flow, but it removes the ids the caller passes and ignores removeMembersList.
     */
    fun attemptRemoveUsers(memberList: ArrayList<String>): LiveData<Exception?> {
        val data = MutableLiveData<Exception?>()
        viewModelScope.launch {
            val result = memberRepository.removeMembers(memberList)
            data.postValue(result)
        }
        return data
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository
    ) :
        ViewModelProvider.Factory {
        /**
         * Only RemoveTeamMembersViewModel or its supertypes pass the check; any other class
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(RemoveTeamMembersViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RemoveTeamMembersViewModel(memberRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

}
