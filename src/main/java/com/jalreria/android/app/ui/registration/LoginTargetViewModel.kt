/*
 * Supplies the values for the target screen from the stored member and from localised strings, and
 * passes analytics calls through to the base view model. The last-campaign amount is read once
 * when the object is built. The legend and the lifetime amount are worked out on first access and
 * then cached.
 */
package com.jalreria.android.app.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class LoginTargetViewModel(private val memberRepository: MemberRepository, private val localisationRepository: LocalisationRepository, analyticsRepository: AnalyticsRepository) : BaseViewModel(analyticsRepository) {

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        /**
         * Rejects any requested class that LoginTargetViewModel cannot be assigned to, so this
         * factory builds only this one view model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(LoginTargetViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
            return LoginTargetViewModel(memberRepository, localisationRepository, analyticsRepository) as T
        }
    }

    val lastCampaignAmountRaised: Member.AmountRaised? = memberRepository.getMember()?.lastCampaignAmountRaised
    /**
     * Builds a key from the celebration type and looks it up. If the result equals the key itself,
     * ignoring case, the legend becomes null and the fragment hides it.
     */
    val legendText: String? by lazy {
        lastCampaignAmountRaised?.celebartionType?.let { type ->
            "set.target.amount_raised.celebration_type.$type".let {
                localisationRepository.string(it).takeIf { txt -> !txt.equals(it, ignoreCase = true) }
            } }
    }
    val lifetimeAmountRaised: Member.FundsRaised? by lazy {
        // Reads the member again, apart from the read at construction. If the lifetime amount
        // equals the last-campaign amount, for example 250.0 and 250.0, the result is null, so the
        // fragment never shows the same figure twice.
        memberRepository.getMember()?.lifetimeAmountRaised.let { lar -> lar.takeIf { it?.amount != lastCampaignAmountRaised?.amount } } }
}
