/*
 * Holds the editable state of a team's physical target (unit, distance and description) as
 * LiveData for a form, seeds it from an existing Target and saves it through the member
 * repository. The screen calls initWithMemberTarget first, then reports user edits through
 * metricsChanged and distanceChanged. Description is written straight into its public LiveData.
 * Save reads all three current values and reports the outcome on a LiveData of its own. The nested
 * Factory passes the injected repositories to the constructor.
 */
package com.jalreria.android.app.ui.teams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.model.MyowType
import com.jalreria.android.app.model.Target
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SetTeamPhysicalTargetViewModel(
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    private val moveDistanceMutableLiveData = MutableLiveData<Float>()
    val moveUnitMutableLiveData = MutableLiveData(MyowActivityUnit.Kilometres)
    val descriptionMutableLiveData = MutableLiveData<String>()

    /**
     * Unit choices in spinner order, so a selected position indexes straight into this array.
     */
    val metrics: Array<MyowActivityUnit> = MyowActivityUnit.distanceValues()

    val moveDistanceLiveData: LiveData<Float>
        get() = moveDistanceMutableLiveData

    /**
     * Reads 0 until a distance has been set.
     */
    val distance: Float
        get() = moveDistanceMutableLiveData.value ?: 0F


    fun initWithMemberTarget(target: Target) {
        // A target whose unit is not a distance unit falls back to the first entry in metrics.
        moveUnitMutableLiveData.value =
            if (metrics.contains(target.unit)) target.unit else metrics.first()

        // Rounds to the nearest whole number before storing, so a value of 12.6 becomes 13.0.
        distanceChanged(target.value.roundToInt().toFloat())
    }

    /**
     * Each call returns a new LiveData that emits once, when the repository call finishes, so an
     * observer sees only that save's outcome. Any of the three passed values may still be null if
     * it was never set.
     */
    fun save(): LiveData<Boolean> {
        val saveResult = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val result = memberRepository.updateTeamMove(
                MyowType.Physical,
                moveUnitMutableLiveData.value,
                moveDistanceMutableLiveData.value,
                descriptionMutableLiveData.value
            )
            saveResult.postValue(result == null) //result == null if saving success
        }
        return saveResult
    }

    fun metricsChanged(position: Int) {
        // A position past the end maps to the first unit: with three units, position 5 selects
        // metrics[0].
        val metric =
            metrics[if (position >= metrics.size) 0 else position]
        // Writes only on a real change, so reselecting the current unit does not notify observers
        // again.
        if (moveUnitMutableLiveData.value != metric) {
            moveUnitMutableLiveData.value = metric
        }
    }

    fun distanceChanged(distance: Float) {
        moveDistanceMutableLiveData.value = distance
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this view model for this class or a supertype of it, and throws for any other
            // requested class.
            if (modelClass.isAssignableFrom(SetTeamPhysicalTargetViewModel::class.java)) {
                return SetTeamPhysicalTargetViewModel(
                    memberRepository,
                    analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
