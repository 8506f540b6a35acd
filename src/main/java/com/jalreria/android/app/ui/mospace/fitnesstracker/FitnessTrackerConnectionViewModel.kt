package com.jalreria.android.app.ui.mospace.fitnesstracker

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garlerex.sdk.model.source.ConnectedSource
import com.garlerex.sdk.network.Source
import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.mospace.fitnesstracker.model.SourceItem
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

/**
 * Fitness-tracker sources of the signed-in member: which can be connected, which is connected
 * (and can be revoked), from the user information of the fitness-data SDK.
 */
class FitnessTrackerConnectionViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /** The member's id at the fitness-data service (its end-user alias); null when none. */
    val partnerUserId: String?
        get() = memberRepository.getMember()?.fitnessTracker?.userId

    /** The app's partner credentials at the fitness-data service (settings garlerex.app.id / garlerex.app.secret). */
    val appId: String
        get() = System.getProperty("garlerex.app.id", "")

    val appSecretKey: String
        get() = System.getProperty("garlerex.app.secret", "")

    private val sourceList = MutableLiveData<List<SourceItem>>()
    val sourceListLiveData: LiveData<List<SourceItem>> = sourceList

    /**
     * Posts the sources with their connection state. The connect screens ([fromDetails] false)
     * offer only the devices enabled for Android in the configuration (all when none is set);
     * the Mo Space card ([fromDetails] true) shows any known source.
     */
    fun getSourceList(connectedSources: List<ConnectedSource>?, fromDetails: Boolean) {
        val connectedIds = connectedSources.orEmpty().map { it.dataSource }.toSet()
        val enabled = configurationRepository.getFitnessDevices()
            .split(',', ';', ' ').map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        val offered = SOURCES.filter { source ->
            fromDetails || enabled.isEmpty() ||
                source.sourceId.toString() in enabled || source.label.lowercase() in enabled
        }
        // A connected source the list does not show still blocks connecting another one.
        val hiddenConnected = connectedIds.any { id -> offered.none { it.sourceId == id } }
        sourceList.postValue(offered.map {
            it.copy(isRevoke = it.sourceId in connectedIds, isHiddenSourceConnected = hiddenConnected)
        })
    }

    fun localiseString(context: Context, @StringRes resId: Int): String =
        localisationRepository.string(context, resId)

    fun localiseViews(vararg views: View) {
        LocalisationHelper.localiseViews(localisationRepository::string, *views)
    }

    companion object {
        private val SOURCES = listOf(
            SourceItem("Fitbit", R.string.localize_fitness_source_fitbit, Source.FITBIT.rawValue, R.drawable.ic_fitbit),
            SourceItem("Garmin", R.string.localize_fitness_source_garmin, Source.GARMIN.rawValue, R.drawable.ic_garmin),
            SourceItem("Strava", R.string.localize_fitness_source_strava, Source.STRAVA.rawValue, R.drawable.ic_strava)
        )
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FitnessTrackerConnectionViewModel::class.java))
                return FitnessTrackerConnectionViewModel(
                    memberRepository,
                    localisationRepository,
                    configurationRepository,
                    analyticsRepository
                ) as T
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
