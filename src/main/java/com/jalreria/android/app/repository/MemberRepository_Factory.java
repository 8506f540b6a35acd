/*
 * Supplies MemberRepository to Dagger from eight dependencies: app state, analytics, member,
 * donation, event, news feed, team and preferences storage. create() captures one provider per
 * dependency through the private constructor. get() resolves all eight and hands them to
 * newInstance(), which calls the repository constructor. Since every dependency is resolved inside
 * get(), none of the services is requested until a repository is asked for, and nothing is cached
 * between calls.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.AppStateService;
import com.jalreria.android.app.service.DonationService;
import com.jalreria.android.app.service.SharedPreferencesStorage;
import com.jalreria.android.app.service.analytics.AnalyticsService;
import com.jalreria.android.app.service.event.EventService;
import com.jalreria.android.app.service.feed.NewsFeedService;
import com.jalreria.android.app.service.member.MemberService;
import com.jalreria.android.app.service.team.TeamService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded Singleton scope is metadata for the component. It does not make get() return the
 * same object twice.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberRepository_Factory implements Factory<MemberRepository> {
  private final Provider<AppStateService> stateServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<MemberService> memberServiceProvider;

  private final Provider<DonationService> donationServiceProvider;

  private final Provider<EventService> eventServiceProvider;

  private final Provider<NewsFeedService> newsFeedServiceProvider;

  private final Provider<TeamService> teamServiceProvider;

  // Storage is the last constructor parameter here, as in the other factories in this package that
  // take SharedPreferencesStorage.
  private final Provider<SharedPreferencesStorage> storageProvider;

  private MemberRepository_Factory(Provider<AppStateService> stateServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MemberService> memberServiceProvider,
      Provider<DonationService> donationServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<NewsFeedService> newsFeedServiceProvider,
      Provider<TeamService> teamServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.stateServiceProvider = stateServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.memberServiceProvider = memberServiceProvider;
    this.donationServiceProvider = donationServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.newsFeedServiceProvider = newsFeedServiceProvider;
    this.teamServiceProvider = teamServiceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MemberRepository get() {
    // The eight providers are called exactly once each, in the order of the MemberRepository
    // constructor parameters. If, say, the donation provider throws, the event, news feed, team
    // and storage providers are never asked and no repository is built.
    return newInstance(stateServiceProvider.get(), analyticsServiceProvider.get(), memberServiceProvider.get(), donationServiceProvider.get(), eventServiceProvider.get(), newsFeedServiceProvider.get(), teamServiceProvider.get(), storageProvider.get());
  }

  public static MemberRepository_Factory create(Provider<AppStateService> stateServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MemberService> memberServiceProvider,
      Provider<DonationService> donationServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<NewsFeedService> newsFeedServiceProvider,
      Provider<TeamService> teamServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new MemberRepository_Factory(stateServiceProvider, analyticsServiceProvider, memberServiceProvider, donationServiceProvider, eventServiceProvider, newsFeedServiceProvider, teamServiceProvider, storageProvider);
  }

  // Static entry that skips the providers entirely. Callers must pass ready instances in the same
  // eight-argument order as the constructor.
  public static MemberRepository newInstance(AppStateService stateService,
      AnalyticsService analyticsService, MemberService memberService,
      DonationService donationService, EventService eventService,
      NewsFeedService newsFeedService, TeamService teamService,
      SharedPreferencesStorage storage) {
    return new MemberRepository(stateService, analyticsService, memberService, donationService, eventService, newsFeedService, teamService, storage);
  }
}
