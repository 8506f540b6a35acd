/*
 * Holds the team name and motivation being edited and saves them through the member repository.
 * initWithTeam seeds both values and the bound screen edits the motivation. save then sends both
 * to updateTeam in a coroutine and reports success on a fresh LiveData.
 */
package com.jalreria.android.app.ui.teams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Team
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamMotivateViewModel(
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository,
) : BaseViewModel(analyticsRepository) {
    /**
     * Only set from the team, and sent back unchanged by save.
     */
    private val nameMutableLiveData = MutableLiveData<String>()
    val motivationMutableLiveData = MutableLiveData<String>()

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts this class or any supertype of it; requests for any other
            // class throw.
            if (modelClass.isAssignableFrom(TeamMotivateViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TeamMotivateViewModel(
                    memberRepository,
                    analyticsRepository,
                ) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    fun initWithTeam(team: Team?) {
        // postValue applies the values later on the main thread; a missing team or field becomes
        // an empty string rather than null.
        nameMutableLiveData.postValue(team?.name ?: "")
        motivationMutableLiveData.postValue(team?.motivation ?: "")
    }

    fun save(): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        viewModelScope.launch {
            val name = nameMutableLiveData.value
            val motivation = motivationMutableLiveData.value

            // updateTeam returns the failure, or null on success
            val error = memberRepository.updateTeam(name, motivation)
            val value = error == null
            data.postValue(value)
        }

        return data
    }

    val motivationCharactersRemainingText: String
        get() = (MAX_MOTIVATION_CHARS - (motivationMutableLiveData.value?.length ?: 0)).toString()

    companion object {
        const val MAX_MOTIVATION_CHARS = 5000
    }
}
