/*
 * Backs the screen for a pending private-team join request: it holds the request being shown,
 * localises UI strings and cancels the request through the member repository. Each cancel call
 * returns its own LiveData, which receives the repository's result from a coroutine in
 * viewModelScope. The nested Factory builds the view model from injected repositories.
 */
package com.jalreria.android.app.ui.teams.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.network.api.MemberResponse
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class PrivateTeamRequestViewModel(
    internal val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository

) : BaseViewModel(analyticsRepository) {

    val error: MutableLiveData<String> = MutableLiveData()
    var requestedTeam: MemberResponse.TeamJoinRequest? = null

    fun localiseString(key: String) = localisationRepository.string(key)

    /**
     * Each call makes a new LiveData that gets whatever cancelTeamJoinRequest returns, an
     * Exception or null. If id is null the coroutine posts nothing, so observers of that LiveData
     * never get a value.
     */
    fun cancelTeamRequest(id: String?): LiveData<Exception> {
        val responseMutableLiveData = MutableLiveData<Exception>()
        viewModelScope.launch {
            id?.let { teamId ->
                responseMutableLiveData.postValue(memberRepository.cancelTeamJoinRequest(memberId = teamId))
            }
        }
        return responseMutableLiveData
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository

    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Because of isAssignableFrom, a request for this class or any of its supertypes gets
            // a new instance; any other class throws.
            if (modelClass.isAssignableFrom(PrivateTeamRequestViewModel::class.java)) {
                return PrivateTeamRequestViewModel(memberRepository, localisationRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

}
