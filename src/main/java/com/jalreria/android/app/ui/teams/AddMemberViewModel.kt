/*
 * Holds the email typed into the add-member form and sends a team invite for it through
 * MemberRepository on viewModelScope, reporting the result as a LiveData of Exception. The nested
 * Factory builds this view model with its two repositories for ViewModelProvider.
 */
package com.jalreria.android.app.ui.teams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddMemberViewModel @Inject constructor(
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    val emailLiveData = MutableLiveData<String>()

    /**
     * Each call returns a fresh LiveData. AddTeamFragment reads a null value posted there as
     * success and a non-null one as the failure. When emailLiveData holds no value, nothing is
     * posted and observers are never called.
     */
    fun save(): LiveData<Exception> {
        val data = MutableLiveData<Exception>()
        viewModelScope.launch {
            emailLiveData.value?.let { email ->
                data.postValue(memberRepository.inviteTeamMember(email))
            }
        }
        return data
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(AddMemberViewModel::class.java)) {
                // The cast is unchecked because T is erased, but the isAssignableFrom test above
                // lets it run only for AddMemberViewModel.
                @Suppress("UNCHECKED_CAST") AddMemberViewModel(
                    memberRepository,
                    analyticsRepository
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
    }

}
