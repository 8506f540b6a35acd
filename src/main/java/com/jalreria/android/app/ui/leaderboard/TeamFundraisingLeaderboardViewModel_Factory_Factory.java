/*
 * Supplies Dagger with the nested Factory of the team fundraising leaderboard view model. The
 * class keeps the same three repository providers as the distance leaderboard and follows the same
 * path. Callers obtain an instance through create, because the constructor is private. Each get
 * call resolves the member, localisation and analytics repositories and forwards them to
 * newInstance.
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
public final class TeamFundraisingLeaderboardViewModel_Factory_Factory implements Factory<TeamFundraisingLeaderboardViewModel.Factory> {
  /**
   * Nothing is resolved here. Each provider is consulted only inside get, once per call.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The constructor assigns fields only and performs no validation. Passing null is not detected
   * until get dereferences the field.
   */
  private TeamFundraisingLeaderboardViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Arguments are evaluated in declaration order: member, then localisation, then analytics. Each
   * call returns a newly constructed Factory.
   */
  @Override
  public TeamFundraisingLeaderboardViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static TeamFundraisingLeaderboardViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TeamFundraisingLeaderboardViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * This static builder bypasses the providers entirely, so tests or other wiring can pass
   * repositories straight in, in constructor order.
   */
  public static TeamFundraisingLeaderboardViewModel.Factory newInstance(
      MemberRepository memberRepository, LocalisationRepository localisationRepository,
      AnalyticsRepository analyticsRepository) {
    return new TeamFundraisingLeaderboardViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
