/*
 * Supplies the app's services to the Dagger graph. Each provider takes the network API interfaces
 * it needs as parameters, which Dagger resolves from other bindings, and wraps them in a service.
 * The Context given to the constructor is held for the module's life. It goes to the state,
 * storage, localisation and region services and to MixpanelAPI. provideMixpanelAPI and
 * provideStorageService feed provideAnalyticsService, which builds one object from both. None of
 * the providers carries a scope annotation, so Dagger calls the method each time its type is
 * requested.
 */
package com.jalreria.android.app.dagger

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.jalreria.android.app.network.api.AuthenticationApi
import com.jalreria.android.app.network.api.ConfigurationApi
import com.jalreria.android.app.network.api.DonationApi
import com.jalreria.android.app.network.api.EventApi
import com.jalreria.android.app.network.api.LocalisationApi
import com.jalreria.android.app.network.api.MemberApi
import com.jalreria.android.app.network.api.MobileAssetApi
import com.jalreria.android.app.network.api.NewsFeedApi
import com.jalreria.android.app.network.api.PasswordApi
import com.jalreria.android.app.network.api.ProfileRedirectApi
import com.jalreria.android.app.network.api.TeamApi
import com.jalreria.android.app.service.AppStateService
import com.jalreria.android.app.service.ConfigurationService
import com.jalreria.android.app.service.DonationService
import com.jalreria.android.app.service.LocalisationService
import com.jalreria.android.app.service.MediaFileService
import com.jalreria.android.app.service.RegionService
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.analytics.AnalyticsService
import com.jalreria.android.app.service.analytics.CompositeAnalyticsService
import com.jalreria.android.app.service.auth.AuthenticationService
import com.jalreria.android.app.service.auth.CognitoAuthenticationService
import com.jalreria.android.app.service.event.EventService
import com.jalreria.android.app.service.feed.NewsFeedService
import com.jalreria.android.app.service.member.ProfileRedirectServices
import com.jalreria.android.app.service.password.PasswordService
import com.jalreria.android.app.service.team.TeamService
import dagger.Module
import dagger.Provides

/**
 * Builds the services from the application context. The services that need a Context are made
 * here, since nothing else in the graph binds one.
 */
@Module
class ServiceModule(private val context: Context) {
    /**
     * Needs only the module's Context; every request gets a fresh AppStateService.
     */
    @Provides
    fun provideStateService(): AppStateService = AppStateService(context)

    @Provides
    fun provideStorageService(): SharedPreferencesStorage = SharedPreferencesStorage(context)

    /** The project token is read from the system property `jalreria.mixpanel.token`. */
    @Provides
    fun provideMixpanelAPI(): MixpanelAPI =
        MixpanelAPI.getInstance(context, System.getProperty("jalreria.mixpanel.token", ""), false)

    /**
     * Callers inject the AnalyticsService interface and receive a CompositeAnalyticsService. It is
     * built from the MixpanelAPI and SharedPreferencesStorage that the two providers above return.
     */
    @Provides
    fun provideAnalyticsService(api: MixpanelAPI, storage: SharedPreferencesStorage): AnalyticsService =
        CompositeAnalyticsService(api, storage)

    /**
     * Binds the AuthenticationService interface to CognitoAuthenticationService, which is given
     * both the authentication and the member API. Swapping the implementation needs only this line
     * changed.
     */
    @Provides
    fun provideAuthenticationService(authenticationApi: AuthenticationApi, memberApi: MemberApi): AuthenticationService =
        CognitoAuthenticationService(authenticationApi, memberApi)

    /**
     * Dagger matches providers by return type, not by method name, so the missing "provide" prefix
     * changes nothing. This service needs the Context as well as its API.
     */
    @Provides
    fun localisationService(api: LocalisationApi): LocalisationService = LocalisationService(context, api)

    @Provides
    fun provideDonationService(donationApi: DonationApi): DonationService = DonationService(donationApi)

    @Provides
    fun provideEventService(eventApi: EventApi): EventService = EventService(eventApi)

    @Provides
    fun provideNewsFeedService(newsFeedApi: NewsFeedApi): NewsFeedService = NewsFeedService(newsFeedApi)

    @Provides
    fun provideTeamService(teamApi: TeamApi): TeamService = TeamService(teamApi)

    @Provides
    fun provideConfigurationService(api: ConfigurationApi): ConfigurationService = ConfigurationService(api)

    @Provides
    fun provideMediaFileService(api: MobileAssetApi): MediaFileService = MediaFileService(api)

    /**
     * Built from the Context alone, with no API behind it.
     */
    @Provides
    fun provideRegionService(): RegionService = RegionService(context)

    @Provides
    fun provideProfileService(profileApi: ProfileRedirectApi): ProfileRedirectServices = ProfileRedirectServices(profileApi)

    @Provides
    fun providePassword(passwordApi: PasswordApi): PasswordService = PasswordService(passwordApi)
}
