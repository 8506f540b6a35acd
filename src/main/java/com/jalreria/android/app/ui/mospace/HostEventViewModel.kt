/*
 * Holds the state of a form for hosting an event, with one LiveData per field, so the screen can
 * observe each field and write to it. fetchEvent fills the fields from the member repository, the
 * change methods and typeSelectionChanged edit them, updateImage and removePromotionalImage manage
 * the pictures, and save sends everything to registerEvent. Event types loaded by fetchEventTypes
 * are shared state: fetchEvent reads them to turn an event type id into an activity name and to
 * fill in image URLs, and save reads them to turn names back into ids. eventId links the loaded
 * event to the later save.
 */
package com.jalreria.android.app.ui.mospace

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.jalreria.android.app.model.Address
import com.jalreria.android.app.model.EventTypes
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.utils.PlaceHelper
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.isNotNullOrBlank
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.launch

class HostEventViewModel(
  private val configurationRepository: ConfigurationRepository,
  private val memberRepository: MemberRepository,
) : ViewModel() {

  val activitiesMutableLiveData = MutableLiveData<MutableList<String>?>()
  val dateMutableLiveData = MutableLiveData<LocalDate?>()
  val startTimeMutableLiveData = MutableLiveData<LocalTime?>()
  val endTimeMutableLiveData = MutableLiveData<LocalTime?>()
  val nameMutableLiveData = MutableLiveData<String?>()
  val emailMutableLiveData = MutableLiveData<String?>()
  val locationMutableLiveData = MutableLiveData<Address?>()
  val donationMutableLiveData = MutableLiveData<String?>()
  val descriptionMutableLiveData = MutableLiveData<String?>()
  val isPrivateMutableLiveData = MutableLiveData<Boolean?>()
  val eventTypesMutableLiveData = MutableLiveData<List<EventTypes>?>()
  val imageUrlMutableLiveData = MutableLiveData<Uri?>()
  val thumbUrlMutableLiveData = MutableLiveData<Uri?>()
  val suggestedDonationLiveData = MutableLiveData<String?>()
  /**
   * Read once at construction. It is null when the repository has no member.
   */
  val memberCountryCode = memberRepository.getMember()?.countryCode

  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean> = _isLoading
  /**
   * Set by fetchEvent, reset to empty when loading fails, and passed unchanged to registerEvent by
   * save.
   */
  private var eventId: String = ""

  /**
   * Some fields use postValue and are applied later, while the rest are set at once through value,
   * so observers may see them update at different moments. viewModelScope runs on the main thread,
   * so direct value writes are allowed here.
   */
  fun fetchEvent(id: String) {
    eventId = id
    _isLoading.value = true
    viewModelScope.launch {
      try {
        val item = memberRepository.getEventById(eventId)
        // A null event leaves every field as it was.
        if (item != null) {
          val activities = ArrayList<String>()
          // Uses the event types loaded at this moment. If fetchEventTypes has not finished,
          // activities is posted empty. The name is lowercased, and save matches names ignoring
          // case, so the round trip still finds the id.
          eventTypesMutableLiveData.value?.find { it.id == item.eventTypeId }?.let {
            it.name?.let { name -> activities.add(name.lowercase()) }
          }
          activitiesMutableLiveData.postValue(activities)
          nameMutableLiveData.postValue(item.name)
          emailMutableLiveData.postValue(item.email)
          dateMutableLiveData.postValue(item.startDateTime?.toLocalDate())
          isPrivateMutableLiveData.postValue(item.isPrivate)
          startTimeMutableLiveData.postValue(item.startDateTime?.toLocalTime())
          endTimeMutableLiveData.postValue(item.endDateTime?.toLocalTime())
          locationMutableLiveData.value = item.address
          donationMutableLiveData.value = item.donation
          descriptionMutableLiveData.value = item.description
          imageUrlMutableLiveData.value = getEventImage(item.imageUrl, item.eventTypeId)
          thumbUrlMutableLiveData.value =
            getEventThumbImage(item.thumbnailUrl, item.eventTypeId)
          suggestedDonationLiveData.value = item.suggestedDonation
        }
      } catch (e: Exception) {
        // After a failure, a later save sends an empty id rather than the one that failed.
        eventId = ""
        e.printStackTrace()
      } finally {
        // Runs on success, on a null event and on failure, so loading always ends.
        _isLoading.value = false
      }
    }
  }

  // A "/null" segment in the URL is replaced by the matching event type's image.
  fun getEventImage(eventImage: Uri?, eventTypeId: String?): Uri? {
    // For example, ".../images/null" becomes ".../images/party.png" when the type's image is
    // "/party.png". The last type with a matching id is used. When no type matches, or no types
    // are loaded, null is returned instead of the original URL.
    if (eventImage != null) {
      if (eventImage.toString().contains("/null")) {
        val image =
          eventTypesMutableLiveData.value?.lastOrNull { it.id == eventTypeId }?.let {
            Uri.parse(eventImage.toString().replace("/null", it.image ?: ""))
          }
        return image
      }
    }
    return eventImage
  }

  fun getEventThumbImage(eventThumbImage: Uri?, eventTypeId: String?): Uri? {
    if (eventThumbImage != null) {
      // Only the path is checked for "/null", but the replacement runs on the whole string, so a
      // "/null" in the query is also replaced once the path matches.
      if (eventThumbImage.path?.contains("/null") == true) {
        val image =
          eventTypesMutableLiveData.value?.lastOrNull { it.id == eventTypeId }?.let {
            Uri.parse(eventThumbImage.toString().replace("/null", it.image ?: ""))
          }
        return image
      }
    }
    return eventThumbImage
  }

  fun fetchEventTypes() {
    viewModelScope.launch {
      memberRepository.getEventTypes()?.let {
        // Types with a null or empty id are dropped, so lookups by id and the ids gathered in save
        // never see them. A null result from the repository keeps the previous list.
        eventTypesMutableLiveData.value = it.filter { !it.id.isNullOrEmpty() }
      }
    }
  }

  fun dateChanged(date: LocalDate) {
    dateMutableLiveData.value = date
  }

  fun startTimeChanged(time: LocalTime) {
    startTimeMutableLiveData.value = time
  }

  fun endTimeChanged(time: LocalTime) {
    endTimeMutableLiveData.value = time
  }

  fun addressChanged(place: Place) {
    locationMutableLiveData.value = PlaceHelper.parse(place)
  }

  fun initializePlaces(context: Context?) {
    // Initializes Places at most once, and only with a context and a key that is not blank.
    // Otherwise the call does nothing.
    if (context != null && !Places.isInitialized() &&
      configurationRepository.googlePlacesApiKey.isNotNullOrBlank()
    ) {
      Places.initialize(context, configurationRepository.googlePlacesApiKey)
    }
  }

  /**
   * Each call returns its own LiveData. It posts false without contacting the repository when the
   * date or start time is missing. Otherwise it posts true only when registerEvent returns null.
   */
  fun save(): LiveData<Boolean> {
    val result = MutableLiveData<Boolean>()
    viewModelScope.launch {
      val date = dateMutableLiveData.value
      val startTime = startTimeMutableLiveData.value
      if (date == null || startTime == null) {
        result.postValue(false)
        return@launch
      }

      // Each selected name is matched to a type name ignoring case. Names with no matching type,
      // or a type with no id, are skipped.
      val eventTypeIds = ArrayList<String>()
      activitiesMutableLiveData.value?.let {
        it.forEach { name ->
          eventTypesMutableLiveData.value?.find { types ->
            types.name.equals(name, true)
          }?.let { types -> types.id?.let { id -> eventTypeIds.add(id) } }
        }
      }

      val error =
        memberRepository.registerEvent(
          eventId,
          locationMutableLiveData.value,
          nameMutableLiveData.value,
          emailMutableLiveData.value,
          eventTypeIds,
          date,
          startTime,
          endTimeMutableLiveData.value,
          suggestedDonationLiveData.value,
          descriptionMutableLiveData.value,
          imageUrlMutableLiveData.value,
          thumbUrlMutableLiveData.value,
          isPrivateMutableLiveData.value == true,
        )
      result.postValue(error == null)
    }
    return result
  }

  fun updateImage(bitmap: Bitmap): LiveData<Boolean> {
    val result = MutableLiveData<Boolean>()
    viewModelScope.launch {
      // On failure the current image and thumbnail URIs stay as they were.
      val metaData = memberRepository.uploadEventImage(bitmap)
      if (metaData != null) {
        imageUrlMutableLiveData.value = UriHelper.parseSecureUrl(metaData.urls?.filename)
        thumbUrlMutableLiveData.value = UriHelper.parseSecureUrl(metaData.urls?.thumbnail)
      }
      // The posted value is true when the upload returned metadata, and false otherwise.
      result.postValue(metaData != null)
    }
    return result
  }

  fun removePromotionalImage() {
    // Clearing both URIs means the next save sends no image.
    imageUrlMutableLiveData.value = null
    thumbUrlMutableLiveData.value = null
  }

  fun privateChanged(checked: Boolean) {
    isPrivateMutableLiveData.value = checked
  }

  fun typeSelectionChanged(value: String, isSelected: Boolean) {
    activitiesMutableLiveData.value
    // The current list is changed in place, then assigned back so observers are notified.
    // Selecting an empty value changes nothing. Deselecting a value that is not in the list also
    // changes nothing.
    var items = activitiesMutableLiveData.value
    if (isSelected && value.isNotEmpty()) {
      if (items == null) {
        items = ArrayList()
      }
      if (!items.contains(value)) {
        items.add(value)
      }
    } else if (items != null && items.contains(value)) {
      items.remove(value)
    }
    activitiesMutableLiveData.value = items
  }

  class Factory @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val memberRepository: MemberRepository,
  ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Only HostEventViewModel or a supertype of it is served. Any other class throws.
      if (modelClass.isAssignableFrom(HostEventViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return HostEventViewModel(configurationRepository, memberRepository) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class.")
    }
  }
}
