/*
 * Holds the state of a fundraising target editor. configureTarget picks the member's smart target
 * or the configured default, builds a currency formatter with no fraction digits, fills both
 * subtitle templates and then seeds the amount. setAmount caps each value at MAX, publishes it and
 * derives a donor-count subtitle from the target's average donation. configureTarget must run
 * before setAmount, min, max, increment, formattedAmount or currencySymbol, because they read the
 * lateinit fields it sets. The nested Factory builds the view model from injected repositories.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.model.SmartTarget
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.AuthRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.utils.Region
import com.jalreria.android.app.utils.removeCountryCode
import com.jalreria.android.app.viewModel.BaseViewModel
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.launch

class EditTargetViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(analyticsRepository) {

    private val subtitleMutableLiveData: MutableLiveData<String> = MutableLiveData("")
    val subtitleLiveData: LiveData<String>
        get() = subtitleMutableLiveData

    private val amountMutableLiveData: MutableLiveData<Double> = MutableLiveData()
    val amountLiveData: LiveData<Double>
        get() = amountMutableLiveData

    private val targetMAX: Double
        get() = MAX
    /**
     * Set only by configureTarget; reading min, max or increment before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var target: SmartTarget
    val min: Float
        get() = target.min.toFloat()

    val max: Float
        get() = target.max.toFloat()
    val TARGET_MAX: Double
        get() = targetMAX

    val increment: Float
        get() = target.increment.toFloat()

    private lateinit var currencyFormatter: NumberFormat

    /**
     * Both templates have {AMOUNT} replaced once per configuration; setAmount then replaces
     * {DONORS} in subtitleCopy for each new amount.
     */
    private lateinit var subtitleCopy: String
    private lateinit var subtitleSingleCopy: String

    /**
     * Falls back to the default region's locale when no member is stored.
     */
    fun memberLocale(context: Context): Locale {
        return memberRepository.getMember()?.locale ?: Region.default(context).locale
    }

    fun configureTarget(context: Context, currency: Currency) {
        // The default-locale formatter keeps its number style and only swaps the currency; with
        // zero fraction digits, amounts and averages show as whole units.
        currencyFormatter = NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
            maximumFractionDigits = 0
        }

        // A stored member's own smart target wins over the configured fundraising default.
        target = memberRepository.getMember()?.fundraisingTarget?.smartTarget
            ?: configurationRepository.targetDefaults.fundraising.smartTarget

        subtitleCopy =
            localisationRepository.string(context, R.string.localise_set_target_average).replace(
                oldValue = "{AMOUNT}",
                newValue = currencyFormatter.format(target.averageDonation).removeCountryCode()
            )
        subtitleSingleCopy =
            localisationRepository.string(context, R.string.localise_set_target_average_single)
                .replace(
                    oldValue = "{AMOUNT}",
                    newValue = currencyFormatter.format(target.averageDonation).removeCountryCode()
                )

        // Seeds amount and subtitle from the target's value, so observers get both as soon as
        // configuration finishes.
        setAmount(target.value.toDouble())
    }

    fun setAmount(value: Double) {
        // Only an upper clamp applies, e.g. 1500000 becomes 999999.0; negative values pass
        // through.
        val amountDouble = if (value > TARGET_MAX) TARGET_MAX else value
        amountMutableLiveData.value = amountDouble

        //Subtitle
        val donors = ceil(amountDouble / target.averageDonation)
        // More than one donor uses the plural copy, a count below zero clears the subtitle, and
        // zero or one donor uses the single copy.
        subtitleMutableLiveData.value = when {
            donors > 1 -> {
                (subtitleCopy.replace("{DONORS}", donors.toInt().toString()))
            }
            donors < 0 -> ""
            else -> subtitleSingleCopy
        }
    }

    /**
     * The member is deleted before logout inside viewModelScope, whose coroutine is cancelled when
     * the view model is cleared.
     */
    fun clearSavedSession() {
        viewModelScope.launch {
            memberRepository.deleteMember()
            authRepository.logout()
        }
    }

    /**
     * Shows 0 when no amount has been published yet.
     */
    val formattedAmount: String
        get() = currencyFormatter.format(amountMutableLiveData.value ?: 0.0).removeCountryCode()


    // Australian dollars are shown with a plain "$"
    val currencySymbol: String
        get() = (currencyFormatter.currency?.symbol ?: "").replace("A$", "$", true)


    companion object {
        const val MAX = 999999.0
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val authRepository: AuthRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts EditTargetViewModel or any supertype of it; every other class throws.
            if (modelClass.isAssignableFrom(EditTargetViewModel::class.java)) {
                return EditTargetViewModel(
                    memberRepository,
                    localisationRepository,
                    configurationRepository,
                    analyticsRepository,
                    authRepository
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
        }
    }
}
