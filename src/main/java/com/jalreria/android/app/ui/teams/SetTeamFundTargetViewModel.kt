/*
 * Backs a screen for picking a team fundraising target. configureTarget chooses a currency
 * formatter and the smart-target bounds from the member's team or the configuration defaults,
 * builds two localised subtitle templates and seeds the amount. setAmount then caps each new
 * amount, publishes it through amountLiveData and refreshes the donor-count subtitle, while
 * formattedAmount and currencySymbol render values with the same formatter. save sends the current
 * amount to the member repository and reports the outcome on a fresh LiveData. configureTarget
 * must run first with a non-null context, because the other members read the lateinit fields it
 * fills.
 */
package com.jalreria.android.app.ui.teams

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.R
import com.jalreria.android.app.model.SmartTarget
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.utils.Region
import com.jalreria.android.app.utils.removeCountryCode
import com.jalreria.android.app.viewModel.BaseViewModel

import java.text.NumberFormat
import java.util.Currency

import javax.inject.Inject

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

class SetTeamFundTargetViewModel(private val memberRepository: MemberRepository,
                                 private val localisationRepository: LocalisationRepository,
                                 private val configurationRepository: ConfigurationRepository,
                                 analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * The fundraising smart target in effect; its averageDonation drives the donor estimate in
     * setAmount.
     */
    private lateinit var target: SmartTarget
    /**
     * Both templates have {AMOUNT} filled in; subtitleCopy still holds {DONORS}, which is replaced
     * for each amount, while subtitleSingleCopy is used as is.
     */
    private lateinit var subtitleCopy: String
    private lateinit var subtitleSingleCopy: String
    private lateinit var currencyFormatter: NumberFormat

    val currencySymbol: String
        get() {
        val symbol = currencyFormatter.currency?.symbol ?: ""
        // Australian dollars are shown with a plain dollar sign
        return symbol.replace("A$", "$", true)
    }
    /**
     * Slider bounds and step, recomputed by configureTarget; these defaults apply until then.
     */
    var min: Float = 0f
        private set
    var max: Float = 100f
        private set
    var increment: Float = 1f
        private set

    fun configureTarget(context: Context?) {
        // A null context returns early and leaves every lateinit field unset.
        val context = context ?: return
        val member = memberRepository.getMember()
        val locale = member?.locale ?: Region.default(context).locale
        val country = configurationRepository.getCountryUsingLocale(locale)
        // The currency is resolved in three tries: the locale's currency, then the configured
        // country's currency, then the formatter's default, each showing whole units only.
        try {
            currencyFormatter = NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(locale)
                maximumFractionDigits = 0
            }
        } catch (e: Exception) {
            try {
                currencyFormatter = NumberFormat.getCurrencyInstance().apply {
                    currency = Currency.getInstance(country?.currency)
                    maximumFractionDigits = 0
                }
            } catch (e: Exception) {
                currencyFormatter = NumberFormat.getCurrencyInstance().apply {
                    maximumFractionDigits = 0
                }
                e.printStackTrace()
            }
            e.printStackTrace()
        }
        target = member?.team?.target?.fundraising?.smartTarget
                ?: configurationRepository.targetDefaults.fundraising.smartTarget
        // Increment is at least 1 and max at least one increment above min, so a target with min
        // 100, max 50 and increment 0 yields increment 1 and max 101.
        increment = max(target.increment.toFloat(), 1f)
        min = target.min.toFloat()
        max = max(target.max.toFloat(), min + increment)

        subtitleCopy = localisationRepository.string(context, R.string.localise_set_target_average)
            .replace("{AMOUNT}", currencyFormatter.format(target.averageDonation).removeCountryCode())
        subtitleSingleCopy = localisationRepository.string(context, R.string.localise_set_target_average_single)
            .replace("{AMOUNT}", currencyFormatter.format(target.averageDonation).removeCountryCode())
        // A positive current team target wins over the configured default value; zero or a missing
        // value falls back to the default.
        val currentTarget = member?.team?.moveStats?.target?.fundraising ?: 0
        if (currentTarget > 0) {
            this.setAmount(currentTarget.toDouble())
        } else {
            this.setAmount(target.value.toDouble())
        }
    }

    private val subtitleMutableLiveData = MutableLiveData<String?>("")
    val subtitleLiveData: LiveData<String?>
        get() = subtitleMutableLiveData
    private val amountMutableLiveData = MutableLiveData<Double?>()
    val amountLiveData: LiveData<Double?>
        get() = amountMutableLiveData

    fun setAmount(value: Double) {
        // Amounts above MAX are capped at 999999.0; lower values pass unchanged.
        val value = min(value, MAX)
        amountMutableLiveData.value = value
        // Donors are rounded up: 250 over an average of 50 gives 5, while 60 gives ceil(1.2) = 2.
        // A result of 0 or 1 picks the single-donor copy, and only a negative amount clears the
        // subtitle.
        val estimatedDonors = ceil(value / target.averageDonation).toInt()
        subtitleMutableLiveData.value = if (estimatedDonors > 1) {
            subtitleCopy.replace("{DONORS}", "$estimatedDonors")
        } else if (estimatedDonors >= 0) {
            subtitleSingleCopy
        } else {
            ""
        }
    }

    val formattedAmount: String
        get() {
            val currency =currencyFormatter.format(amountMutableLiveData.value ?: 0.0)
            // Drop the "A" prefix that some locales put before the dollar sign
            if (currency.contains("A")) {
                return  currencyFormatter.format(amountMutableLiveData.value ?: 0.0)
                        .replace("A$", "$")
            }
            return currencyFormatter.format(amountMutableLiveData.value ?: 0.0)
        }

    /**
     * Each call returns a new LiveData that receives one value: false when no amount is set,
     * otherwise true only if the repository returns no error.
     */
    fun save(): LiveData<Boolean> {
        val saveLiveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val value = amountLiveData.value
            if (value == null) {
                saveLiveData.postValue(false)
                return@launch
            }
            val error = memberRepository.updateTeamFundraisingTarget(value)
            saveLiveData.postValue(error == null)
        }
        return saveLiveData
    }

    class Factory @Inject constructor(private val memberRepository: MemberRepository,
                                      private val localisationRepository: LocalisationRepository,
                                      private val configurationRepository: ConfigurationRepository,
                                      private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        /**
         * Builds the view model for this class or its supertypes and rejects any other class with
         * IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SetTeamFundTargetViewModel::class.java)) {
                return SetTeamFundTargetViewModel(memberRepository, localisationRepository,
                        configurationRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    companion object {
        const val MAX = 999999.0
    }
}
