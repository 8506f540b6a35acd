/*
 * Turns a member's unfinished next steps into adapter rows for the screen to observe, and records
 * progress when a step's route is acted on. setNextSteps drops completed steps, overlays the
 * repository's locally stored completed and in-progress routes, and posts the rows. updateNextStep
 * saves the route, marks matching app-sourced steps completed on the member's own step objects,
 * then rebuilds the rows through setNextSteps.
 */
package com.jalreria.android.app.ui.mospace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.NextStepRoute
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.NextStepsAdapter
import javax.inject.Inject

class AllBestStepsViewModel @Inject constructor(private val memberRepository: MemberRepository) : ViewModel() {

    /**
     * Set only through postValue, so observers may get the rows after setNextSteps returns.
     */
    private val nextStepsMutableLiveData = MutableLiveData<List<NextStepsAdapter.StepsData>>()

    fun getNextStepsLiveData(): LiveData<List<NextStepsAdapter.StepsData>> {
        return nextStepsMutableLiveData
    }

    fun setNextSteps(member: Member?) {
        member?.nextSteps?.let { nextSteps ->
            nextStepsMutableLiveData.postValue(nextSteps.filter { step ->
                step.completed.not()
            }.map {
                // This writes to the member's step object, so a locally completed step still shows
                // in this pass (marked completed) but is filtered out on the next call.
                if (it.source == "app") {
                    // Routes are compared as strings; a null stored list counts as not completed.
                    it.completed = memberRepository.getLocalCompletedSteps()?.any { routeItem -> routeItem == it.actionRoute.toString() } ?: false
                }
                NextStepsAdapter.StepsData(
                        name = it.name ?: "",
                        action = it.actionRoute,
                        completed = it.completed,
                        source = it.source ?: "",
                        category = it.category ?: "",
                        isRead = memberRepository.getLocalInProgressSteps()?.any { routeItem ->
                            routeItem == it.actionRoute.toString()
                        } ?: false
                )
            })
        }
    }

    /**
     * A null action matches no step, so nothing is saved, though the rows are still reposted.
     */
    fun updateNextStep(action: NextStepRoute?, member: Member?) {
        member?.nextSteps?.filter { step ->
            step.actionRoute?.equals(action) == true
        }?.map {
            action?.let { actionVal ->
                memberRepository.saveInProgressSteps(actionVal)
            }
            if (it.source == "app") {
                action?.let { actionVal ->
                    memberRepository.saveCompletedSteps(actionVal)
                }
                it.completed = true
            }
        }
        setNextSteps(member)
    }

    class Factory @Inject constructor(private val memberRepository: MemberRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class makes this throw.
            if (modelClass.isAssignableFrom(AllBestStepsViewModel::class.java)) {
                return AllBestStepsViewModel(memberRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
