/*
 * Removes captaincy from a chosen team member through the member repository and reports the
 * repository's result to the caller as LiveData. A nested factory builds the ViewModel from
 * injected repositories.
 */
package com.jalreria.android.app.ui.teams.removeCaptainRole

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

class RemoveCaptainRoleViewModel(
        private val memberRepository: MemberRepository,
        analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * Each call returns a new LiveData, so an observer sees only this call's outcome. If
     * otherCaptain is null, nothing is posted and the LiveData never emits.
     */
    fun attemptRemoveCaptaincy(otherCaptain: TeamMemberData?): LiveData<Exception?> {
        val result = MutableLiveData<Exception?>()

        // The coroutine is tied to viewModelScope, so clearing the ViewModel before the repository
        // returns cancels it and no value is posted.
        viewModelScope.launch {
            otherCaptain?.let {
                result.postValue(memberRepository.removeCaptaincy(it.userId))
            }

        }
        return result
    }

    class Factory @Inject constructor(
            private val memberRepository: MemberRepository,
            private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this ViewModel type, or a supertype of it, is served; any other requested class
            // reaches the exception below.
            if (modelClass.isAssignableFrom(RemoveCaptainRoleViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RemoveCaptainRoleViewModel(
                        memberRepository,
                        analyticsRepository
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
        }
    }
}
