/*
 * Pages through events from MemberRepository, maps each raw event to EventData with a parsed start
 * time, a today flag and a formatted address, and publishes the growing list through LiveData. The
 * general fetch and the per-member fetch share page, hasNext and eventList, so mixing them appends
 * to one list. Each response appends its items, posts a copy of the whole list, then stores the
 * response's current page and whether more pages follow. A fetch asks for whatever page holds when
 * it is called.
 */
package com.jalreria.android.app.ui.mospace

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Address
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.EventAdapter.EventData
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class AllEventsViewModel(private val memberRepository: MemberRepository) : ViewModel() {
    /**
     * Observers receive a copy on each post, never the mutable backing list.
     */
    val eventMutableLiveData = MutableLiveData<List<EventData>>()
    private val eventList = ArrayList<EventData>()
    var page: Int = 1
    var hasNext: Boolean = true

    fun fetchEvents() {
        // Once a response reports no further pages, both fetch methods do nothing until hasNext is
        // set back to true.
        if (!hasNext) return

        // The clear runs at once on the calling thread, before the request is launched.
        if (page == 1) {
            eventList.clear()
        }

        viewModelScope.launch {

            val events = memberRepository.getEvents(page)

            // A null response leaves the list, page and hasNext unchanged and posts nothing.
            events?.let {

                val events = it.data.map {
                    val startDateTime = parseDateTime(it.startDateTime)
                    val address = Address.build(
                        venueName = it.venueName,
                        address1 = it.address1,
                        address2 = it.address2,
                        city = it.suburb,
                        state = it.state,
                        postcode = it.postcode
                    )
                    EventData(
                        id = it.id,
                        name = it.name,
                        imageUrl = Uri.parse(it?.imageUrl ?: ""),
                        startDateTime = startDateTime,
                        isToday = isStartDateToday(startDateTime),
                        address = address.formatted,
                        eventDetailsUrl = it.eventDetailUrl,
                    )
                }
                eventList.addAll(events)
                // postValue is used because it can be called from any thread.
                eventMutableLiveData.postValue(eventList.toList())
                page = it.pagination.current
                hasNext = it.pagination.hasNext()

            }

        }
    }

    fun fetchEventsByUser(userDetails: Member) {
        if (!hasNext) return

        if (page == 1) {
            eventList.clear()
        }


        Timber.tag("fetchEventsByUser").d("fetchEventsByUser: page: $page")
        Timber.tag("fetchEventsByUser").d("fetchEventsByUser: hasNext: $hasNext")

        viewModelScope.launch {

            val events = memberRepository.getEventsByUser(
                userDetails.id,
                userDetails.countryCode,
                page
            )

            events?.let {

                // Same mapping as fetchEvents, plus the description and the private flag.
                val events = it.data.map {
                    val startDateTime = parseDateTime(it.startDateTime)
                    val address = Address.build(
                        venueName = it.venueName,
                        address1 = it.address1,
                        address2 = it.address2,
                        city = it.suburb,
                        state = it.state,
                        postcode = it.postcode
                    )
                    EventData(
                        id = it.id,
                        name = it.name,
                        imageUrl = Uri.parse(it?.imageUrl ?: ""),
                        startDateTime = startDateTime,
                        isToday = isStartDateToday(startDateTime),
                        address = address.formatted,
                        eventDetailsUrl = it.eventDetailUrl,
                        eventDescription = it.description,
                        isPrivate = it.isPrivate,
                    )
                }
                eventList.addAll(events)
                eventMutableLiveData.postValue(eventList.toList())
                page = it.pagination.current
                hasNext = it.pagination.hasNext()

            }

        }
    }

    /**
     * Empties only the backing list: page and hasNext keep their values and nothing is posted.
     */
    fun clear() {
        eventList.clear()
    }

    /**
     * Parse a datetime string into a LocalDateTime object, joining the date
     * and time parts with a "T".
     */
    private fun parseDateTime(dateTime: String?): LocalDateTime? {
        // Null or blank input gives null, and isStartDateToday then returns false.
        if (dateTime.isNullOrBlank()) return null
        val date = dateTime.take(10) // Extract the date part
        // Index 10 is skipped whatever it holds, so "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-ddTHH:mm:ss". Input shorter than 11 characters throws here.
        val time = dateTime.substring(11) // Extract the time part
        val dateTimeString =
            "$date" + "T" + "$time"
        // The default ISO format is used, so the rebuilt string must be an ISO local date-time or
        // parse throws.
        return LocalDateTime.parse(dateTimeString)
    }


    private fun isStartDateToday(startDateTime: LocalDateTime?): Boolean {
        // A null start never equals today. The check uses the system default time zone.
        return startDateTime?.toLocalDate() == LocalDate.now()
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This check passes for AllEventsViewModel and for any of its supertypes.
            if (modelClass.isAssignableFrom(AllEventsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AllEventsViewModel(memberRepository) as T
            }
            // Any other requested class fails here rather than getting a wrong instance.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
