/*
 * Loads the member's donations in a coroutine and publishes them twice: the raw list through the
 * LiveData that fetch returns, and adapter rows with readable day-month labels through
 * donationLiveData. The nested factory lets ViewModelProvider build the view model from injected
 * repositories.
 */
package com.jalreria.android.app.ui.mospace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Donation
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.MoDonationAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch

class DonationListViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository) : ViewModel() {

    private val donationMutableLiveData = MutableLiveData<List<MoDonationAdapter.DonationData>>()
    val donationLiveData: LiveData<List<MoDonationAdapter.DonationData>>
        get() = donationMutableLiveData

    /**
     * Each call creates and returns a new LiveData, so it only carries that call's result, while
     * donationLiveData is shared across calls.
     */
    fun fetch(): LiveData<List<Donation>> {
        val liveData = MutableLiveData<List<Donation>>()
        viewModelScope.launch {
            val donations = memberRepository.getDonations()?.toList()

            // A null result from the repository becomes an empty list here, but fromDonations
            // still receives the possibly null value.
            liveData.postValue(donations ?: emptyList())

            val mospaceDonations = MoDonationAdapter.DonationData.fromDonations(donations, localisationRepository::readableDayMonth)
            donationMutableLiveData.postValue(mospaceDonations)
        }
        return liveData
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any class that is not assignable from DonationListViewModel, which keeps the
            // unchecked cast below valid.
            if (!modelClass.isAssignableFrom(DonationListViewModel::class.java))
                throw IllegalArgumentException("Unknown ViewModel class")
            return DonationListViewModel(memberRepository, localisationRepository) as T
        }
    }
}
