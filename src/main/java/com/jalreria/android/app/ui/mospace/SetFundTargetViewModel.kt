package com.jalreria.android.app.ui.mospace

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.model.SmartTarget
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.utils.Region
import com.jalreria.android.app.utils.removeCountryCode
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * configureTarget must run with a non-null context before anything else; min, max, setAmount and
 * formatting all read its lateinit properties.
 */
class SetFundTargetViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository
) : ViewModel() {
    val min: Float
        get() = this.target.min.toFloat()

    val max: Float
        get() = this.target.max.toFloat()

    /**
     * The highest amount the target can be set to.
     */
    val TARGET_MAX: Double
        get() = targetMAX

    private val targetMAX: Double
        get() = MAX

    private lateinit var currencyFormatter: NumberFormat

    /**
     * The current target being viewed/updated.
     */
    private lateinit var target: SmartTarget

    /**
     * The subtitle to be displayed to the user, holds the copy that informs the user of the number of donors based on a general donation average.
     */
    private val subtitleMutableLiveData = MutableLiveData("")
    val subtitleLiveData: LiveData<String>
        get() = subtitleMutableLiveData

    private lateinit var subtitleCopy: String
    private lateinit var subtitleSingleCopy: String

    /**
     * The value the user is changing their target to.
     */
    private val amountMutableLiveData = MutableLiveData<Double?>()
    val amountLiveData: LiveData<Double?>
        get() = amountMutableLiveData

    /**
     * Should be called once we receive the user's current target, updates all the data which is reliant upon said target.
     */
    fun setAmount(value: Double) {
        // Amounts above MAX (999999) are clamped, so 1,200,000 is stored and shown as 999999.
        val cappedValue = min(value, TARGET_MAX)
        amountMutableLiveData.value = cappedValue

        // Update the subtitle to reflect the new number of donors
        var copy = ""
        // Rounds up so the donors always cover the amount: 250 with an average of 40 is 6.25,
        // giving 7.
        val numDonors = ceil(cappedValue / this.target.averageDonation).toInt()
        // More than one donor uses the plural copy. Zero or one uses the single copy. A negative
        // count, from a negative amount, shows nothing.
        copy = if (numDonors > 1) {
            subtitleCopy.replace("{DONORS}", numDonors.toString())
        } else if (numDonors >= 0) {
            subtitleSingleCopy
        } else {
            ""
        }
        subtitleMutableLiveData.value = copy
    }

    /**
     * @return the current amount formatted as currency, without any "A" prefix
     */
    fun getFormattedAmount(): String {
        // Only an "A" before the dollar sign is removed, so "A$1,000" becomes "$1,000".
        if(currencyFormatter.format(amountMutableLiveData.value ?: 0.0).contains("A")){
            return currencyFormatter.format(amountMutableLiveData.value ?: 0.0).replace("A$","$")
        }
        return currencyFormatter.format(amountMutableLiveData.value ?: 0.0)
    }

    /**
     * @return The increment of $ to change the amount by
     */
    fun getIncrement(): Float {
        return this.target.increment.toFloat()
    }

    /**
     * @return the currency symbol to be used (locale dependent)
     */
    val currencySymbol: String
        get() {
            var symbol = currencyFormatter.currency?.symbol ?: ""
            // Show the Australian dollar as a plain "$"
            symbol = symbol.replace("A$", "$", true)
            return symbol
        }

    /**
     * Sets up the currency formatter, the member's target and the subtitle copy, then applies the target's value.
     */
    fun configureTarget(context: Context?) {
        // With no context, nothing is set up and the lateinit properties stay unset.
        if (context == null) {
            return
        }
        val member = memberRepository.getMember()
        val locale = member?.locale ?: Region.default(context).locale
        val country = configurationRepository.getCountryUsingLocale(locale)
        // The locale's own currency is tried first. Currency.getInstance throws for a locale
        // without a supported country, so the configured country's currency is the fallback.
        try {
            currencyFormatter = NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(locale)
                // Whole units only: NumberFormat rounds half-even, so 12.5 shows as 12.
                maximumFractionDigits = 0
            }
        } catch (e1: Exception) {
            try {
                currencyFormatter = NumberFormat.getCurrencyInstance().apply {
                    currency = Currency.getInstance(country?.currency)
                    maximumFractionDigits = 0
                }
            } catch (e2: Exception) {
                currencyFormatter = NumberFormat.getCurrencyInstance().apply {
                    maximumFractionDigits = 0
                }
                e2.printStackTrace()
            }
            e1.printStackTrace()
        }


        // This must be assigned before the subtitle copy, which reads target.averageDonation.
        this.target =
            member?.fundraisingTarget?.smartTarget
                ?: configurationRepository.targetDefaults.fundraising.smartTarget

        // {AMOUNT} is filled once here, and {DONORS} is filled on every setAmount.
        subtitleCopy = localisationRepository.string(context, R.string.localise_set_target_average)
            .replace(
                "{AMOUNT}",
                currencyFormatter.format(target.averageDonation).removeCountryCode()
            )
        subtitleSingleCopy = localisationRepository.string(context, R.string.localise_set_target_average_single)
            .replace(
                "{AMOUNT}",
                currencyFormatter.format(target.averageDonation).removeCountryCode()
            )

        // This runs last because it needs the target, the formatter and both subtitle strings.
        setAmount(target.value.toDouble())
    }

    /**
     * Called when the user intends to save their newly input target.
     */
    fun save(): LiveData<Boolean> {
        // Construct the channel the caller will be listening on to determine when this operation is complete.
        val completion = MutableLiveData<Boolean>()

        // postValue is used because the coroutine may complete off the main thread. A missing
        // amount posts false without calling the repository.
        viewModelScope.launch {
            // Attempt to update the member's fundraising target
            val exception =
                memberRepository.updateFundraisingTarget(amountLiveData.value ?: return@launch completion.postValue(
                    false
                ))
            // If an exception was returned we consider that a 'fail' state.
            completion.postValue(exception == null)
        }

        return completion
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository
    ) : ViewModelProvider.Factory {
        /**
         * Returns an instance of this view model using the neccessary dependencies.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model can be built. Any other class throws.
            if (modelClass.isAssignableFrom(SetFundTargetViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SetFundTargetViewModel(
                    memberRepository,
                    localisationRepository,
                    configurationRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    companion object {
        const val MAX = 999999.0
    }
}
