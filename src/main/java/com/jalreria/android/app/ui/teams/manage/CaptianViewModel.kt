/*
 * Offers a captain's team actions, adding a co-captain and leaving the team, plus string lookup
 * through LocalisationRepository. Each action calls MemberRepository inside a coroutine on
 * viewModelScope. It returns a new LiveData that later gets true when the repository returns null
 * and false otherwise, so callers learn the outcome only by observing it. The nested Factory takes
 * the four repositories by injection and builds this view model for ViewModelProvider.
 */
package com.jalreria.android.app.ui.teams.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class CaptianViewModel(
    private val memberRepository: MemberRepository,
    private val configurationRepository: ConfigurationRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    val error: MutableLiveData<String> = MutableLiveData()

    fun localiseString(key: String): String = localisationRepository.string(key)

    /**
     * The returned LiveData starts with no value and is set once from the coroutine; postValue
     * works from any thread.
     */
    fun addCoCaptain(userId: String): LiveData<Boolean> {
        val completion = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // A null result counts as success, and any non-null value becomes false.
            val error = memberRepository.addCoCaptain(userId)
            completion.postValue(error == null)
        }
        return completion
    }

    fun captainLeaveTeam(userId: String): LiveData<Boolean> {
        val completion = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val error = memberRepository.captainLeaveTeam(userId)
            completion.postValue(error == null)
        }
        return completion
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val configurationRepository: ConfigurationRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {

        /**
         * Throws IllegalArgumentException for any class that is not a supertype of
         * CaptianViewModel. The unchecked cast holds because that check passed.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(CaptianViewModel::class.java)) {
                CaptianViewModel(
                    memberRepository,
                    configurationRepository,
                    localisationRepository,
                    analyticsRepository
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
        }
    }
}
