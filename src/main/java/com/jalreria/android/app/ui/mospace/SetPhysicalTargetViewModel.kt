/*
 * Holds the state of a physical-target form in LiveData fields that the screen observes and
 * updates through the change methods. It fills them from an existing Target and saves them to the
 * member repository. The unit position indexes the metrics array, which stays empty until
 * configureMetrics runs. That call must therefore come before metricsChanged, initWithMemberTarget
 * or save.
 */
package com.jalreria.android.app.ui.mospace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.model.MyowType
import com.jalreria.android.app.model.Target
import com.jalreria.android.app.repository.MemberRepository
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SetPhysicalTargetViewModel(
    private val memberRepository: MemberRepository
) : ViewModel() {

    val moveActivitiesMutableLiveData = MutableLiveData<MutableList<String>?>()
    val moveDistanceMutableLiveData = MutableLiveData<Float?>()
    val moveUnitMutableLiveData = MutableLiveData<MyowActivityUnit>()
    val moveDistanceUnitMutableLiveData = MutableLiveData<Int?>()
    val moveDateMutableLiveData = MutableLiveData<LocalDate?>()
    val chipSelectedMutableLiveData = MutableLiveData<DareGiveUpViewModel.Chip?>()

    private var metrics: Array<MyowActivityUnit> = arrayOf()

    fun configureMetrics() {
        metrics = MyowActivityUnit.values()
    }

    fun getMetrics(): Array<MyowActivityUnit> {
        return metrics
    }

    fun typeSelectionChanged(value: String, isSelected: Boolean) {

        // The current list is changed in place; only a new list is posted again
        var s = moveActivitiesMutableLiveData.value
        // An empty value with isSelected true falls to the else branch. It only removes an empty
        // entry if one is present.
        if (isSelected && value.isNotEmpty()) {
            if (s == null) {
                s = ArrayList()
            }
            if (!s.contains(value)) {
                s.add(value)
            }
        }
        else if (s != null && s.contains(value)) {
            s.remove(value)
        }

        if(moveActivitiesMutableLiveData.value != s) {
            moveActivitiesMutableLiveData.value = s
        }
    }

    fun dateChanged(date: LocalDate, isToday: Boolean) {

        if (isToday) {
            chipSelectedMutableLiveData.value = DareGiveUpViewModel.Chip.Today
        }
        else {
            chipSelectedMutableLiveData.value = DareGiveUpViewModel.Chip.Date
        }

        moveDateMutableLiveData.value = date
    }

    /**
     * A null target clears distance and activities but leaves unit, date and chip as they were.
     */
    fun initWithMemberTarget(target: Target?): Unit {

        // Distance is rounded to a whole number, for example 4.6 becomes 5.0.
        moveDistanceMutableLiveData.value = target?.let { it.value.roundToInt().toFloat() }
        // The unit's ordinal serves as the metrics position, which lines up because metrics holds
        // values() in order.
        target?.unit?.let { metricsChanged(it.ordinal) }
        moveActivitiesMutableLiveData.value = target?.activityTypes?.map { it.value }?.toMutableList()
        // A start date equal to today selects the Today chip; any other date selects Date.
        target?.startDate?.toLocalDate()?.let { dateChanged(it, it.isEqual(LocalDate.now())) }
    }

    fun save(): LiveData<Boolean> {

        val resultLiveData = MutableLiveData<Boolean>()

        viewModelScope.launch {

            val date = moveDateMutableLiveData.value
            val unit = moveDistanceUnitMutableLiveData.value

            // Saving goes ahead if either date or unit is set; a missing unit falls back to
            // metrics index 0.
            if (date == null && unit == null) {
                resultLiveData.postValue(false)
            } else {

                val e = memberRepository.updateMYOW(MyowType.Physical,
                    moveActivitiesMutableLiveData.value,
                    metrics[unit ?: 0],
                    moveDistanceMutableLiveData.value,null,
                    date, true)
                // A null result from updateMYOW counts as success. The value arrives later, so
                // callers must observe the returned LiveData.
                resultLiveData.postValue(e == null)
            }
        }
        return resultLiveData
    }

    /**
     * Position must be a valid index into metrics.
     */
    fun metricsChanged(position: Int) {
        moveDistanceUnitMutableLiveData.value = position
        moveUnitMutableLiveData.value = metrics[position]
    }

    fun distanceChanged(distance: Float) {
        moveDistanceMutableLiveData.value = distance
    }

    class Factory @Inject constructor(private val memberRepository: MemberRepository) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only SetPhysicalTargetViewModel or its supertypes can be created; any other class
            // throws.
            if (modelClass.isAssignableFrom(SetPhysicalTargetViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SetPhysicalTargetViewModel(memberRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
