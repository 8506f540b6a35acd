/*
 * Holds the form state for a target's description and start date, fills it from an existing Target
 * when the types match, and saves it through MemberRepository. dateChanged keeps the chip and the
 * date in step. Call getMaxChars before dareDescriptionCharacterLimit, because it refreshes the
 * cached limit that the second method reads. save runs in viewModelScope and reports its result
 * through the LiveData it returns.
 */
package com.jalreria.android.app.ui.mospace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.model.MyowType
import com.jalreria.android.app.model.Target
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.launch

class DareGiveUpViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val configRepository: ConfigurationRepository,
) : ViewModel() {

  /**
   * The chip stays None until dateChanged runs.
   */
  val chipSelectedMutableLiveData: MutableLiveData<DareGiveUpViewModel.Chip> =
      MutableLiveData<DareGiveUpViewModel.Chip>(DareGiveUpViewModel.Chip.None)

  enum class Chip {
    None,
    Today,
    Date
  }

  val dareDescriptionMutableLiveData = MutableLiveData<String>()
  val dareDateMutableLiveData = MutableLiveData<LocalDate>()

  /**
   * Starts at 250 and is replaced only by getMaxChars.
   */
  private var maxDescriptionCharCount: Int = 250

  fun getMaxChars(): Int {
    val maxLength = configRepository.targets.myow?.description?.maxlength
    // Only a positive configured maxlength replaces the cached value, so a null or 0 keeps the
    // value already there, which is 250 at first.
    if ((maxLength ?: 0) > 0) {
      maxDescriptionCharCount = maxLength ?: 250
    }

    return maxDescriptionCharCount
  }

  fun dareDescriptionCharacterLimit(): String {
    // Gives the number of characters left, so a 40-character description under a limit of 250
    // gives "210". Text longer than the limit gives a negative number.
    return (maxDescriptionCharCount - (dareDescriptionMutableLiveData.value?.length ?: 0))
        .toString()
  }

  fun initWithMember(target: Target, type: MyowType?) {

    // When the types differ, the fields are left unchanged.
    if (type == target.type) {

      this.dareDescriptionMutableLiveData.value = target.description ?: ""
      // A null startDate leaves both the date and the chip untouched.
      target.startDate?.toLocalDate()?.let {
        // The chip shows "Today" when the friendly short date is "Today"
        this.dateChanged(
            it, localisationRepository.friendlyShortDate(target.startDate) == "Today")
      }
    }
  }

  fun save(type: MyowType?): LiveData<Boolean> {

    // Each call gets a new LiveData, and postValue is used because the result is set inside the
    // coroutine.
    val successData = MutableLiveData<Boolean>()

    viewModelScope.launch {
      val date = dareDateMutableLiveData.value
      // A missing date or type reports false without calling the repository.
      if (date == null || type == null) {
        successData.postValue(false)
        return@launch
      }

      val err =
          memberRepository.updateMYOW(
              type,
              description = dareDescriptionMutableLiveData.value ?: "",
              startDate = date)

      // A null error from updateMYOW means success.
      successData.postValue(err == null)
    }

    return successData
  }

  fun dateChanged(date: LocalDate, isToday: Boolean) {
    chipSelectedMutableLiveData.value = if (isToday) Chip.Today else Chip.Date
    this.dareDateMutableLiveData.value = date
  }

  class Factory
  @Inject
  constructor(
      private val memberRepository: MemberRepository,
      private val localisationRepository: LocalisationRepository,
      private val configRepository: ConfigurationRepository,
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // isAssignableFrom also accepts a request for a supertype of DareGiveUpViewModel.
      if (modelClass.isAssignableFrom(DareGiveUpViewModel::class.java)) {
        return DareGiveUpViewModel(memberRepository, localisationRepository, configRepository)
            as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
