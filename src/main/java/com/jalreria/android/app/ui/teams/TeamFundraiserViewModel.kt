package com.jalreria.android.app.ui.teams

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.AmountRaised
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.DonationData
import com.jalreria.android.app.utils.roundDownToInteger
import com.jalreria.android.app.viewModel.BaseViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class TeamFundraiserViewModel @Inject constructor(
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    val fundraisingMutableLiveData: MutableLiveData<List<DonationData>> = MutableLiveData()

    private var fundraisingList = ArrayList<DonationData>()
    private var isLoading = false

    /**
     * Loading is sequential and the list only grows. For example, page 3 is fetched only once at
     * least 20 entries are held.
     */
    fun fetchTeamAmountRaised(page: Int, amountRaised: AmountRaised?) {
        // Pages hold 10 entries; skip when the earlier pages are not loaded yet, or while a page
        // is still on its way (the fragment's page number advances only when it is shown)
        if (isLoading || fundraisingList.size < (page - 1) * 10) return

        isLoading = true
        viewModelScope.launch {
            val currencySign = amountRaised?.convertedCurrencySymbol ?: ""
            // A null result adds nothing and posts nothing.
            memberRepository.getAmountRaised(page)?.map {
                var amount = "-"
                // A null or zero amount shows "-" instead of a currency sign followed by 0.
                if ((it.amountRaised ?: 0.0) > 0) {
                    amount = (currencySign + (it.amountRaised ?: 0.0).roundDownToInteger().toString())
                }
                DonationData(
                    it.userId ?: "",
                    amount,
                    it.amountRaised ?: 0.0,
                    it.fullName ?: "",
                    it.thumbnailUrl,
                    it.likesCount.toString(),
                    it.moSpaceUrl
                )
            }?.let {
                fundraisingList.addAll(it)
                // This sets the same accumulated list every time, so observers get all pages
                // loaded so far; set on the main thread, it is shown before the next fetch is let in.
                fundraisingMutableLiveData.value = fundraisingList
            }
            isLoading = false
        }
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class assignable from TeamFundraiserViewModel gets this instance. Unrelated
            // classes throw.
            if (modelClass.isAssignableFrom(TeamFundraiserViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TeamFundraiserViewModel(memberRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
