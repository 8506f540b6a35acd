/*
 * Backs a form for logging or editing one activity. It holds the form state in LiveData fields,
 * turns list picks, dates and durations into those fields, checks them and passes them to
 * MemberRepository. The type and unit lists must be built first by initPermittedActivityTypes and
 * initMetricTypeLogList. prefillDefaults then fills the form from stored preferences and the
 * locale, or fetchActivityById fills it from an existing activity and keeps its id. The current
 * selection lives in the isSelected flags of the list items, which save and savePreferences read
 * back.
 */
package com.jalreria.android.app.ui.mospace

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.model.LogItem
import com.jalreria.android.app.model.Move
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.formatToDDMMYYYY
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject
import kotlin.math.floor

class SetActivityViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val storage: SharedPreferencesStorage
) : ViewModel() {

    /**
     * Private and only null-checked by isValidationSuccess; typeSelectionChanged sets it to the
     * item's index plus one, while fetchActivityById sets it from the stored metadata.
     */
    private val moveTypeIdMutableLiveData = MutableLiveData<Int?>()
    val moveTypeLogList = MutableLiveData<ArrayList<LogItem>>()
    val moveTypeNameMutableLiveData = MutableLiveData<String>()
    val moveContentMutableLiveData = MutableLiveData<String?>()
    val moveDistanceMutableLiveData = MutableLiveData<Double?>()
    val moveDurationSecondsMutableLiveData = MutableLiveData<Double?>()
    val moveDistanceUnitMutableLiveData = MutableLiveData<MyowActivityUnit?>()
    val moveDateMutableLiveData = MutableLiveData<LocalDate?>()
    val moveDateStringMutableLiveData = MutableLiveData<String>()
    val chipSelectedMutableLiveData = MutableLiveData<DareGiveUpViewModel.Chip>()

    /**
     * The distance units offered; both the unit list and the lookup in metricsChanged come from
     * this, so an id from the unit list always has a match here.
     */
    private val metrics = MyowActivityUnit.distanceValues()
    val metricTypeLogList = MutableLiveData<ArrayList<LogItem>>()

    val errorChooseActivityLiveData = MutableLiveData<String?>()
    val errorDistanceLiveData = MutableLiveData<String?>()
    val errorDurationLiveData = MutableLiveData<String?>()
    /**
     * Starts true and turns false for Workout and Workouts; while false, isValidationSuccess
     * checks duration instead of distance and save sends no distance.
     */
    val isDistanceRequiredLiveData = MutableLiveData(true)

    /**
     * Keeps its initial value until fetchActivityById runs, and save passes it to logNewActivity
     * with the rest of the form.
     */
    var activityId = ""

    fun initMetricTypeLogList(context: Context) {

        val logItems = ArrayList<LogItem>()
        // Every unit item gets index 0, so unit items are told apart only by id, both here and in
        // metricsChanged.
        metrics.forEach { metric ->
            logItems += LogItem(
                id = metric.value,
                name = localisationRepository.string(context, metric.longLocalisationResId),
                shortName = localisationRepository.string(
                    context,
                    metric.localisationResId
                ),

                index = 0,
                isSelected = false
            )
        }
        metricTypeLogList.postValue(logItems)
    }

    fun typeSelectionChanged(selectedType: LogItem) {
        // Index is the type's position in all MyowActivityType entries, set in
        // initPermittedActivityTypes; for example, the third entry has index 2 and posts 3.
        moveTypeIdMutableLiveData.postValue(selectedType.index + 1)
        moveTypeNameMutableLiveData.postValue(selectedType.name)
        // Flags are changed in place without posting the list again, so list observers are not
        // notified; later readers such as save see the new flags.
        moveTypeLogList.value?.forEach {
            it.isSelected = it.index == selectedType.index
        }

        when (selectedType.id) {
            MyowActivityType.Workout.value,
            MyowActivityType.Workouts.value -> isDistanceRequiredLiveData.postValue(false)
            else -> isDistanceRequiredLiveData.postValue(true)
        }
    }

    fun dateChanged(date: LocalDate, isToday: Boolean) {
        // Sets value directly, so callers must be on the main thread; fetchActivityById calls this
        // from viewModelScope.
        if (isToday) chipSelectedMutableLiveData.value = DareGiveUpViewModel.Chip.Today
        else chipSelectedMutableLiveData.value = DareGiveUpViewModel.Chip.Date
        moveDateMutableLiveData.value = date
        moveDateStringMutableLiveData.value = date.formatToDDMMYYYY()
    }

    fun fetchActivityById(id: String, locale: Locale?, context: Context) {
        activityId = id
        viewModelScope.launch {
            // An unknown id ends the load with the form untouched; with no metadata, only content
            // and date are filled.
            val log: Move = memberRepository.getActivityById(id) ?: return@launch
            moveContentMutableLiveData.postValue(log.content ?: "")
            // The date chip becomes Today only when the stored day equals the current day.
            log.created?.toLocalDate()?.let { dateChanged(it, it.isEqual(LocalDate.now())) }

            val metadata = log.movemetadata ?: return@launch

            moveTypeIdMutableLiveData.postValue(metadata.moveTypeId)
            var selection =
                moveTypeLogList.value?.findLast { it.data == metadata.moveTypeId ?: 0 }
            if (selection != null) {
                // Marks the item but leaves other items' flags unchanged.
                selection.isSelected = true

                when (selection.id) {
                    MyowActivityType.Workout.value,
                    MyowActivityType.Workouts.value -> isDistanceRequiredLiveData.postValue(false)
                    else -> isDistanceRequiredLiveData.postValue(true)
                }
            }

            // Without a named list entry, the activity type itself decides the name and distance requirement
            val typeNameString = selection?.name ?: run {
                val type = MyowActivityType.entries.findLast { it.data == (metadata.moveTypeId ?: 0) }
                when (type?.value) {
                    MyowActivityType.Workout.value,
                    MyowActivityType.Workouts.value -> isDistanceRequiredLiveData.postValue(false)
                    else -> isDistanceRequiredLiveData.postValue(true)
                }
                localisationRepository.string(
                    context,
                    type?.localisationResId ?: R.string.localize_choose
                )
            }
            moveTypeNameMutableLiveData.postValue(typeNameString)
            moveDurationSecondsMutableLiveData.postValue(metadata.duration ?: 0.0)
            moveDistanceMutableLiveData.postValue(metadata.getDistanceInUnit() ?: 0.0)

            // A unit stored with the activity wins; otherwise the stored preference, then the
            // locale, decides, as in prefillDefaults.
            if (metadata.getDistanceDisplayUnitEnum() != null) {
                moveDistanceUnitMutableLiveData.postValue(metadata.getDistanceDisplayUnitEnum())
                metricTypeLogList.value?.findLast { it.id == metadata.getDistanceDisplayUnitEnum()?.value }?.isSelected =
                    true
            } else {
                // A stored text that matches no unit posts null, leaving no unit item selected.
                val metricUnit = storage.string(StorageKey.METRIC_PREFERENCE)
                val selectedMetricsUnit = if (metricUnit != null) {
                    MyowActivityUnit.entries.find { it.value == metricUnit }
                } else {
                    // Only Locale.US gives miles; any other locale, and a null one, gives
                    // kilometres.
                    if (locale == Locale.US) MyowActivityUnit.Miles else MyowActivityUnit.Kilometres
                }
                moveDistanceUnitMutableLiveData.postValue(selectedMetricsUnit)
                metricTypeLogList.value?.find { it.id == selectedMetricsUnit?.value }?.isSelected =
                    true
            }
        }
    }

    fun save(): LiveData<Boolean> {
        // A new LiveData per call; the caller observes it for one true or false.
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val date = moveDateMutableLiveData.value
            val distanceUnit = moveDistanceUnitMutableLiveData.value
            // Bails out only when both date and unit are missing; with just one of them missing,
            // the null is still passed to logNewActivity.
            if (date == null && distanceUnit == null) {
                result.postValue(false)
                return@launch
            }

            // Looks up the type from the selected list item; without one, it compares enum values
            // with the shown name, ignoring case, and a name that matches no value gives null.
            val selectedType = moveTypeLogList.value?.find { it.isSelected }
            // Both paths yield the enum's data value, not its value, for moveTypeId.
            val typeString =
                (selectedType?.let { sel -> MyowActivityType.entries.find { it.value == sel.id } }
                    ?: MyowActivityType.entries.find { it.value.equals(moveTypeNameMutableLiveData.value, ignoreCase = true) })?.data
            val content = moveContentMutableLiveData.value

            val typeName = moveTypeNameMutableLiveData.value
            val distance =
                if (isDistanceRequiredLiveData.value == true) moveDistanceMutableLiveData.value else null
            val duration = moveDurationSecondsMutableLiveData.value

            val errorMessage = memberRepository.logNewActivity(
                activityId = activityId,
                content = content,
                moveTypeId = typeString,
                moveTypeName = typeName,
                distance = distance,
                distanceUnit = distanceUnit,
                duration = duration,
                date = date
            )
            // Success means logNewActivity returned no error message; the message itself is
            // dropped.
            result.postValue(errorMessage == null)
        }
        return result
    }

    fun metricsChanged(selectedMetric: LogItem) {
        // first throws if the id is not one of the distance units, so callers must pass items from
        // metricTypeLogList.
        val metric = metrics.first { it.value == selectedMetric.id }
        metricTypeLogList.value?.forEach {
            it.isSelected = it.id == selectedMetric.id
        }
        // Setting only on change spares observers a repeat notification for the same unit.
        if (moveDistanceUnitMutableLiveData.value != metric) {
            moveDistanceUnitMutableLiveData.value = metric
        }
    }

    fun durationChanged(hours: Int, minutes: Int, second: Int) {
        // For example, 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723 seconds.
        val duration = hours.toDouble().times(3600).plus(minutes.toDouble().times(60.toDouble()))
            .plus(second.toDouble())
        moveDurationSecondsMutableLiveData.value = duration
    }

    fun prefillDefaults(locale: Locale, context: Context) {
        viewModelScope.launch {
            // The lists are filled with postValue, which sets value only on a later main-thread
            // pass; a list posted just before this call is readable after this pause.
            delay(500)
            val activityUnit: String? = storage.string(StorageKey.ACTIVITY_PREFERENCE)
            val metricUnit: String? = storage.string(StorageKey.METRIC_PREFERENCE)

            val item = MyowActivityType.entries.find { it.value == activityUnit }
            // Falls back to Running when the stored type is unknown or not in the permitted list;
            // if Running is also absent, only the placeholder name is shown and no type id is set.
            val selection = (if (item != null) moveTypeLogList.value?.find { it.id == item.value } else null)
                ?: moveTypeLogList.value?.find { it.id == MyowActivityType.Running.value }
            if (selection != null)
                typeSelectionChanged(selection)
            else {
                moveTypeNameMutableLiveData
                    .postValue(localisationRepository.string(context, R.string.localize_choose))
            }

            moveDurationSecondsMutableLiveData.postValue(0.0)
            moveDistanceMutableLiveData.postValue(0.0)

            val selectedMetricsUnit = if (metricUnit != null) {
                MyowActivityUnit.entries.find { it.value == metricUnit }
            } else {
                if (locale == Locale.US) MyowActivityUnit.Miles else MyowActivityUnit.Kilometres
            }
            moveDistanceUnitMutableLiveData.postValue(selectedMetricsUnit)
            metricTypeLogList.value?.find { it.id == selectedMetricsUnit?.value }?.isSelected =
                true
            // Set directly while the other fields are posted, so the date is visible first; the
            // chip and date text are not updated here.
            moveDateMutableLiveData.value = LocalDate.now()
        }
    }

    fun initPermittedActivityTypes(
        activities: List<MyowActivityType>,
        context: Context
    ) {

        val logItems = ArrayList<LogItem>()
        // Walks all entries rather than the given list, so items keep enum order and each index is
        // the position in all entries.
        MyowActivityType.entries.forEachIndexed { index, activity ->
            if (activities.contains(activity)) {
                logItems += LogItem(
                    id = activity.value,
                    name = localisationRepository.string(context, activity.localisationResId),
                    shortName = "",
                    index = index,
                    isSelected = false,
                    data = activity.data
                )
            }
        }

        moveTypeLogList.postValue(logItems)
    }

    fun isValidationSuccess(context: Context): Boolean {
        var isValid = true
        if (moveTypeIdMutableLiveData.value == null) {
            errorChooseActivityLiveData.postValue(
                localisationRepository.string(context, R.string.localize_select_activity_error)
            )
            isValid = false
        } else {
            // Posts an empty text to clear a previous error rather than null.
            errorChooseActivityLiveData.postValue("")
        }

        // Null and exactly zero both count as missing; a negative distance passes.
        if (isDistanceRequiredLiveData.value == true
            && (moveDistanceMutableLiveData.value == null
                    || moveDistanceMutableLiveData.value == 0.0)
        ) {
            errorDistanceLiveData.postValue(
                localisationRepository.string(context, R.string.localize_distance_error_message)
            )
            isValid = false
        } else {
            errorDistanceLiveData.postValue("")
        }

        // Checked only when distance is explicitly not required, so with a null flag neither check
        // can fail.
        if (isDistanceRequiredLiveData.value == false
            && (moveDurationSecondsMutableLiveData.value == null
                    || moveDurationSecondsMutableLiveData.value == 0.0)
        ) {
            errorDurationLiveData.postValue(
                localisationRepository.string(context, R.string.localize_duration_error_message)
            )
            isValid = false
        } else {
            errorDurationLiveData.postValue("")
        }
        return isValid
    }

    fun savePreferences() {
        // Stores the ids of the selected type and unit, which prefillDefaults and
        // fetchActivityById read back.
        val selectedAcivity = moveTypeLogList.value?.find { it.isSelected }
        storage.save(
            key = StorageKey.ACTIVITY_PREFERENCE,
            string = selectedAcivity?.id ?: ""
        )

        val selectedMetric = metricTypeLogList.value?.find { it.isSelected }
        storage.save(
            key = StorageKey.METRIC_PREFERENCE,
            string = selectedMetric?.id ?: ""
        )
    }

    fun getFormattedDuration(): String {
        val durationSeconds = moveDurationSecondsMutableLiveData.value ?: return ""

        // For 3723 seconds: hours 1, minutes floor(123 / 60) = 2, seconds 3, giving 01:02:03;
        // hours over 99 print more digits.
        val hours = floor(durationSeconds / 3600).toInt()
        val minute = floor((durationSeconds % 3600) / 60).toInt()
        val second = floor(durationSeconds % 60).toInt()
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minute, second)
    }

    fun getFormattedDistance(): String {
        val distance = moveDistanceMutableLiveData.value ?: return ""
        // Whole numbers drop the decimal part, so 5.0 shows as 5 while 5.25 stays 5.25.
        return if (distance % 1 == 0.0) {
            distance.toInt().toString()

        } else {
            distance.toString()
        }
    }

    /**
     * Builds the view model from injected repositories and storage so that ViewModelProvider can
     * create it with constructor arguments.
     */
    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val storage: SharedPreferencesStorage
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SetActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SetActivityViewModel(
                    memberRepository,
                    localisationRepository,
                    storage
                ) as T
            }
            // Any class other than SetActivityViewModel or its supertypes ends here.
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

}
