/*
 * Holds the member picked to replace the co-captain and runs the replacement request. selectedUser
 * stores that member's id and updates a flag that disables the replace button while no id is held.
 * attemptReplaceCaptain then sends the stored id to MemberRepository on viewModelScope and hands
 * back LiveData that later carries the repository's Exception result.
 */
package com.jalreria.android.app.ui.teams.replaceCoCaptain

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

class ReplaceCaptainViewModel(
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    var disableReplaceButtonLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private var selectedUserId: String? = ""

    init {
        // postValue is asynchronous, so observers get the starting value true only after the main
        // thread handles the post.
        disableReplaceButtonLiveData.postValue(selectedUserId.isNullOrEmpty())
    }

    fun selectedUser(userData: TeamMemberData) {
        selectedUserId = userData.userId
        // A member whose userId is null or empty leaves the button disabled.
        disableReplaceButtonLiveData.postValue(selectedUserId.isNullOrEmpty())
    }

    fun attemptReplaceCaptain(): LiveData<Exception> {
        // Each call makes a new LiveData, so the caller must observe the object returned by that
        // same call.
        val data = MutableLiveData<Exception>()
        viewModelScope.launch {
            val replaceDataResponse =
                memberRepository.replaceCoCaptain(selectedUserId.orEmpty())
            data.postValue(replaceDataResponse)
        }
        return data
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes for ReplaceCaptainViewModel or any of its supertypes; any other requested
            // class throws.
            if (modelClass.isAssignableFrom(ReplaceCaptainViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ReplaceCaptainViewModel(
                    memberRepository,
                    analyticsRepository,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
