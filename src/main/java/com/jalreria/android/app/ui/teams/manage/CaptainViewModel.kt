/*
 * Gives the team management screen localised strings and two captain actions. Each action runs a
 * member repository call inside viewModelScope and reports success through a new
 * LiveData<Boolean>. The nested Factory builds the ViewModel from injected repositories.
 */
package com.jalreria.android.app.ui.teams.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class CaptainViewModel constructor(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

        val error = MutableLiveData<String>()

        class Factory @Inject constructor(
            private val memberRepository: MemberRepository,
            private val localisationRepository: LocalisationRepository,
            private val analyticsRepository: AnalyticsRepository) : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The check passes when modelClass is CaptainViewModel or one of its supertypes,
                // so the unchecked cast always yields a matching instance.
                if (modelClass.isAssignableFrom(CaptainViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return CaptainViewModel(
                        memberRepository,
                        localisationRepository,
                        analyticsRepository
                    ) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
        }

    fun localiseString(key: String): String {
        return localisationRepository.string(key)
    }

    /**
     * Each call returns its own LiveData. It stays empty until the repository finishes, then holds
     * true when addCoCaptain returned no exception and false otherwise.
     */
    fun addCoCaptain(userId: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        // Once the ViewModel is cleared, viewModelScope cancels this coroutine, and the returned
        // LiveData may never get a value.
        viewModelScope.launch {
            val error: Exception? = memberRepository.addCoCaptain(userId)
            result.postValue(error == null)
        }
        return result
    }

    /**
     * Works the same way as addCoCaptain, wrapping captainLeaveTeam's nullable exception into a
     * true or false outcome.
     */
    fun captainLeaveTeam(userId: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val error: Exception? = memberRepository.captainLeaveTeam(userId)
            result.postValue(error == null)
        }
        return result
    }
}
