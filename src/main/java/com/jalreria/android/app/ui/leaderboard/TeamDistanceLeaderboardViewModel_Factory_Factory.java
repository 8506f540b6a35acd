/*
 * Supplies Dagger with the nested Factory of the team distance leaderboard view model. The class
 * holds three repository providers and resolves them only when asked. Instances come only from
 * create, because the constructor is private. Each get call pulls one member, one localisation and
 * one analytics repository and passes them to newInstance, which calls the Factory constructor
 * directly.
 */
package com.jalreria.android.app.ui.leaderboard;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TeamDistanceLeaderboardViewModel_Factory_Factory implements Factory<TeamDistanceLeaderboardViewModel.Factory> {
  /**
   * The providers are stored unresolved, so no repository is fetched until get runs.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The three providers are stored exactly as given, with no null check, so a null provider only
   * fails later, inside get.
   */
  private TeamDistanceLeaderboardViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order member,
   * localisation, analytics. Every call builds a new Factory object through newInstance.
   */
  @Override
  public TeamDistanceLeaderboardViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static TeamDistanceLeaderboardViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TeamDistanceLeaderboardViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * This static path needs no providers and takes ready repositories instead. Its argument order
   * must match the Factory constructor.
   */
  public static TeamDistanceLeaderboardViewModel.Factory newInstance(
      MemberRepository memberRepository, LocalisationRepository localisationRepository,
      AnalyticsRepository analyticsRepository) {
    return new TeamDistanceLeaderboardViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
